/*
 * Declares the typed view holder for the search-article row layout. It exposes the arrow image,
 * article image and title text views and keeps a SearchTabResultArticleItemViewModel as a bindable
 * field. Its static inflate and bind factories all resolve to R.layout.tc_search_article, and the
 * concrete subclass supplies setViewModel and the view updates.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tcSearchArticleArrow;

  @NonNull
  public final ImageView tcSearchArticleImage;

  @NonNull
  public final TcTextView tcSearchArticleTitle;

  @Bindable
  protected SearchTabResultArticleItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   */
  protected TcSearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tcSearchArticleArrow, ImageView tcSearchArticleImage,
      TcTextView tcSearchArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcSearchArticleArrow = tcSearchArticleArrow;
    this.tcSearchArticleImage = tcSearchArticleImage;
    this.tcSearchArticleTitle = tcSearchArticleTitle;
  }

  public abstract void setViewModel(
      @Nullable SearchTabResultArticleItemViewModel viewModel);

  @Nullable
  public SearchTabResultArticleItemViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static TcSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component. The deprecated
    // overloads take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSearchArticleBinding>inflateInternal(inflater, R.layout.tc_search_article, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<TcSearchArticleBinding>inflateInternal(inflater, R.layout.tc_search_article, null, false, component);
  }

  public static TcSearchArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSearchArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tc_search_article.
    return (TcSearchArticleBinding)bind(component, view, R.layout.tc_search_article);
  }
}

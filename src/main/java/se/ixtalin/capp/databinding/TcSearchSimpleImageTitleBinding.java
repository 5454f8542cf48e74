/*
 * Declares the binding for a search row with an image, a title and a subtitle: it exposes those
 * three views as public fields and holds the row's view model. Static inflate and bind methods
 * create or attach the binding for the tc_search_simple_image_title layout. The subclass supplies
 * setViewModel, which fills mViewModel and updates the views.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchSimpleImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TcTextView subtitle;

  @NonNull
  public final TcTextView title;

  @Bindable
  protected SearchTabResultSimpleImageTitleItemViewModel mViewModel;

  protected TcSearchSimpleImageTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, TcTextView subtitle, TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(
      @Nullable SearchTabResultSimpleImageTitleItemViewModel viewModel);

  @Nullable
  public SearchTabResultSimpleImageTitleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchSimpleImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated entry point only adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSearchSimpleImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSearchSimpleImageTitleBinding>inflateInternal(inflater, R.layout.tc_search_simple_image_title, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchSimpleImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSearchSimpleImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is not added to any container.
    return ViewDataBinding.<TcSearchSimpleImageTitleBinding>inflateInternal(inflater, R.layout.tc_search_simple_image_title, null, false, component);
  }

  public static TcSearchSimpleImageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSearchSimpleImageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TcSearchSimpleImageTitleBinding)bind(component, view, R.layout.tc_search_simple_image_title);
  }
}

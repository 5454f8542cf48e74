/*
 * Declares the typed holder for the search FAQ row layout. It exposes the arrow image and title
 * text view and keeps a SearchTabResultFAQItemViewModel as a bindable field. Its static inflate
 * and bind factories resolve to R.layout.tc_search_faq with either DataBindingUtil's default
 * component or a supplied one, and the concrete subclass implements setViewModel.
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
import se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchFaqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tcSearchFaqArrow;

  @NonNull
  public final TcTextView tcSearchFaqTitle;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns null until then.
   */
  @Bindable
  protected SearchTabResultFAQItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the concrete binding may register.
   */
  protected TcSearchFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tcSearchFaqArrow, TcTextView tcSearchFaqTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcSearchFaqArrow = tcSearchFaqArrow;
    this.tcSearchFaqTitle = tcSearchFaqTitle;
  }

  public abstract void setViewModel(@Nullable SearchTabResultFAQItemViewModel viewModel);

  @Nullable
  public SearchTabResultFAQItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root immediately. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSearchFaqBinding>inflateInternal(inflater, R.layout.tc_search_faq, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the view to its container.
    return ViewDataBinding.<TcSearchFaqBinding>inflateInternal(inflater, R.layout.tc_search_faq, null, false, component);
  }

  public static TcSearchFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSearchFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tc_search_faq.
    return (TcSearchFaqBinding)bind(component, view, R.layout.tc_search_faq);
  }
}

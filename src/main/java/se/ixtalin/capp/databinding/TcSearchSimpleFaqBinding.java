/*
 * Declares the binding for the simple FAQ search row: it holds the row's view model and offers
 * ways to inflate the row layout or attach to a view already inflated from it. Pushing the model
 * into views and handling clicks are left to a subclass through setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleFAQItemViewModel;

public abstract class TcSearchSimpleFaqBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; it stays null until a model is bound.
   */
  @Bindable
  protected SearchTabResultSimpleFAQItemViewModel mViewModel;

  protected TcSearchSimpleFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchTabResultSimpleFAQItemViewModel viewModel);

  @Nullable
  public SearchTabResultSimpleFAQItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchSimpleFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds only the default binding component from DataBindingUtil, and the deprecated
    // overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSearchSimpleFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSearchSimpleFaqBinding>inflateInternal(inflater, R.layout.tc_search_simple_faq, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchSimpleFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSearchSimpleFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attach set to false leaves the root outside any container, so
    // the caller must add it.
    return ViewDataBinding.<TcSearchSimpleFaqBinding>inflateInternal(inflater, R.layout.tc_search_simple_faq, null, false, component);
  }

  public static TcSearchSimpleFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSearchSimpleFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the tc_search_simple_faq layout.
    return (TcSearchSimpleFaqBinding)bind(component, view, R.layout.tc_search_simple_faq);
  }
}

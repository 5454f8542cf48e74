/*
 * Declares the typed holder for the search category header layout. It has no view fields of its
 * own and only keeps an AlgoliaSearchTabResultHeaderViewModel as a bindable field. Its static
 * inflate and bind factories all resolve to R.layout.tc_search_category_header, using either
 * DataBindingUtil's default component or a supplied one. The concrete subclass implements
 * setViewModel and the view updates.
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
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel;

public abstract class TcSearchCategoryHeaderBinding extends ViewDataBinding {
  @Bindable
  protected AlgoliaSearchTabResultHeaderViewModel mViewModel;

  protected TcSearchCategoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable AlgoliaSearchTabResultHeaderViewModel viewModel);

  @Nullable
  public AlgoliaSearchTabResultHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false gives parent-based layout params without
    // adding the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSearchCategoryHeaderBinding>inflateInternal(inflater, R.layout.tc_search_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<TcSearchCategoryHeaderBinding>inflateInternal(inflater, R.layout.tc_search_category_header, null, false, component);
  }

  public static TcSearchCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSearchCategoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from tc_search_category_header.
    return (TcSearchCategoryHeaderBinding)bind(component, view, R.layout.tc_search_category_header);
  }
}

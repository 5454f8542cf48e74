/*
 * Inflates the tc_search_show_more_link layout, or attaches to a view already inflated from it,
 * and holds an AlgoliaSearchTabResultShowMoreViewModel, with no view fields beyond the root that
 * ViewDataBinding provides. The overloads without a component argument pass DataBindingUtil's
 * default component to their counterparts, which call inflateInternal or bind with this layout's
 * id. The subclass implements setViewModel and decides how the model is applied.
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
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel;

public abstract class TcSearchShowMoreLinkBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected AlgoliaSearchTabResultShowMoreViewModel mViewModel;

  /**
   * No view references are taken; only the base-class arguments are forwarded.
   */
  protected TcSearchShowMoreLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable AlgoliaSearchTabResultShowMoreViewModel viewModel);

  @Nullable
  public AlgoliaSearchTabResultShowMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchShowMoreLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_show_more_link, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchShowMoreLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, so the binding returned always belongs to tc_search_show_more_link.
    return ViewDataBinding.<TcSearchShowMoreLinkBinding>inflateInternal(inflater, R.layout.tc_search_show_more_link, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchShowMoreLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_show_more_link, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchShowMoreLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcSearchShowMoreLinkBinding>inflateInternal(inflater, R.layout.tc_search_show_more_link, null, false, component);
  }

  public static TcSearchShowMoreLinkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TcSearchShowMoreLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id with the view and component and casts the result to this type.
    return (TcSearchShowMoreLinkBinding)bind(component, view, R.layout.tc_search_show_more_link);
  }
}

/*
 * Declares the binding for the link-button tab layout: a background image, a list and a
 * swipe-refresh container, plus an observable view model field. Every static inflate and bind
 * method ends in the base class with the tc_fragment_tab_link_buttons layout id. The overloads
 * without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel;

public abstract class TcFragmentTabLinkButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @Bindable
  protected LinkButtonTabViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the binding array by the subclass constructor.
   */
  protected TcFragmentTabLinkButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, RecyclerView list, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.list = list;
    this.refresh = refresh;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LinkButtonTabViewModel viewModel);

  @Nullable
  public LinkButtonTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentTabLinkButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentTabLinkButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<TcFragmentTabLinkButtonsBinding>inflateInternal(inflater, R.layout.tc_fragment_tab_link_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentTabLinkButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentTabLinkButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<TcFragmentTabLinkButtonsBinding>inflateInternal(inflater, R.layout.tc_fragment_tab_link_buttons, null, false, component);
  }

  public static TcFragmentTabLinkButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentTabLinkButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (TcFragmentTabLinkButtonsBinding)bind(component, view, R.layout.tc_fragment_tab_link_buttons);
  }
}

/*
 * Declares the binding for the recent-items layout: it exposes the layout's RecyclerView and title
 * text view and holds a RecentSearchesViewModel. The static inflate and bind methods are the ways
 * to obtain an instance for that layout, and a concrete subclass supplies setViewModel and the
 * view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingPanelRecentItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tcRecentItems;

  @NonNull
  public final TcTextView tcRecentItemsTitle;

  @Bindable
  protected RecentSearchesViewModel mViewModel;

  protected TcWidgetBookingPanelRecentItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView tcRecentItems, TcTextView tcRecentItemsTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcRecentItems = tcRecentItems;
    this.tcRecentItemsTitle = tcRecentItemsTitle;
  }

  public abstract void setViewModel(@Nullable RecentSearchesViewModel viewModel);

  @Nullable
  public RecentSearchesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetBookingPanelRecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelRecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library creates, and root and attachToRoot keep
    // LayoutInflater's meaning.
    return ViewDataBinding.<TcWidgetBookingPanelRecentItemsBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_recent_items, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetBookingPanelRecentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelRecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<TcWidgetBookingPanelRecentItemsBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_recent_items, null, false, component);
  }

  public static TcWidgetBookingPanelRecentItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingPanelRecentItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the recent-items layout, and the cast assumes the view
    // came from that layout.
    return (TcWidgetBookingPanelRecentItemsBinding)bind(component, view, R.layout.tc_widget_booking_panel_recent_items);
  }
}

/*
 * Declares the binding for the trip history layout, which exposes a single RecyclerView and an
 * observable MyTripsHistoryViewModel. Every static inflate and bind method ends in the base class
 * with the tc_fragment_trip_history layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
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
import se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel;

public abstract class TcFragmentTripHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MyTripsHistoryViewModel mViewModel;

  /**
   * The RecyclerView is passed in already cast by the subclass constructor, which locates it in
   * the inflated tree.
   */
  protected TcFragmentTripHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MyTripsHistoryViewModel viewModel);

  @Nullable
  public MyTripsHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<TcFragmentTripHistoryBinding>inflateInternal(inflater, R.layout.tc_fragment_trip_history, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<TcFragmentTripHistoryBinding>inflateInternal(inflater, R.layout.tc_fragment_trip_history, null, false, component);
  }

  public static TcFragmentTripHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentTripHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (TcFragmentTripHistoryBinding)bind(component, view, R.layout.tc_fragment_trip_history);
  }
}

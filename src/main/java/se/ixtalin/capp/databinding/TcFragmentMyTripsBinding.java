/*
 * Declares the view fields and view-model slot of the my-trips fragment binding and offers static
 * factories that inflate or bind the tc_fragment_my_trips layout. Subclasses supply setViewModel
 * and the code that writes the model's values into the views.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel;

public abstract class TcFragmentMyTripsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout myTripsRootContainer;

  @NonNull
  public final TcWidgetAlertBarBinding tcAlertBar;

  @NonNull
  public final RecyclerView tcMyTripsList;

  @NonNull
  public final SwipeRefreshLayout tcMyTripsRefresh;

  /**
   * Set by the concrete setViewModel and returned by getViewModel; null until a model has been
   * set.
   */
  @Bindable
  protected MyTripsViewModel mViewModel;

  /**
   * The included alert bar binding is registered as a contained binding of this one; the other
   * arguments are stored as given.
   */
  protected TcFragmentMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout myTripsRootContainer, TcWidgetAlertBarBinding tcAlertBar,
      RecyclerView tcMyTripsList, SwipeRefreshLayout tcMyTripsRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTripsRootContainer = myTripsRootContainer;
    this.tcAlertBar = tcAlertBar;
    setContainedBinding(this.tcAlertBar);
    this.tcMyTripsList = tcMyTripsList;
    this.tcMyTripsRefresh = tcMyTripsRefresh;
  }

  public abstract void setViewModel(@Nullable MyTripsViewModel viewModel);

  @Nullable
  public MyTripsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component argument use DataBindingUtil's default component; the deprecated
   * overloads take an explicit one.
   */
  @NonNull
  public static TcFragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentMyTripsBinding>inflateInternal(inflater, R.layout.tc_fragment_my_trips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static TcFragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcFragmentMyTripsBinding>inflateInternal(inflater, R.layout.tc_fragment_my_trips, null, false, component);
  }

  /**
   * Binds a view that already holds this inflated layout and casts the result to this type.
   */
  public static TcFragmentMyTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcFragmentMyTripsBinding)bind(component, view, R.layout.tc_fragment_my_trips);
  }
}

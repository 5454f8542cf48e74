/*
 * Declares the typed handle for the login-button list item layout: one public reference to its
 * rounded button and a bindable view model slot that subclasses fill through setViewModel. The
 * inflate overloads build the view tree from R.layout.tc_my_trips_login_button_item, and the bind
 * overloads wrap a view already built from that layout. The overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated counterparts, which do the work.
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
import se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public abstract class TcMyTripsLoginButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final TcRoundedButton tcMyTripsNotUpcomingEmptyLoginButton;

  /**
   * Holds the last model handed to setViewModel, and getViewModel returns it as is, so it reads
   * null until a model is set.
   */
  @Bindable
  protected MyTripsLoginButtonViewModel mViewModel;

  protected TcMyTripsLoginButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcRoundedButton tcMyTripsNotUpcomingEmptyLoginButton) {
    // The local field count passed up is the number of observable slots the subclass may register,
    // one in the shown subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcMyTripsNotUpcomingEmptyLoginButton = tcMyTripsNotUpcomingEmptyLoginButton;
  }

  /**
   * The shown subclass accepts null here and then binds null texts and listeners to both views.
   */
  public abstract void setViewModel(@Nullable MyTripsLoginButtonViewModel viewModel);

  @Nullable
  public MyTripsLoginButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcMyTripsLoginButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsLoginButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<TcMyTripsLoginButtonItemBinding>inflateInternal(inflater, R.layout.tc_my_trips_login_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcMyTripsLoginButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsLoginButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<TcMyTripsLoginButtonItemBinding>inflateInternal(inflater, R.layout.tc_my_trips_login_button_item, null, false, component);
  }

  public static TcMyTripsLoginButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TcMyTripsLoginButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the login-button layout.
    return (TcMyTripsLoginButtonItemBinding)bind(component, view, R.layout.tc_my_trips_login_button_item);
  }
}

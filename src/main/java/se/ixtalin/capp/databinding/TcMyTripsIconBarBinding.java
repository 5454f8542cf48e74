/*
 * Declares the binding for the tc_my_trips_icon_bar layout, which exposes no view fields and only
 * a slot for an IconBarViewModel. Its inflate and bind factories delegate to ViewDataBinding with
 * that layout id and return the concrete subclass, which implements setViewModel.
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
import se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel;

abstract public class TcMyTripsIconBarBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setViewModel, which getViewModel returns; it is null until one
   * is set.
   */
  @Bindable
  protected IconBarViewModel mViewModel;

  protected TcMyTripsIconBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable IconBarViewModel viewModel);

  @Nullable
  public IconBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcMyTripsIconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcMyTripsIconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcMyTripsIconBarBinding>inflateInternal(inflater, R.layout.tc_my_trips_icon_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TcMyTripsIconBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcMyTripsIconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcMyTripsIconBarBinding>inflateInternal(inflater, R.layout.tc_my_trips_icon_bar, null, false, component);
  }

  public static TcMyTripsIconBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcMyTripsIconBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tc_my_trips_icon_bar layout for the cast to succeed.
    return (TcMyTripsIconBarBinding)bind(component, view, R.layout.tc_my_trips_icon_bar);
  }
}

/*
 * Declares the two views the cruise route card layout exposes and the model holder, with static
 * inflate and bind entry points for R.layout.tc_card_content_booking_cruise_route. The short forms
 * fill in DataBindingUtil's default component and delegate to the deprecated forms that take one
 * explicitly.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteViewModel;
import se.ixtalin.capp.widget.ResizableImageView;

/* Abstract base binding for the cruise route card: the main route image and
 * the section container, bound through setViewModel(CruiseRouteViewModel). */
public abstract class TcCardContentBookingCruiseRouteBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from the implementation's mapped slots.
   */
  @NonNull
  public final ResizableImageView tcMainImageCruiseRoute;
  @NonNull
  public final LinearLayout tcSectionContainerCruiseRout;

  @Bindable
  protected CruiseRouteViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the implementation tracks.
   */
  protected TcCardContentBookingCruiseRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizableImageView tcMainImageCruiseRoute,
      LinearLayout tcSectionContainerCruiseRout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcMainImageCruiseRoute = tcMainImageCruiseRoute;
    this.tcSectionContainerCruiseRout = tcSectionContainerCruiseRout;
  }

  public abstract void setViewModel(@Nullable CruiseRouteViewModel viewModel);

  @Nullable
  public CruiseRouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardContentBookingCruiseRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @Deprecated
  @NonNull
  public static TcCardContentBookingCruiseRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<TcCardContentBookingCruiseRouteBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_cruise_route, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardContentBookingCruiseRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static TcCardContentBookingCruiseRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<TcCardContentBookingCruiseRouteBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_cruise_route, null, false, component);
  }

  public static TcCardContentBookingCruiseRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static TcCardContentBookingCruiseRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from tc_card_content_booking_cruise_route.
    return (TcCardContentBookingCruiseRouteBinding)bind(component, view, R.layout.tc_card_content_booking_cruise_route);
  }
}

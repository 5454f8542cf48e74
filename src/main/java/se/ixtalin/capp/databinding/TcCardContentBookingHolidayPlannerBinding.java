/*
 * Declares the typed binding for the holiday planner card layout. It exposes the card's main image
 * view and the bindable view model, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource, so the data binding runtime supplies the
 * concrete subclass. Callers then hand in a model through setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardViewModel;
import se.ixtalin.capp.widget.ResizableImageView;

public abstract class TcCardContentBookingHolidayPlannerBinding extends ViewDataBinding {
  /**
   * Image view passed in by the subclass constructor and fixed for the life of the binding.
   */
  @NonNull
  public final ResizableImageView tcHolidayPlannerCardMainImage;

  /**
   * Holds whichever model was last given to setViewModel; it is null before the first call or
   * after null is passed.
   */
  @Bindable
  protected HolidayPlannerCardViewModel mViewModel;

  protected TcCardContentBookingHolidayPlannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizableImageView tcHolidayPlannerCardMainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcHolidayPlannerCardMainImage = tcHolidayPlannerCardMainImage;
  }

  /**
   * The shown implementation stores the model, registers it for change notification and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable HolidayPlannerCardViewModel viewModel);

  @Nullable
  public HolidayPlannerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardContentBookingHolidayPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcCardContentBookingHolidayPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcCardContentBookingHolidayPlannerBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_holiday_planner, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardContentBookingHolidayPlannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcCardContentBookingHolidayPlannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<TcCardContentBookingHolidayPlannerBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_holiday_planner, null, false, component);
  }

  public static TcCardContentBookingHolidayPlannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardContentBookingHolidayPlannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the runtime returns this
    // binding type for that layout id.
    return (TcCardContentBookingHolidayPlannerBinding)bind(component, view, R.layout.tc_card_content_booking_holiday_planner);
  }
}

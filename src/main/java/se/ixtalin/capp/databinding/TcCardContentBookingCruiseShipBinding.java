/*
 * Gives typed access to the views of the cruise ship card layout and keeps the CruiseShipViewModel
 * currently bound to them. The static inflate overloads create the views from
 * R.layout.tc_card_content_booking_cruise_ship, and bind wraps a view that already holds that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones that do the work. Pushing model values into the views is left to a subclass
 * through the abstract setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel;
import se.ixtalin.capp.widget.BrandedCompoundDrawableTextView;
import se.ixtalin.capp.widget.RatingView;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Each view field is final and set once in the constructor, so a binding instance stays tied to
 * one inflated view tree.
 */
public abstract class TcCardContentBookingCruiseShipBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView areaAndCountry;

  @NonNull
  public final TcTextView cruiseDates;

  @NonNull
  public final TcRoundedButton cruiseReadMore;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageRooms;

  @NonNull
  public final LinearLayout layoutCheckinDates;

  @NonNull
  public final LinearLayout layoutRooms;

  @NonNull
  public final BrandedCompoundDrawableTextView linkImages;

  @NonNull
  public final BrandedCompoundDrawableTextView linkShare;

  @NonNull
  public final LinearLayout linksContainer;

  @NonNull
  public final TcTextView name;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final View readMoreDivider;

  @NonNull
  public final ResizableImageView tcMainImageCruiseShip;

  @NonNull
  public final View titleDivider;

  /**
   * Written by the subclass in setViewModel and read back by getViewModel; it is null until a
   * model is set or after null is passed.
   */
  @Bindable
  protected CruiseShipViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree, in the order of these parameters;
   * _localFieldCount is the number of observable slots, and
   * TcCardContentBookingCruiseShipBindingImpl passes 1 for its one view model.
   */
  protected TcCardContentBookingCruiseShipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView areaAndCountry, TcTextView cruiseDates,
      TcRoundedButton cruiseReadMore, ImageView imageCalendar, ImageView imageRooms,
      LinearLayout layoutCheckinDates, LinearLayout layoutRooms,
      BrandedCompoundDrawableTextView linkImages, BrandedCompoundDrawableTextView linkShare,
      LinearLayout linksContainer, TcTextView name, RatingView rating, View readMoreDivider,
      ResizableImageView tcMainImageCruiseShip, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaAndCountry = areaAndCountry;
    this.cruiseDates = cruiseDates;
    this.cruiseReadMore = cruiseReadMore;
    this.imageCalendar = imageCalendar;
    this.imageRooms = imageRooms;
    this.layoutCheckinDates = layoutCheckinDates;
    this.layoutRooms = layoutRooms;
    this.linkImages = linkImages;
    this.linkShare = linkShare;
    this.linksContainer = linksContainer;
    this.name = name;
    this.rating = rating;
    this.readMoreDivider = readMoreDivider;
    this.tcMainImageCruiseShip = tcMainImageCruiseShip;
    this.titleDivider = titleDivider;
  }

  /**
   * TcCardContentBookingCruiseShipBindingImpl stores the model, accepts null, and schedules a
   * rebind instead of updating the views at once.
   */
  public abstract void setViewModel(@Nullable CruiseShipViewModel viewModel);

  @Nullable
  public CruiseShipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static TcCardContentBookingCruiseShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcCardContentBookingCruiseShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type.
    return ViewDataBinding.<TcCardContentBookingCruiseShipBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_cruise_ship, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static TcCardContentBookingCruiseShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcCardContentBookingCruiseShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcCardContentBookingCruiseShipBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_cruise_ship, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TcCardContentBookingCruiseShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static TcCardContentBookingCruiseShipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcCardContentBookingCruiseShipBinding)bind(component, view, R.layout.tc_card_content_booking_cruise_ship);
  }
}

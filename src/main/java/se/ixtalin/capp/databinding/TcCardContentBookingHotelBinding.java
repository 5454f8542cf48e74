/*
 * Ties the hotel booking card layout to its child views and a BookingHotelCardViewModel. The
 * abstract class keeps a final reference to each child view and a bindable view model field, and
 * offers static factories that either inflate the layout resource or bind a view that is already
 * inflated. Each factory overload without a component passes DataBindingUtil's default component
 * to the matching overload that takes one. setCardViewModel is left abstract for a subclass, while
 * getCardViewModel only reads the stored field.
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
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel;
import se.ixtalin.capp.widget.BrandedCompoundDrawableTextView;
import se.ixtalin.capp.widget.RatingView;
import se.ixtalin.capp.widget.TcBookingCardButton;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.BookingCardExpandToggle;
import se.ixtalin.capp.widget.booking.hotelcard.FactsView;
import se.ixtalin.capp.widget.booking.hotelcard.HotelContactInfoView;
import se.ixtalin.capp.widget.expandable.ExpandableView;
import se.ixtalin.capp.widget.map.TcMapView;

public abstract class TcCardContentBookingHotelBinding extends ViewDataBinding {
  @NonNull
  public final View aboutHotelFactDivider;

  @NonNull
  public final TcTextView areaAndCountry;

  @NonNull
  public final TcTextView checkinDate;

  @NonNull
  public final HotelContactInfoView contactInfo;

  @NonNull
  public final ExpandableView expandableView;

  @NonNull
  public final BookingCardExpandToggle expandableViewToggle;

  @NonNull
  public final FactsView facts;

  @NonNull
  public final TcTextView hotelDescription;

  @NonNull
  public final ExpandableView hotelDescriptionExpandableView;

  @NonNull
  public final BookingCardExpandToggle hotelDescriptionExpandableViewToggle;

  @NonNull
  public final TcTextView hotelFactsTitle;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageMeals;

  @NonNull
  public final ImageView imageRooms;

  @NonNull
  public final LinearLayout layoutCheckinDates;

  @NonNull
  public final LinearLayout layoutMeals;

  @NonNull
  public final LinearLayout layoutRooms;

  @NonNull
  public final TcBookingCardButton linkHyswButton;

  @NonNull
  public final BrandedCompoundDrawableTextView linkImages;

  @NonNull
  public final View linkImagesDivider;

  @NonNull
  public final BrandedCompoundDrawableTextView linkShare;

  @NonNull
  public final LinearLayout linksContainer;

  @NonNull
  public final TcMapView mapview;

  @NonNull
  public final View mapviewDivider;

  @NonNull
  public final TcTextView mealRows;

  @NonNull
  public final TcTextView name;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final TcTextView roomRows;

  @Bindable
  protected BookingHotelCardViewModel mCardViewModel;

  /**
   * The views arrive in the same order as the fields and are stored unchanged; the component, root
   * and local field count go straight to ViewDataBinding before any field is set.
   */
  protected TcCardContentBookingHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutHotelFactDivider, TcTextView areaAndCountry, TcTextView checkinDate,
      HotelContactInfoView contactInfo, ExpandableView expandableView,
      BookingCardExpandToggle expandableViewToggle, FactsView facts, TcTextView hotelDescription,
      ExpandableView hotelDescriptionExpandableView,
      BookingCardExpandToggle hotelDescriptionExpandableViewToggle, TcTextView hotelFactsTitle,
      ImageView imageCalendar, ImageView imageMeals, ImageView imageRooms,
      LinearLayout layoutCheckinDates, LinearLayout layoutMeals, LinearLayout layoutRooms,
      TcBookingCardButton linkHyswButton, BrandedCompoundDrawableTextView linkImages,
      View linkImagesDivider, BrandedCompoundDrawableTextView linkShare, LinearLayout linksContainer,
      TcMapView mapview, View mapviewDivider, TcTextView mealRows, TcTextView name, RatingView rating,
      TcTextView roomRows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutHotelFactDivider = aboutHotelFactDivider;
    this.areaAndCountry = areaAndCountry;
    this.checkinDate = checkinDate;
    this.contactInfo = contactInfo;
    this.expandableView = expandableView;
    this.expandableViewToggle = expandableViewToggle;
    this.facts = facts;
    this.hotelDescription = hotelDescription;
    this.hotelDescriptionExpandableView = hotelDescriptionExpandableView;
    this.hotelDescriptionExpandableViewToggle = hotelDescriptionExpandableViewToggle;
    this.hotelFactsTitle = hotelFactsTitle;
    this.imageCalendar = imageCalendar;
    this.imageMeals = imageMeals;
    this.imageRooms = imageRooms;
    this.layoutCheckinDates = layoutCheckinDates;
    this.layoutMeals = layoutMeals;
    this.layoutRooms = layoutRooms;
    this.linkHyswButton = linkHyswButton;
    this.linkImages = linkImages;
    this.linkImagesDivider = linkImagesDivider;
    this.linkShare = linkShare;
    this.linksContainer = linksContainer;
    this.mapview = mapview;
    this.mapviewDivider = mapviewDivider;
    this.mealRows = mealRows;
    this.name = name;
    this.rating = rating;
    this.roomRows = roomRows;
  }

  /**
   * Nullable, so passing null clears the bound model; how the views react is decided by the
   * implementing subclass.
   */
  public abstract void setCardViewModel(@Nullable BookingHotelCardViewModel cardViewModel);

  /**
   * Returns whatever was last stored in mCardViewModel, or null before any model is set.
   */
  @Nullable
  public BookingHotelCardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  /**
   * Lets callers supply a parent and choose whether to attach, while using the default binding
   * component.
   */
  @NonNull
  public static TcCardContentBookingHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardContentBookingHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tc_card_content_booking_hotel; with attachToRoot true the new view
    // is added to root, with false root only supplies layout parameters.
    return ViewDataBinding.<TcCardContentBookingHotelBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_hotel, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardContentBookingHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the resulting view is detached and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardContentBookingHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the layout's root view gets no layout parameters from a
    // parent, so the caller sets them when adding it.
    return ViewDataBinding.<TcCardContentBookingHotelBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_hotel, null, false, component);
  }

  /**
   * Use when the layout was already inflated elsewhere, for example by a list adapter, to get a
   * binding over that existing view.
   */
  public static TcCardContentBookingHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardContentBookingHotelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of tc_card_content_booking_hotel; the base bind result
    // is cast to this type because the layout id selects this binding.
    return (TcCardContentBookingHotelBinding)bind(component, view, R.layout.tc_card_content_booking_hotel);
  }
}

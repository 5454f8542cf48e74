/*
 * Declares the fields and the model holder for the booking info card layout, plus static inflate
 * and bind entry points that all name R.layout.tc_card_booking_info. The short forms fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take a component
 * explicitly.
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

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.viewmodel.trip.card.BookingInfoCardViewModel;
import se.ixtalin.capp.widget.TcTextView;

/* Abstract base binding for the booking info card: the booking detail
 * RecyclerView, the booking number text and the info indicator image,
 * bound through setViewModel(BookingInfoCardViewModel). */
public abstract class TcCardBookingInfoBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from the slots the implementation maps, so they
   * never change while the binding lives.
   */
  @NonNull
  public final RecyclerView bookingDetails;
  @NonNull
  public final TcTextView bookingNumber;
  @NonNull
  public final ImageView infoIndicator;

  @Bindable
  protected BookingInfoCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the implementation tracks.
   */
  protected TcCardBookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookingDetails, TcTextView bookingNumber, ImageView infoIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDetails = bookingDetails;
    this.bookingNumber = bookingNumber;
    this.infoIndicator = infoIndicator;
  }

  public abstract void setViewModel(@Nullable BookingInfoCardViewModel viewModel);

  @Nullable
  public BookingInfoCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @Deprecated
  @NonNull
  public static TcCardBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller must add
    // the returned view itself.
    return ViewDataBinding.<TcCardBookingInfoBinding>inflateInternal(inflater, R.layout.tc_card_booking_info, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @Deprecated
  @NonNull
  public static TcCardBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<TcCardBookingInfoBinding>inflateInternal(inflater, R.layout.tc_card_booking_info, null, false, component);
  }

  public static TcCardBookingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static TcCardBookingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // tc_card_booking_info.
    return (TcCardBookingInfoBinding)bind(component, view, R.layout.tc_card_booking_info);
  }
}

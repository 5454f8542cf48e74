/*
 * Holds the views of the tc_fragment_boarding_pass layout, namely a card, a resizable QR-code
 * image, a flight-info view and ten TcTextViews, together with the BoardingPassViewModel they
 * display. The constructor only stores views that the subclass has already located. Subclasses
 * supply setViewModel. The static helpers build instances either by inflating the layout or by
 * binding an existing view, and all of them use the same layout id.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.flightcard.details.FlightInfoView;

public abstract class TcFragmentBoardingPassBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ResizableImageView ivQrcode;

  @NonNull
  public final TcTextView tvClass;

  @NonNull
  public final TcTextView tvGate;

  @NonNull
  public final TcTextView tvManageCheckin;

  @NonNull
  public final TcTextView tvPassengerName;

  @NonNull
  public final TcTextView tvPassengerSeat;

  @NonNull
  public final TcTextView tvPrio;

  @NonNull
  public final TcTextView tvPriority;

  @NonNull
  public final TcTextView tvSeat;

  @NonNull
  public final TcTextView tvSeq;

  @NonNull
  public final TcTextView tvTapHere;

  @NonNull
  public final FlightInfoView vFlightInfo;

  /**
   * Written only by a subclass's setViewModel and returned unchanged by getViewModel, so it is
   * null until a model is set.
   */
  @Bindable
  protected BoardingPassViewModel mViewModel;

  /**
   * The parameter order must match the subclass's super call exactly, because each argument is
   * stored into the field of the same name.
   */
  protected TcFragmentBoardingPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ResizableImageView ivQrcode, TcTextView tvClass,
      TcTextView tvGate, TcTextView tvManageCheckin, TcTextView tvPassengerName,
      TcTextView tvPassengerSeat, TcTextView tvPrio, TcTextView tvPriority, TcTextView tvSeat,
      TcTextView tvSeq, TcTextView tvTapHere, FlightInfoView vFlightInfo) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivQrcode = ivQrcode;
    this.tvClass = tvClass;
    this.tvGate = tvGate;
    this.tvManageCheckin = tvManageCheckin;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerSeat = tvPassengerSeat;
    this.tvPrio = tvPrio;
    this.tvPriority = tvPriority;
    this.tvSeat = tvSeat;
    this.tvSeq = tvSeq;
    this.tvTapHere = tvTapHere;
    this.vFlightInfo = vFlightInfo;
  }

  /**
   * Abstract so the layout-specific subclass decides which views the model drives and which
   * changes it observes.
   */
  public abstract void setViewModel(@Nullable BoardingPassViewModel viewModel);

  @Nullable
  public BoardingPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, and a non-null root also
    // supplies its layout parameters.
    return ViewDataBinding.<TcFragmentBoardingPassBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_fragment_boarding_pass, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must attach.
    return ViewDataBinding.<TcFragmentBoardingPassBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_fragment_boarding_pass, null, false, component);
  }

  public static TcFragmentBoardingPassBinding bind(@NonNull View view) {
    // view must be the root of a tc_fragment_boarding_pass layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentBoardingPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from tc_fragment_boarding_pass.
    return (TcFragmentBoardingPassBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_fragment_boarding_pass);
  }
}

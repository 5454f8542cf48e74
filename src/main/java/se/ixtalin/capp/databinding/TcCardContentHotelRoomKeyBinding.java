/*
 * Holds typed references to the views with ids in the tc_card_content_hotel_room_key layout, one
 * of them an included progress-button binding, together with the HotelRoomKeyCardViewModel shown
 * there. The static inflate overloads inflate that layout, and the bind overloads attach to a view
 * already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. The
 * constructor stores views that were located beforehand in final fields, and setting the view
 * model is left abstract. getViewModel reads the protected mViewModel field, so it reflects only
 * what a subclass writes there.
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
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel;

/**
 * Base binding for tc_card_content_hotel_room_key: the views with ids, and the bindable view model.
 */
public abstract class TcCardContentHotelRoomKeyBinding extends ViewDataBinding {
  /**
   * This is the binding object of an included layout, not a view, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final TcProgressButtonBinding tcCardContentHotelRoomKeyGetKeyButton;

  @NonNull
  public final android.widget.RelativeLayout tcCardContentHotelRoomKeyGetKeyLayout;

  @NonNull
  public final android.widget.RelativeLayout tcCardContentHotelRoomKeyHasKeyLarge;

  @NonNull
  public final android.widget.RelativeLayout tcCardContentHotelRoomKeyHasKeySmall;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tcCardContentHotelRoomKeyHeaderImage;

  /**
   * This is the only ConstraintLayout field; the other containers are typed as RelativeLayout or
   * LinearLayout, and code that casts them must keep to those types.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tcCardContentHotelRoomKeyRoot;

  @NonNull
  public final android.widget.RelativeLayout tcCardContentHotelRoomKeySignUpLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tcHotelRoomKeyGetKeyInfoIcon;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyGetKeyInfoMessage;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyGetKeyInfoTitle;

  @NonNull
  public final android.widget.ImageView tcHotelRoomKeyHasKeyLargeKeyIcon;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeKeyRoomNumber;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeSubtitle;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeTitle;

  @NonNull
  public final se.ixtalin.capp.widget.TcRoundedButton tcHotelRoomKeyHasKeySmallButton;

  @NonNull
  public final android.widget.ImageView tcHotelRoomKeyHasKeySmallIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tcHotelRoomKeyHasKeySmallInfoDivider;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeySmallInfoText;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeySmallRoomNumber;

  @NonNull
  public final android.widget.LinearLayout tcHotelRoomKeySignUpUspOne;

  @NonNull
  public final android.widget.LinearLayout tcHotelRoomKeySignUpUspThree;

  @NonNull
  public final android.widget.LinearLayout tcHotelRoomKeySignUpUspTwo;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcHotelToomKeySignUpTitle;

  @Bindable
  protected HotelRoomKeyCardViewModel mViewModel;

  /**
   * Receives every id-bearing view of the layout already located, plus the binding component, root
   * and local field count, which go unchanged to ViewDataBinding.
   */
  protected TcCardContentHotelRoomKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcProgressButtonBinding tcCardContentHotelRoomKeyGetKeyButton,
      android.widget.RelativeLayout tcCardContentHotelRoomKeyGetKeyLayout,
      android.widget.RelativeLayout tcCardContentHotelRoomKeyHasKeyLarge,
      android.widget.RelativeLayout tcCardContentHotelRoomKeyHasKeySmall,
      androidx.appcompat.widget.AppCompatImageView tcCardContentHotelRoomKeyHeaderImage,
      androidx.constraintlayout.widget.ConstraintLayout tcCardContentHotelRoomKeyRoot,
      android.widget.RelativeLayout tcCardContentHotelRoomKeySignUpLayout,
      androidx.appcompat.widget.AppCompatImageView tcHotelRoomKeyGetKeyInfoIcon,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyGetKeyInfoMessage,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyGetKeyInfoTitle,
      android.widget.ImageView tcHotelRoomKeyHasKeyLargeKeyIcon,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeKeyRoomNumber,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeSubtitle,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeyLargeTitle,
      se.ixtalin.capp.widget.TcRoundedButton tcHotelRoomKeyHasKeySmallButton,
      android.widget.ImageView tcHotelRoomKeyHasKeySmallIcon,
      View tcHotelRoomKeyHasKeySmallInfoDivider,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeySmallInfoText,
      se.ixtalin.capp.widget.TcTextView tcHotelRoomKeyHasKeySmallRoomNumber,
      android.widget.LinearLayout tcHotelRoomKeySignUpUspOne,
      android.widget.LinearLayout tcHotelRoomKeySignUpUspThree,
      android.widget.LinearLayout tcHotelRoomKeySignUpUspTwo,
      se.ixtalin.capp.widget.TcTextView tcHotelToomKeySignUpTitle) {
    // The ViewDataBinding state has to exist before the view fields are stored, and Java requires
    // this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the twenty-three final fields is set exactly once here, so a view reference taken
    // from the binding stays the same for the binding's whole lifetime.
    this.tcCardContentHotelRoomKeyGetKeyButton = tcCardContentHotelRoomKeyGetKeyButton;
    this.tcCardContentHotelRoomKeyGetKeyLayout = tcCardContentHotelRoomKeyGetKeyLayout;
    this.tcCardContentHotelRoomKeyHasKeyLarge = tcCardContentHotelRoomKeyHasKeyLarge;
    this.tcCardContentHotelRoomKeyHasKeySmall = tcCardContentHotelRoomKeyHasKeySmall;
    this.tcCardContentHotelRoomKeyHeaderImage = tcCardContentHotelRoomKeyHeaderImage;
    this.tcCardContentHotelRoomKeyRoot = tcCardContentHotelRoomKeyRoot;
    this.tcCardContentHotelRoomKeySignUpLayout = tcCardContentHotelRoomKeySignUpLayout;
    this.tcHotelRoomKeyGetKeyInfoIcon = tcHotelRoomKeyGetKeyInfoIcon;
    this.tcHotelRoomKeyGetKeyInfoMessage = tcHotelRoomKeyGetKeyInfoMessage;
    this.tcHotelRoomKeyGetKeyInfoTitle = tcHotelRoomKeyGetKeyInfoTitle;
    this.tcHotelRoomKeyHasKeyLargeKeyIcon = tcHotelRoomKeyHasKeyLargeKeyIcon;
    this.tcHotelRoomKeyHasKeyLargeKeyRoomNumber = tcHotelRoomKeyHasKeyLargeKeyRoomNumber;
    this.tcHotelRoomKeyHasKeyLargeSubtitle = tcHotelRoomKeyHasKeyLargeSubtitle;
    this.tcHotelRoomKeyHasKeyLargeTitle = tcHotelRoomKeyHasKeyLargeTitle;
    this.tcHotelRoomKeyHasKeySmallButton = tcHotelRoomKeyHasKeySmallButton;
    this.tcHotelRoomKeyHasKeySmallIcon = tcHotelRoomKeyHasKeySmallIcon;
    this.tcHotelRoomKeyHasKeySmallInfoDivider = tcHotelRoomKeyHasKeySmallInfoDivider;
    this.tcHotelRoomKeyHasKeySmallInfoText = tcHotelRoomKeyHasKeySmallInfoText;
    this.tcHotelRoomKeyHasKeySmallRoomNumber = tcHotelRoomKeyHasKeySmallRoomNumber;
    this.tcHotelRoomKeySignUpUspOne = tcHotelRoomKeySignUpUspOne;
    this.tcHotelRoomKeySignUpUspThree = tcHotelRoomKeySignUpUspThree;
    this.tcHotelRoomKeySignUpUspTwo = tcHotelRoomKeySignUpUspTwo;
    this.tcHotelToomKeySignUpTitle = tcHotelToomKeySignUpTitle;
  }

  /**
   * This is abstract, so the subclass decides how the model is observed and when the views
   * refresh.
   */
  public abstract void setViewModel(@Nullable HotelRoomKeyCardViewModel viewModel);

  /**
   * Returns null until something stores a view model in mViewModel.
   */
  @Nullable
  public HotelRoomKeyCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is the usual entry point and uses the default component. With attachToRoot true the
   * inflated layout is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static TcCardContentHotelRoomKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is marked deprecated. The component is passed through unchanged, and
   * inflateInternal returns the binding typed by the generic argument.
   */
  @Deprecated
  @NonNull
  public static TcCardContentHotelRoomKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcCardContentHotelRoomKeyBinding>inflateInternal(inflater, R.layout.tc_card_content_hotel_room_key, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static TcCardContentHotelRoomKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot, which is what the parentless overload relies
   * on.
   */
  @Deprecated
  @NonNull
  public static TcCardContentHotelRoomKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcCardContentHotelRoomKeyBinding>inflateInternal(inflater, R.layout.tc_card_content_hotel_room_key, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static TcCardContentHotelRoomKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardContentHotelRoomKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout, and the cast narrows its
    // general result to this type.
    return (TcCardContentHotelRoomKeyBinding)bind(component, view, R.layout.tc_card_content_hotel_room_key);
  }
}

/*
 * Declares what a caller can reach in the add-booked-trip start form: the plain views, four
 * included bindings (three text-input items and a progress button), the @Bindable
 * AddBookedTripViewModel slot, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout tc_include_add_booked_trip_start_form, and bind
 * casts the binding produced for an existing view. A concrete subclass supplies setViewModel and
 * the update logic. The inner views of the form fields and the add button are reached through
 * their own bindings.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcIncludeAddBookedTripStartFormBinding extends ViewDataBinding {
  /**
   * The included progress-button layout, exposed as a binding rather than as a view.
   */
  @NonNull
  public final TcProgressButtonBinding bAdd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout errorCardPlaceholder;

  @NonNull
  public final TcTextInputLayoutItemBinding etBookingRefNumber;

  @NonNull
  public final TcTextInputLayoutItemBinding etName;

  @NonNull
  public final TcTextInputLayoutItemBinding etSurname;

  @NonNull
  public final TcTextView tvHeader;

  @NonNull
  public final TcTextView tvInfo;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottom;

  /**
   * Written by the subclass's setViewModel; it stays null until that method is called.
   */
  @Bindable
  protected AddBookedTripViewModel mViewModel;

  protected TcIncludeAddBookedTripStartFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcProgressButtonBinding bAdd, ConstraintLayout constraintLayout,
      LinearLayout errorCardPlaceholder, TcTextInputLayoutItemBinding etBookingRefNumber,
      TcTextInputLayoutItemBinding etName, TcTextInputLayoutItemBinding etSurname,
      TcTextView tvHeader, TcTextView tvInfo, View vBackground, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bAdd = bAdd;
    // Marks the included binding as contained by this one, so its rebinds go through this
    // binding's passes. The same is done for each of the three input bindings below.
    setContainedBinding(this.bAdd);
    this.constraintLayout = constraintLayout;
    this.errorCardPlaceholder = errorCardPlaceholder;
    this.etBookingRefNumber = etBookingRefNumber;
    setContainedBinding(this.etBookingRefNumber);
    this.etName = etName;
    setContainedBinding(this.etName);
    this.etSurname = etSurname;
    setContainedBinding(this.etSurname);
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.vBackground = vBackground;
    this.vBottom = vBottom;
  }

  public abstract void setViewModel(@Nullable AddBookedTripViewModel viewModel);

  @Nullable
  public AddBookedTripViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which is null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static TcIncludeAddBookedTripStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcIncludeAddBookedTripStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcIncludeAddBookedTripStartFormBinding>inflateInternal(inflater, R.layout.tc_include_add_booked_trip_start_form, root, attachToRoot, component);
  }

  @NonNull
  public static TcIncludeAddBookedTripStartFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcIncludeAddBookedTripStartFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached, and
    // LayoutInflater does not apply the root's layout params against any parent.
    return ViewDataBinding.<TcIncludeAddBookedTripStartFormBinding>inflateInternal(inflater, R.layout.tc_include_add_booked_trip_start_form, null, false, component);
  }

  public static TcIncludeAddBookedTripStartFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcIncludeAddBookedTripStartFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view belongs to the tc_include_add_booked_trip_start_form layout,
    // since that layout id is what selects the binding type.
    return (TcIncludeAddBookedTripStartFormBinding)bind(component, view, R.layout.tc_include_add_booked_trip_start_form);
  }
}

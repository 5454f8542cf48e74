/*
 * Fills in the cruise route itinerary binding: it maps seven views and writes the view model's
 * arrival time, departure time and description into three text views. The header and the two icons
 * are left to the caller. The view model is not observed, so only setViewModel or invalidateAll
 * sets a dirty bit and schedules a rebind. Later changes inside the model reach the screen only
 * after one of those calls. executeBindings takes and clears the flags under the instance lock
 * before reading the model.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWidgetBookingCruiseRouteItineraryBindingImpl extends TcWidgetBookingCruiseRouteItineraryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with plain ids get fixed slots 4, 5 and 6; slots 0 to 3 are the root and the three
    // bound text views, which are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tc_cruise_route_itinerary_header, 4);
    sViewsWithIds.put(R.id.tc_cruise_route_itinerary_arrival_icon, 5);
    sViewsWithIds.put(R.id.tc_cruise_route_itinerary_departure_icon, 6);
  }

  @NonNull
  private final se.ixtalin.capp.widget.booking.cruiseroutecard.CruiseRouteItineraryView mboundView0;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView1;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView2;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView3;

  public TcWidgetBookingCruiseRouteItineraryBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, match the highest index, 6, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TcWidgetBookingCruiseRouteItineraryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing is registered for change callbacks, which is why
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (se.ixtalin.capp.widget.booking.cruiseroutecard.CruiseRouteItineraryHeaderView) bindings[4]
        );
    this.mboundView0 = (se.ixtalin.capp.widget.booking.cruiseroutecard.CruiseRouteItineraryView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (se.ixtalin.capp.widget.TcTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // This forces the first executeBindings to write all three texts, even with no view model set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites the all-ones starting value with 0x2; either bit later passes the 0x3
      // mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteItineraryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteItineraryViewModel viewModel) {
    // There is no updateRegistration call, so the model's own property changes never reach this
    // binding.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Always returns false, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Swapping the flags to zero under the lock keeps a setViewModel that arrives mid-pass from
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelArrivalTime = null;
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelDepartureTime = null;
    se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteItineraryViewModel viewModel = mViewModel;

    // When the view model is null, the three strings stay null and all three texts are cleared.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        // read viewModel.arrivalTime
        viewModelArrivalTime = viewModel.getArrivalTime();
        // read viewModel.description
        viewModelDescription = viewModel.getDescription();
        // read viewModel.departureTime
        viewModelDepartureTime = viewModel.getDepartureTime();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {


      // Index 1 shows the arrival time, index 2 the departure time and index 3 the description,
      // matching the casts in the constructor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelArrivalTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDepartureTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescription);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills a flight info card from a FlightInfoViewModel: departure and arrival codes and locations
 * from its first and last Flight, plus date, time, duration, flight number and seat texts.
 * setViewModel registers a listener at local field 0 and sets bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears both bits under the lock. Because its masks cover both
 * bits, any change rewrites every bound text view. The constructor ends with invalidateAll, so a
 * first pass is always scheduled.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWidgetBookingFlightInfoBindingImpl extends TcWidgetBookingFlightInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_flight, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TcWidgetBookingFlightInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: indices 0 to 13 hold the bound views, and index 14 holds iv_flight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TcWidgetBookingFlightInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, at index 0, for the view model. onFieldChange handles only that id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[11]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[13]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[12]
            );
        // ivFlight is left out of the tag clearing below; it is the one view placed through
        // sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAirportDepartures.setTag(null);
        this.tvAirportDestination.setTag(null);
        this.tvDate.setTag(null);
        this.tvDepart.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFlightDate.setTag(null);
        this.tvFlightDuration.setTag(null);
        this.tvFlightFrom.setTag(null);
        this.tvFlightNumber.setTag(null);
        this.tvFlightSelectedSeats.setTag(null);
        this.tvFlightTime.setTag(null);
        this.tvFlightTo.setTag(null);
        this.tvSelectedSeats.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any earlier bits. executeBindings treats this the same as
                // a view model change, because both bits fall within 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id reported by notifyPropertyChanged in setViewModel, and other ids return
        // false. A value of another type fails the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel ViewModel) {
        // Moves the change listener at local field 0 to the new view model, so that its
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel ViewModel, int fieldId) {
        // Only field id 0 schedules a rebind. Notifications for any other field id are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null or 0 when the view model is null. Since 0 equals View.VISIBLE, both seat
        // views are then shown with empty text.
        java.lang.String viewModelFirstFlightAirportCode = null;
        java.lang.String viewModelLastFlightAirportCode = null;
        java.lang.String viewModelFlightStartTime = null;
        java.lang.String viewModelFlightDuration = null;
        java.lang.String viewModelDurationText = null;
        java.lang.String viewModelLastFlightLocation = null;
        java.lang.String viewModelSeatsText = null;
        java.lang.String viewModelDepartText = null;
        java.lang.String viewModelSeatingLabelText = null;
        java.lang.String viewModelDateText = null;
        java.lang.String viewModelFlightStartDate = null;
        int viewModelSeatsVisibility = 0;
        java.lang.String viewModelFirstFlightLocation = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel.Flight viewModelFirstFlight = null;
        java.lang.String viewModelFlightNumber = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel.Flight viewModelLastFlight = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel viewModel = mViewModel;

        // 0x3 covers both flags. For example, a view model notification gives 0x1 and
        // invalidateAll gives 0x2; either way, all twelve view model getters are called and every
        // text view is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.flightStartTime
                    viewModelFlightStartTime = viewModel.getFlightStartTime();
                    // read viewModel.lastFlight
                    viewModelLastFlight = viewModel.getLastFlight();
                    // read viewModel.flightDuration
                    viewModelFlightDuration = viewModel.getFlightDuration();
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.getDurationText();
                    // read viewModel.firstFlight
                    viewModelFirstFlight = viewModel.getFirstFlight();
                    // read viewModel.departText
                    viewModelDepartText = viewModel.getDepartText();
                    // read viewModel.seatingLabelText
                    viewModelSeatingLabelText = viewModel.getSeatingLabelText();
                    // read viewModel.seatsVisibility
                    viewModelSeatsVisibility = viewModel.getSeatsVisibility();
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                    // read viewModel.flightStartDate
                    viewModelFlightStartDate = viewModel.getFlightStartDate();
                    // read viewModel.flightNumber
                    viewModelFlightNumber = viewModel.getFlightNumber();
                    // read viewModel.seatsText
                    viewModelSeatsText = viewModel.getSeatsText();
                }


                // A missing first or last Flight leaves only its own airport code and location
                // null. The other texts are still filled.
                if (viewModelLastFlight != null) {
                    // read viewModel.lastFlight.airportCode
                    viewModelLastFlightAirportCode = viewModelLastFlight.getAirportCode();
                    // read viewModel.lastFlight.location
                    viewModelLastFlightLocation = viewModelLastFlight.getLocation();
                }
                if (viewModelFirstFlight != null) {
                    // read viewModel.firstFlight.location
                    viewModelFirstFlightLocation = viewModelFirstFlight.getLocation();
                    // read viewModel.firstFlight.airportCode
                    viewModelFirstFlightAirportCode = viewModelFirstFlight.getAirportCode();
                }
        }
        // Uses the same mask as the block above, so values are read and written together in one
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The departure views read firstFlight, and the destination views read lastFlight.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirportDepartures, viewModelFirstFlightAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirportDestination, viewModelLastFlightAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepart, viewModelDepartText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDate, viewModelFlightStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDuration, viewModelFlightDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightFrom, viewModelFirstFlightLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightNumber, viewModelFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightSelectedSeats, viewModelSeatsText);
            // seatsVisibility drives both this seat text and the seating label in tvSelectedSeats,
            // so the two show or hide together.
            this.tvFlightSelectedSeats.setVisibility(viewModelSeatsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightTime, viewModelFlightStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightTo, viewModelLastFlightLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedSeats, viewModelSeatingLabelText);
            this.tvSelectedSeats.setVisibility(viewModelSeatsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

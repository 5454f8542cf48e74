/*
 * Binds a FlightDetailsPassengerSeatViewModel to a passenger row. setViewModel stores and observes
 * the model and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and executeBindings later
 * copies the model's seat and passenger name into two text views. Flag changes and the snapshot
 * taken by executeBindings happen under the instance lock. The LineView is found by id only and
 * receives no data.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;

public class TcCardContentBookingFlightPassengerSeatRowBindingImpl extends TcCardContentBookingFlightPassengerSeatRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lineview has no binding expression, so it is found by id and put in slot 3, after the
        // bound views in slots 0 to 2; mapBindings therefore gets an array of 4.
        sViewsWithIds.put(R.id.lineview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 2 that shows the passenger name; only this class reaches it.
     */
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TcCardContentBookingFlightPassengerSeatRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcCardContentBookingFlightPassengerSeatRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.LineView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixtalin.capp.widget.TcTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSeat.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests a rebind, so the row gets its first values even
        // without a model, in which case both texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id accepted; any other returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel ViewModel) {
        // Observes the new model in slot 0 so its property changes reach onFieldChange and set bit
        // 0x1 again.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and leaves the flags
        // unchanged.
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
        // Takes and clears the flags under the lock, so changes arriving during binding cause a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSeat = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelPassengerName = null;

        // Either bit, 0x1 or 0x2, leads to a full reread of seat and passenger name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.seat
                    viewModelSeat = viewModel.getSeat();
                    // read viewModel.passengerName
                    viewModelPassengerName = viewModel.getPassengerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every pass; with a null model each is set to null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPassengerName);
            TextViewBindingAdapter.setText(this.tvSeat, viewModelSeat);
        }
    }
}

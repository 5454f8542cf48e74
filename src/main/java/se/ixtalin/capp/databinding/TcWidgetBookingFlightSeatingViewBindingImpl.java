/*
 * Connects a FlightCardSeatingViewModel to a LinearLayout that holds a rounded button and an info
 * text view. setViewModel registers the model as observed slot 0, sets bit 0x1 and requests a
 * rebind. Later property-change callbacks reach onFieldChange, which ORs one bit per changed
 * property into mDirtyFlags. executeBindings then takes and clears those flags under the lock. It
 * refreshes only the views whose mask overlaps them, and it reads values from the view model only
 * when the model is non-null.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetBookingFlightSeatingViewBindingImpl extends TcWidgetBookingFlightSeatingViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TcWidgetBookingFlightSeatingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three views into bindings[0..2]; this count must cover every index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetBookingFlightSeatingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, and setViewModel uses slot 0 for the view
        // model; bindings[1] is the button and bindings[2] the info text.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        // Clears the tags each view carried while mapBindings located it.
        this.bAction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookInfo.setTag(null);
        setRootTag(root);
        // Forces a full first bind before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so this single bit refreshes
                // the listener, both texts and the visibility.
                mDirtyFlags = 0x10L;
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
        // Any id other than 79 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 79: viewModel variable id
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel ViewModel) {
        // Moves the observation in slot 0 to this model, so property changes from a previously set
        // model no longer reach onFieldChange.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a change id from the model to a dirty bit: 0 (the whole object) to 0x1, 70 to 0x2, 93
     * to 0x4 and 7 to 0x8, matching the flag mapping below. Any other id returns false and causes
     * no rebind.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change that arrives while the
        // views are updating sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        java.lang.String viewModelBookButtonText = null;
        java.lang.String viewModelBookSeatsInfoText = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel viewModel = mViewModel;

        // Each mask combines invalidate-all, viewModel and at most one property bit. For example,
        // a change to id 93 sets 0x4, which only 0x15 contains, so only the button text is read
        // and set. With a null model the defaults stay: null texts, null listener and visibility
        // 0.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.bookButtonText
                    viewModelBookButtonText = viewModel.getBookButtonText();
                }
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.bookSeatsInfoText
                    viewModelBookSeatsInfoText = viewModel.getBookSeatsInfoText();
                }
        }
        // This mask has no property bit, so the listener is re-read only when the model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x11L) != 0) {
            this.bAction.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bAction, viewModelBookButtonText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookInfo, viewModelBookSeatsInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.visibility
        flag 2 (0x4L): viewModel.bookButtonText
        flag 3 (0x8L): viewModel.bookSeatsInfoText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

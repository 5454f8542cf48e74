/*
 * Binds a MyTripsNoUpcomingTripsViewModel to the empty-state layout: the search button gets its
 * text and click listener, and the title gets its text. setViewModel and the model's own
 * notifications set bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and each path requests a
 * rebind. executeBindings then takes and clears the flags under the lock. If either bit is set, it
 * reads the three values from the model and writes them to the views.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcMyTripsNoUpcomingTripsBindingImpl extends TcMyTripsNoUpcomingTripsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The background image carries no bindings, so it is found through its id and placed at
        // index 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc_my_trips_no_upcoming_background, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TcMyTripsNoUpcomingTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots, matching the casts in the private constructor: 0 the root layout, 1 the
        // title text, 2 the search button and 3 the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcMyTripsNoUpcomingTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the three views found through tags, and the id-mapped background is
        // left untouched.
        this.rootLayout.setTag(null);
        this.tcMyTripsNoUpcomingSearchTripBtn.setTag(null);
        this.tcNoUpcomingTripsText.setTag(null);
        setRootTag(root);
        // Dirties the binding so that the first pass writes the views even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so any pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 mask.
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
        // Only variable id 79 maps to setViewModel, and any other id returns false without
        // touching state.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel ViewModel) {
        // Re-registers slot 0 on the new model so that its notifications arrive through
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, and other property ids return false and cause
        // no rebind.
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
            // The flags are snapshotted and zeroed under the lock, so changes made during binding
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchButtonTextViewModelString = null;
        se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSearchButtonClickListener = null;
        java.lang.String viewModelTitleViewModelString = null;

        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the values are read.
        // With a null model all three locals stay null, which blanks both texts and removes the
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getString(@string/tc_localized_my_trips_upcoming_empty_button)
                    viewModelSearchButtonTextViewModelString = viewModel.getString(tcMyTripsNoUpcomingSearchTripBtn.getResources().getString(R.string.tc_localized_my_trips_upcoming_empty_button));
                    // read viewModel.getOnSearchButtonClickListener()
                    viewModelOnSearchButtonClickListener = viewModel.getOnSearchButtonClickListener();
                    // read viewModel.getString(@string/tc_localized_my_trips_upcoming_empty_title)
                    viewModelTitleViewModelString = viewModel.getString(tcNoUpcomingTripsText.getResources().getString(R.string.tc_localized_my_trips_upcoming_empty_title));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button text, its listener and the title are written in one block, so all three
            // always refresh together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsNoUpcomingSearchTripBtn, viewModelSearchButtonTextViewModelString);
            this.tcMyTripsNoUpcomingSearchTripBtn.setOnClickListener(viewModelOnSearchButtonClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcNoUpcomingTripsText, viewModelTitleViewModelString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

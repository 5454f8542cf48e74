/*
 * Implements the duration panel binding by mapping the root RelativeLayout and its RecyclerView
 * and observing the DurationBookingPanelViewModel. It pushes the model's adapter and item
 * decoration resource into the list. setViewModel, property notifications and invalidateAll each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings then takes the flags under the
 * lock, zeroes them and applies the views only if the 0x3 mask matches.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.adapters.databinding.TcBindingAdapters;
import se.ixtalin.capp.viewmodels.bookingpanel.DurationBookingPanelViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel;

public class TcActivityBookingPanelDurationBindingImpl extends TcActivityBookingPanelDurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id, so both bound views are located through
        // their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public TcActivityBookingPanelDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout, slot 1 the RecyclerView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcActivityBookingPanelDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the view model registered in setViewModel.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the list is set up even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, the full-refresh bit, which the 0x3 mask in
                // executeBindings accepts just like the view model bit 0x1.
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
        // Only variable id 79 is accepted here; any other id returns false, telling the caller the
        // variable was not taken.
        if (79 == variableId) {
            setViewModel((DurationBookingPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DurationBookingPanelViewModel ViewModel) {
        // Moves the change listener at local field 0 from the previous model to this one, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 79 before scheduling the rebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DurationBookingPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DurationBookingPanelViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; every other property id returns false and
        // causes no rebind.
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
            // Reading and zeroing the flags inside the lock means a change arriving mid-bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemDecorationResource=0;
        DataBindingRecyclerViewAdapter<DurationItemViewModel> viewModelAdapter=null;
        DurationBookingPanelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the defaults remain: the list gets a null adapter and the
                // decoration call gets 0. Example: right after construction dirtyFlags is 0x2, 0x2
                // & 0x3 is nonzero, and with no model set the list is given a null adapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemDecorationResource
                    viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(viewModelAdapter);
                TcBindingAdapters.setItemDecorationResource(this.mboundView1, (int) viewModelItemDecorationResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

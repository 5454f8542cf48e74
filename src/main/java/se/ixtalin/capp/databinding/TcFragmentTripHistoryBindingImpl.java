/*
 * Binds a trip-history screen whose only view is a RecyclerView, installing the view model's
 * adapter on it. setViewModel observes the model as local field 0 and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object lock
 * and, if either is set, reads the adapter and assigns it. mDirtyFlags is the state these methods
 * share, and it is guarded by synchronizing on this.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentTripHistoryBindingImpl extends TcFragmentTripHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TcFragmentTripHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the one view of this layout into the bindings array, where index 0 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcFragmentTripHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind installs the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into the full rebind,
                // since the mask 0x3 in executeBindings covers both bits.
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
        // Only variable id 79 is accepted; any other id returns false and changes nothing.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel ViewModel) {
        // Moves observation to this model, so its notifications reach onFieldChange as local field
        // 0.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together means a change that arrives while binding
            // runs sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter viewModelAdapter = null;
        se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the adapter stays null, and setAdapter(null) below empties
                // the list.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }
}

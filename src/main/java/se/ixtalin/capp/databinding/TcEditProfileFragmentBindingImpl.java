/*
 * Binds one EditProfileViewModel to a single RecyclerView by pushing the model's adapter, item
 * decoration, layout manager and scroll listener into that list. setViewModel and
 * onChangeViewModel set bits in mDirtyFlags under the instance lock. executeBindings takes and
 * clears those bits in one step, calls only the getters whose masks match, and then applies each
 * value to the view. Bit 0x1 means the whole model changed, 0x2, 0x4 and 0x8 each mark a single
 * property, and 0x10 marks a full invalidation, so every mask includes both 0x10 and 0x1.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcEditProfileFragmentBindingImpl extends TcEditProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starting with every bit set means the first pass applies everything; the constructor's
     * invalidateAll then narrows this to 0x10, which still matches every mask.
     */
    private long mDirtyFlags = -1L;

    public TcEditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings is asked for one bound slot across the roots; slot 0 becomes the
        // RecyclerView handed to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private TcEditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One local field: slot 0 observes the view model.
        super(bindingComponent, roots[0], 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.editProfileFields.setTag(null);
        setRootTag(roots);
        // With no model set yet, the first pass still runs and pushes null into each RecyclerView
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so pending single-property bits are dropped; 0x10
                // alone is enough because every mask below contains it.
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
        boolean variableSet = true;
        // 79 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the variable does not belong here.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel ViewModel) {
        // Registering under slot 0 routes the model's property-change callbacks to onFieldChange
        // with localFieldId 0.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel ViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown property ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while bindings run set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapter = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
                // The scroll listener has no property bit of its own, so it is re-read only on a
                // whole-model change or a full invalidation.
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    // read viewModel.onScrollListener
                    viewModelOnScrollListener = viewModel.getOnScrollListener();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.decoration
                    viewModelItemDecoration = viewModel.getDecoration();
                }
        }
        // A null model skips the getter, so null is applied and the list's adapter is cleared.
        if ((dirtyFlags & 0x13L) != 0) {

            this.editProfileFields.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecoration(this.editProfileFields, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.editProfileFields.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.editProfileFields.setOnScrollListener(viewModelOnScrollListener);
        }
    }
}

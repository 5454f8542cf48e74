/*
 * Binds a FreeTextSearchTabViewModel to the results RecyclerView: its background colour, adapter
 * and scroll listener. mDirtyFlags holds four bits: 0x1 for the model, 0x2 for a
 * backgroundColorRes change, 0x4 for an adapter change and 0x8 for a full invalidation. The
 * model's change reports and setViewModel set these bits and request a rebind. executeBindings
 * then takes the bits and updates only those list properties whose mask they match.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentFreeTextSearchResultsBindingImpl extends TcFragmentFreeTextSearchResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TcFragmentFreeTextSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is mapped, and index 0 is cast to the results RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcFragmentFreeTextSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own matches all three update masks (0xb, 0xd and 0x9), so all three
                // list properties are applied again.
                mDirtyFlags = 0x8L;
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
        // Id 79 is the only variable this layout accepts; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel ViewModel) {
        // Slot 0 observes the model so that its field changes reach onChangeViewModel.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed, so bit 0x1 forces all three properties to update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set while the views are updated are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0 and null, are what the list receives when the model is null.
        int viewModelGetBackgroundColorRes = 0;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelGetScrollListener = null;
        se.ixtalin.capp.adapters.search.FreeTextSearchResultsAdapter viewModelAdapter = null;
        se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel viewModel = mViewModel;
        int viewModelBackgroundColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the model, adapter and invalidation bits.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // 0x9 is the model and invalidation bits; no single field change reloads the scroll
            // listener.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getScrollListener()
                    viewModelGetScrollListener = viewModel.getScrollListener();
                }
            }
            // 0xb is the model, backgroundColorRes and invalidation bits; the colour resource is
            // read first and then passed with the root view's context to getBackgroundColor.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundColorRes
                    viewModelGetBackgroundColorRes = viewModel.getBackgroundColorRes();
                    // read viewModel.getBackgroundColor(getRoot().getContext(), viewModelGetBackgroundColorRes)
                    viewModelBackgroundColor = viewModel.getBackgroundColor(getRoot().getContext(), viewModelGetBackgroundColorRes);
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The colour int is wrapped in a drawable before it is set as the background; with a
            // null model the value passed is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.resultsList, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.resultsList.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The listener goes through TcBindingAdapters rather than straight to the list, and
            // null is passed on as it is.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setScrollListener(this.resultsList, viewModelGetScrollListener);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backgroundColorRes
        flag 2 (0x4L): viewModel.adapter
        flag 3 (0x8L): null
    flag mapping end*/
}

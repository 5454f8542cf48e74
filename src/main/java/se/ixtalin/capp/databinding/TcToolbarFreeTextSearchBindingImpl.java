/*
 * Binds a FreeTextSearchToolbarViewModel to the toolbar's SearchView through three
 * TcBindingAdapters calls: one for text appearance, one for the query-text listener, and one for
 * the hint text with its appearance. Property notices from the view model set bits in mDirtyFlags.
 * executeBindings reads and applies only the values whose mask meets the snapshot, and the
 * full-refresh bit 0x8 from invalidateAll brings all three up to date.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class TcToolbarFreeTextSearchBindingImpl extends TcToolbarFreeTextSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings finds 2 views: the Toolbar at index 0 and the SearchView at index 1. The private
     * constructor passes them to the base class in that order.
     */
    public TcToolbarFreeTextSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcToolbarFreeTextSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observable slots, not views; slot 0 is where setViewModel registers the
        // view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.searchView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks tested in executeBindings (0x9, 0xb and 0xd), so the
                // next pass re-reads and re-applies everything.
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
        // 79 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is also in every mask, so a new view model re-applies all three values. A null
            // one pushes 0 and null through the adapters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each observed property id of the view model to its dirty flag bit
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel ViewModel, int fieldId) {
        // Id 0 shares the view-model bit, so it refreshes all three values. Id 123 sets 0x2 and id
        // 57 sets 0x4; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // For example, id 57 sets 0x4, which only mask 0xd contains. The next pass reads
            // getOnQueryTextListener and calls only setOnQueryTextListener.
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
            // The snapshot is taken and cleared under the lock, so notices arriving during the
            // view updates stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSearchTextAppearance = 0;
        se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel.FreeTextSearchToolbarViewModelDelegate viewModelOnQueryTextListener = null;
        se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel viewModel = mViewModel;
        java.lang.String viewModelQueryHint = null;
        int viewModelSearchHintAppearance = 0;

        // 0x9 is 0x8 plus 0x1 with no property bit, so searchTextAppearance is re-read only on a
        // new view model, an id 0 notice or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTextAppearance
                    viewModelSearchTextAppearance = viewModel.getSearchTextAppearance();
                }
        }
        // 0xb adds the 0x2 bit; queryHint and searchHintAppearance are always read together
        // because setSearchViewHintStyle takes both.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryHint
                    viewModelQueryHint = viewModel.getQueryHint();
                    // read viewModel.searchHintAppearance
                    viewModelSearchHintAppearance = viewModel.getSearchHintAppearance();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onQueryTextListener
                    viewModelOnQueryTextListener = viewModel.getOnQueryTextListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSearchViewTextAppearance(this.searchView, viewModelSearchTextAppearance);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnQueryTextListener(this.searchView, viewModelOnQueryTextListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSearchViewHintStyle(this.searchView, viewModelQueryHint, viewModelSearchHintAppearance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.queryHint / searchHintAppearance
        flag 2 (0x4L): viewModel.onQueryTextListener
        flag 3 (0x8L): null
    flag mapping end
    */
}

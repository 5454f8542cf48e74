/*
 * Binds the views of a climate-guide screen to a ClimateGuideViewModel using Android data binding.
 * The constructor pulls seven views out of the inflated layout, clears their tags and marks
 * everything dirty. setViewModel and the observable callbacks in onFieldChange then set bits in
 * mDirtyFlags. executeBindings copies and clears those bits under the lock, calls only the getters
 * whose bits are set, and pushes the values onto the swipe refresh layout, tabs, pager, toolbar
 * title and no-content view. Every read or write of mDirtyFlags is synchronized on the binding
 * itself.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.adapters.climateguide.ClimateGuidePagerAdapter;

import uk.ixtalin.capp.R;

public class TcActivityClimateGuideBindingImpl extends TcActivityClimateGuideBinding  {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar has an id but no binding expression; this map places it at bindings[6], where
     * the constructor casts it to Toolbar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public TcActivityClimateGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 5 come from the tagged views and slot 6
        // comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcActivityClimateGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the view model registered at slot 0 in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcNoContentView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tags mapBindings used to find each view; the toolbar at slot 6 was found by
        // id, so it has none to clear.
        this.climateGuideRoot.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tabs.setTag(null);
        this.toolbarTitle.setTag(null);
        this.viewNoContent.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Forces the first full bind once the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the only flag that triggers the one-time tab binding in
                // executeBindings. It is also part of every mask there (0x21, 0x31, 0x23, 0x29,
                // 0x25), so a full invalidation re-reads every view-model property.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the binding id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel ViewModel) {
        // Puts the new view model in observable slot 0, so its property changes arrive in
        // onFieldChange; a null model simply leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is in every read mask, so swapping the model re-reads and re-applies all
            // properties except the one-time tab binding.
            mDirtyFlags |= 0x1L;
        }
        // 79 is the viewModel variable id, as in setVariable, so observers of this binding hear
        // about the swap.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id returns false and
                // causes no rebind.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one flag: 0 (whole object) to 0x1, 90 to title 0x2, 196 to
     * refreshing 0x4, 61 to startIndex 0x8, 132 to noContentViewModel 0x10. Other ids return
     * false, so the adapter, listeners and visibilities are refreshed only when the whole model is
     * swapped or notified with id 0.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: 0 is View.VISIBLE, so both the content and
        // no-content views are shown, and the listeners and adapter are cleared.
        int viewModelNoContentViewVisibility = 0;
        boolean viewModelIsSwipeToRefreshEnabled = false;
        int viewModelSwipeRefreshColor = 0;
        int viewModelStartIndex = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        int viewModelContentVisibility = 0;
        ClimateGuidePagerAdapter viewModelAdapter = null;
        boolean viewModelIsRefreshing = false;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelOnPageChangeListener = null;
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel viewModel = mViewModel;
        se.ixtalin.capp.viewmodels.NoContentViewModel viewModelNoContentViewModel = null;

        // 0x3f is the union of all six flags, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // These properties have no flag of their own and are read only for a model swap (0x1)
            // or a full invalidation (0x20).
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.isSwipeToRefreshEnabled
                        viewModelIsSwipeToRefreshEnabled = viewModel.isSwipeToRefreshEnabled();
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.noContentViewVisibility
                        viewModelNoContentViewVisibility = viewModel.getNoContentViewVisibility();
                        // read viewModel.swipeRefreshColor
                        viewModelSwipeRefreshColor = viewModel.getSwipeRefreshColor();
                        // read viewModel.onPageChangeListener
                        viewModelOnPageChangeListener = viewModel.getOnPageChangeListener();
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
            }
                // Worked case: only property 132 fired, so dirtyFlags is 0x10. Then 0x10 & 0x31 is
                // non-zero and the no-content model is re-read, while every other mask tested
                // against 0x10 gives zero.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNoContentViewModel()
                            viewModelNoContentViewModel = viewModel.getNoContentViewModel();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startIndex
                            viewModelStartIndex = viewModel.getStartIndex();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Applies all values read under 0x21 in one block, including the adapter and
            // page-change listener.
            this.swipeRefresh.setEnabled(viewModelIsSwipeToRefreshEnabled);
            this.swipeRefresh.setOnRefreshListener(viewModelOnRefreshListener);
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setProgressColor(this.swipeRefresh, viewModelSwipeRefreshColor);
            this.tabs.setVisibility(viewModelContentVisibility);
            this.viewNoContent.setVisibility(viewModelNoContentViewVisibility);
            this.viewPager.setVisibility(viewModelContentVisibility);
            this.viewPager.setAdapter(viewModelAdapter);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.viewPager, viewModelOnPageChangeListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Refresh state has its own flag 0x4, so a refreshing change updates only this call.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only under the full-invalidation flag, not on a model swap, so the tabs are
            // linked to the pager once per invalidateAll.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.bindViewPagerTabs(this.tabs, this.viewPager);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Runs on a title change (0x2), a model swap or a full bind; a null title is passed
            // through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewNoContent.setViewModel(viewModelNoContentViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // In a full bind this runs after setAdapter above, so the start index is applied to
            // the adapter set in the same pass.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCurrentItem(this.viewPager, viewModelStartIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.startIndex
        flag 4 (0x10L): viewModel.noContentViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the free-text search screen's views and an included toolbar layout to a
 * FreeTextSearchViewModel. Two observables are tracked: the view model in slot 1 and its toolbar
 * view model in slot 0, which is re-registered whenever it may have changed. Change callbacks set
 * bits in mDirtyFlags. executeBindings reads only the needed getters, updates tabs and pager,
 * passes the toolbar model to the nested binding, and then runs that child binding in the same
 * pass. Invalidation, pending checks and lifecycle owner are all forwarded to the child as well.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.search.FreeTextSearchPagerAdapter;

public class TcActivityFreeTextSearchBindingImpl extends TcActivityFreeTextSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 5-slot bindings array; the include inside view 1 (the toolbar
        // container) yields its nested binding at bindings[4].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"tc_toolbar_free_text_search"},
            new int[] {4},
            new int[] { R.layout.tc_toolbar_free_text_search});
        // Every referenced view is tagged, so no id lookup is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included toolbar layout; it is fed its model in executeBindings.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcToolbarFreeTextSearchBinding mboundView1;

    public TcActivityFreeTextSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcActivityFreeTextSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the toolbar view model and 1 for the main view model.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.databinding.TcToolbarFreeTextSearchBinding) bindings[4];
        // Links the child to this binding, so rebind requests from it are routed through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.tabs.setTag(null);
        this.toolbarContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It is in every mask below, so all properties are read, and on
                // its own it triggers the one-time tab-pager setup.
                mDirtyFlags = 0x10L;
        }
        // The child has its own dirty flags and must be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the binding id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel ViewModel) {
        // Slot 1 holds the main view model; slot 0 is kept for the toolbar model it exposes.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the included binding too, so that binding gets the same
        // owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar view model registered in executeBindings.
                return onChangeViewModelToolbarViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarViewModel(se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel ViewModelToolbarViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTabsVisibility = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelOnPageChangeListener = null;
        int viewModelCurrentPage = 0;
        FreeTextSearchPagerAdapter viewModelPagerAdapter = null;
        se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel viewModel = mViewModel;
        se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter and listener have no flags of their own, so they are read only on a
            // model swap (0x2) or a full bind (0x10).
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPageChangeListener
                        viewModelOnPageChangeListener = viewModel.getOnPageChangeListener();
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                    }
            }
            // Worked case: property 104 fired, so dirtyFlags is 0x1. Then 0x1 & 0x13 is non-zero,
            // while 0x12, 0x16 and 0x1a all mask to zero, so only the toolbar model is re-read and
            // passed on.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                    }

                    // Called even when viewModel is null; registering null leaves slot 0 empty, so
                    // a stale toolbar model stops triggering rebinds.
                    updateRegistration(0, viewModelToolbarViewModel);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabsVisibility
                        viewModelTabsVisibility = viewModel.getTabsVisibility();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPage
                        viewModelCurrentPage = viewModel.getCurrentPage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.tabs.setVisibility(viewModelTabsVisibility);
        }
        // Only a full invalidation links the tabs to the pager; swapping the model does not repeat
        // it.
        if ((dirtyFlags & 0x10L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setupTablayoutWithViewPager(this.tabs, this.viewPager);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCurrentItem(this.viewPager, viewModelCurrentPage);
        }
        // The adapter and listener are replaced together, only on a model swap or a full bind.
        if ((dirtyFlags & 0x12L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setViewPagerAdapter(this.viewPager, viewModelPagerAdapter);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.viewPager, viewModelOnPageChangeListener);
        }
        // Runs after the child received its model above, so the toolbar shows the new model in
        // this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.tabsVisibility
        flag 3 (0x8L): viewModel.currentPage
        flag 4 (0x10L): null
    flag mapping end*/
}

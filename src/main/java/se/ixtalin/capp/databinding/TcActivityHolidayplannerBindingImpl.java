/*
 * Binds a HolidayPlannerScheduleViewModel to the holiday planner layout, pushing its values into
 * the date picker tabs, filter list, expandable filter toggle, shadow view and view pager. Changes
 * flow through one shared bit set, mDirtyFlags. setViewModel and onChangeViewModel set bits under
 * this object's lock, requestRebind schedules a pass, and executeBindings takes and clears the
 * bits, then updates only the views those bits cover. The constructor's call to invalidateAll
 * matters: the one-time wiring of the date picker to the view pager and of the filter to its
 * toggle only runs when the full-refresh bit 0x8 is set.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcActivityHolidayplannerBindingImpl extends TcActivityHolidayplannerBinding  {

    /**
     * Both are null, so no included sub-layouts exist and no view is located by plain id; all
     * seven views are found through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TcActivityHolidayplannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6: slot 0 is the root RelativeLayout,
        // and the rest become the public view fields in the order the super call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcActivityHolidayplannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, the view model, which setViewModel
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[3]
            , (se.ixtalin.capp.widget.booking.BookingCardExpandToggle) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; the root then
        // gets its own tag from setRootTag.
        this.datepicker.setTag(null);
        this.expandableFilter.setTag(null);
        this.expandableViewToggle.setTag(null);
        this.filter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcDatepickerCompabilityShadow.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them: 0x8 alone is enough, because every block in
     * executeBindings tests a mask that contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a change that arrived after the last pass, means the
        // views are out of date.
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
        // Only variable id 79 is accepted, and it is routed to setViewModel, where the cast throws
        // ClassCastException for an object of another type. Any other id returns false, so the
        // caller knows it was not consumed.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel ViewModel) {
        // Moves the change listener at slot 0 to the new view model, so its later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask (0x9, 0xb, 0xd), so a new view model refreshes all
            // bound values but not the one-time wiring that needs 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel ViewModel, int fieldId) {
        // fieldId 0 counts as a change to the whole model. 44 sets 0x2, which only mask 0xb tests,
        // so just the date picker tabs are redone. 173 sets 0x4, which only 0xd tests, so just the
        // filter text is redone. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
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
        // Reading and zeroing under the lock means a change landing during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model is null, so views get a null adapter, listener
        // and text, and visibility 0, which is View.VISIBLE.
        java.lang.String viewModelFilterText = null;
        se.ixtalin.capp.adapters.holidayplanner.HolidayPlannerPagerAdapter viewModelPagerAdapter = null;
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel viewModel = mViewModel;
        int viewModelCompabilityShadowVisibility = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelFilterLayoutManager = null;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelFilterAdapter = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPagerListener = null;
        se.ixtalin.capp.viewmodels.widget.DatePickerViewModel viewModelDatePickerViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after only fieldId 44 the flags are 0x2. Since 0x2 & 0x9 and 0x2 & 0xd are
            // both 0, only the 0xb block reads anything.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.getPagerAdapter();
                    // read viewModel.compabilityShadowVisibility
                    viewModelCompabilityShadowVisibility = viewModel.getCompabilityShadowVisibility();
                    // read viewModel.getFilterLayoutManager(getRoot().getContext())
                    viewModelFilterLayoutManager = viewModel.getFilterLayoutManager(getRoot().getContext());
                    // read viewModel.filterAdapter
                    viewModelFilterAdapter = viewModel.getFilterAdapter();
                    // read viewModel.pagerListener
                    viewModelPagerListener = viewModel.getPagerListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.getFilterText();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.datePickerViewModel
                    viewModelDatePickerViewModel = viewModel.getDatePickerViewModel();
                }
            }
        }
        // Only invalidateAll sets this bit, so assigning a new view model never repeats the date
        // picker and toggle wiring.
        if ((dirtyFlags & 0x8L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDatePickerDivider(this.datepicker, getDrawableFromResource(datepicker, R.drawable.tc_divider_vertical_light));
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDatePickerHighlightSelected(this.datepicker, true);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setViewPagerForTabLayout(this.datepicker, viewPager);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpandToggle(this.expandableFilter, expandableViewToggle);
            this.expandableViewToggle.setExpanded(false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDatePickerTabs(this.datepicker, viewModelDatePickerViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same filter text is shown whether the toggle is collapsed or expanded.
            this.expandableViewToggle.setCollapsedText(viewModelFilterText);
            this.expandableViewToggle.setExpandedText(viewModelFilterText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // These values are refreshed only on a new view model, fieldId 0 or a full invalidate,
            // since no other property id sets a bit in 0x9.
            this.filter.setAdapter(viewModelFilterAdapter);
            this.filter.setLayoutManager(viewModelFilterLayoutManager);
            this.tcDatepickerCompabilityShadow.setVisibility(viewModelCompabilityShadowVisibility);
            this.viewPager.setAdapter(viewModelPagerAdapter);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.viewPager, viewModelPagerListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.datePickerViewModel
        flag 2 (0x4L): viewModel.filterText
        flag 3 (0x8L): null
    flag mapping end*/
}

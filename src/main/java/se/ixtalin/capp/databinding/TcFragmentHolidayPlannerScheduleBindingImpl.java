/*
 * Binds a HolidayPlannerDayScheduleViewModel's adapter to the schedule RecyclerView and owns the
 * binding of an included no-internet message layout. Invalidation, pending checks, the lifecycle
 * owner and each executeBindings pass are all passed down to that child binding, so the child is
 * refreshed along with this binding. mDirtyFlags uses bit 0x1 for the model and 0x2 for a full
 * invalidation.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentHolidayPlannerScheduleBindingImpl extends TcFragmentHolidayPlannerScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: 0 is the root RelativeLayout, 1 is the list and 2 is the included
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside root view 0, the tc_no_internet_message include is placed in bindings slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {2},
            new int[] {se.ixtalin.capp.R.layout.tc_no_internet_message});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView01;

    public TcFragmentHolidayPlannerScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped here, while the super constructor below is given 1, the count of
        // observed local fields, which is only the view model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcFragmentHolidayPlannerScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout, which is kept so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[2];
        // Registers the included message binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.tcBookExcursionRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidation bit; the child is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the included child still has work, even when this
        // binding's own flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is recognised; the child's variables are not set through this method.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel ViewModel) {
        // Observes the new model in slot 0 so that changes reported with field id 0 mark it dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so the included layout follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerActivityAdapter viewModelAdapter = null;
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel viewModel = mViewModel;

        // 0x3 covers the model and invalidation bits; with a null model the list is given a null
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.getAdapter()
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.tcBookExcursionRecyclerView.setAdapter(viewModelAdapter);
        }
        // Runs the included binding after this one on every pass, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(mboundView01);
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps a row's checkbox and name text in step with a HolidayPlannerFilterViewModel in both
 * directions. Setting the view model registers it for change callbacks and marks a dirty bit.
 * onFieldChange turns its property changes into more dirty bits, and executeBindings later reads
 * the bits, pulls values from the view model and pushes them into the views. When the user toggles
 * the checkbox, the inverse listener writes the new state back through setChecked. Reads and
 * writes of mDirtyFlags are guarded by synchronizing on this binding.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class TcWidgetHolidayPlannerFilterItemBindingImpl extends TcWidgetHolidayPlannerFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            //         is viewModel.setChecked((boolean) callbackArg_0)
            boolean viewModelChecked = checkbox.isChecked();
            // viewModel
            se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setChecked(boolean)
            boolean viewModelChecked1 = viewModelJavaLangObjectNull ? false : viewModelChecked;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setChecked(((boolean) (viewModelChecked1)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TcWidgetHolidayPlannerFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views: index 0 is the root LinearLayout, 1 the
        // checkbox and 2 the name text, in the order the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetHolidayPlannerFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so any pending 0x1 or 0x2 is absorbed, since
                // 0x4 already triggers every update in executeBindings.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel ViewModel) {
        // Slot 0 makes the view model's property changes arrive in onFieldChange with localFieldId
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterName = null;

        // Example: after only a 163 change the flags are 0x2. 0x2 & 0x7 is nonzero, so checked is
        // re-read and set, but 0x2 & 0x5 is zero, so the name text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterName
                        viewModelFilterName = viewModel.getFilterName();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind (0x4), which happens once from the
            // constructor, not on every view model change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelFilterName);
        }
    }

}

/*
 * Fills the local-times label from LocalTimeHeaderViewModel.getLocalTimeText(). setViewModel
 * raises bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings writes the
 * text whenever either bit is set. The view model is stored but never registered as an observable,
 * so changes inside it reach the label only after setViewModel or invalidateAll runs again.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetHolidayPlannerLocalTimesLabelBindingImpl extends TcWidgetHolidayPlannerLocalTimesLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone. mapBindings collects just the root LinearLayout at index
     * 0 and the label at index 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TcWidgetHolidayPlannerLocalTimesLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcWidgetHolidayPlannerLocalTimesLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots means nothing is observed, which is also why onFieldChange has no cases
        // and always returns false.
        super(bindingComponent, root, 0
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.localTimeLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass writes the label even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 79 is accepted; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.LocalTimeHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.holidayplanner.LocalTimeHeaderViewModel ViewModel) {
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
        java.lang.String viewModelLocalTimeText = null;
        se.ixtalin.capp.viewmodels.booking.holidayplanner.LocalTimeHeaderViewModel viewModel = mViewModel;

        // 0x3 combines the view model bit and the invalidate bit. A null view model leaves the
        // text null, so the label is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.localTimeText
                    viewModelLocalTimeText = viewModel.getLocalTimeText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.localTimeLabel.setText(viewModelLocalTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

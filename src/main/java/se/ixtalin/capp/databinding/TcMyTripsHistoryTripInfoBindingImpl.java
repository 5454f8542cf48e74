/*
 * Binds one info message row: the info text of its MyTripHistoryInfoMessageItemViewModel goes into
 * a single text view. setViewModel and whole-object change notifications set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either is set, re-reads
 * getInfoText and writes it to the text view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcMyTripsHistoryTripInfoBindingImpl extends TcMyTripsHistoryTripInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView1;

    public TcMyTripsHistoryTripInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root ConstraintLayout and index 1 the
        // TcTextView that shows the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcMyTripsHistoryTripInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, tracks the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask just as the model bit does, so overwriting any pending
                // bit loses no work.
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
        // Only variable id 79 is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryInfoMessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryInfoMessageItemViewModel ViewModel) {
        // Moves the change listener to the new model, or removes it when the model is null.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryInfoMessageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryInfoMessageItemViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change from notifyChange, causes a rebind. A
        // notification for a single property returns false, so the text does not refresh.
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
            // Taking and clearing the flags under the lock lets changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoText = null;
        se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryInfoMessageItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoText
                    viewModelInfoText = viewModel.getInfoText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, the text is set to null and the view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

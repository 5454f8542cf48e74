/*
 * Fills three number, label and divider groups from a TimerViewModel: seven strings, with the
 * divider string used for both dividers. The model is observed through local field slot 0, so
 * either a new model or a model event with field id 0 sets the 0x1L dirty bit, and invalidateAll
 * sets 0x2L. executeBindings reads and clears the flags under the lock and, when either bit is
 * set, reads every string and writes all eight text views in one pass. The spacer is captured but
 * never written.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWidgetTimerDaysAndLabelsBindingImpl extends TcWidgetTimerDaysAndLabelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spacer is located by id, and it goes into index 9; the other views fill indices
        // 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TcWidgetTimerDaysAndLabelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: index 0 is the root, 1 to 8 are the text views and 9 is the spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcWidgetTimerDaysAndLabelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices run number, label, divider per group (1,2,3 then 4,5,6), and the third group has
        // only number 7 and label 8. The parameter order differs, so each cast must stay paired
        // with its index.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (android.widget.Space) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            );
        // Every bound text view and the root have their tags cleared; the spacer, found by id, is
        // left alone.
        this.firstDivider.setTag(null);
        this.firstLabel.setTag(null);
        this.firstNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondDivider.setTag(null);
        this.secondLabel.setTag(null);
        this.secondNumber.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdNumber.setTag(null);
        // Associates this binding with the root view once the bound views are captured.
        setRootTag(root);
        // Schedules a first pass, so all eight views are set even before any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops a pending 0x1L bit, which is harmless because the 0x3L mask
                // reacts to either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 maps to setViewModel; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel ViewModel) {
        // Ties registration slot 0 to the new model, whose change events then come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the property before the rebind is requested.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True reports that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so updates arriving during
            // this pass are kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstPartLabelString = null;
        java.lang.String viewModelThirdPartLabelString = null;
        java.lang.String timerDividerString = null;
        java.lang.String viewModelSecondPartString = null;
        java.lang.String viewModelFirstPartString = null;
        java.lang.String viewModelThirdPartString = null;
        java.lang.String viewModelSecondPartLabelString = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so all seven strings
        // are read; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all seven locals stay null, and every text view is then set
                // from null.
                if (viewModel != null) {
                    // read viewModel.firstPartLabelString
                    viewModelFirstPartLabelString = viewModel.getFirstPartLabelString();
                    // read viewModel.thirdPartLabelString
                    viewModelThirdPartLabelString = viewModel.getThirdPartLabelString();
                    // read viewModel.timerDividerString
                    timerDividerString = viewModel.getTimerDividerString();
                    // read viewModel.secondPartString
                    viewModelSecondPartString = viewModel.getSecondPartString();
                    // read viewModel.firstPartString
                    viewModelFirstPartString = viewModel.getFirstPartString();
                    // read viewModel.thirdPartString
                    viewModelThirdPartString = viewModel.getThirdPartString();
                    // read viewModel.secondPartLabelString
                    viewModelSecondPartLabelString = viewModel.getSecondPartLabelString();
                }
        }
        // Same mask as the reads, so views are written only with freshly read values.
        if ((dirtyFlags & 0x3L) != 0) {

            // firstDivider and secondDivider share timerDividerString, read once above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDivider, timerDividerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelFirstPartLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNumber, viewModelFirstPartString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDivider, timerDividerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelSecondPartLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondNumber, viewModelSecondPartString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, viewModelThirdPartLabelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdNumber, viewModelThirdPartString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Copies four strings from a TimerViewModel into five text views, showing the divider string
 * twice. Unlike the footer binding, it observes the model: setViewModel registers it in local
 * field slot 0, and a change reported with field id 0 sets the 0x1L dirty bit, just as setting a
 * new model does. executeBindings then reads and clears the flags under the lock. If 0x1L or 0x2L
 * is set, it re-reads every string and writes all five views together. A null model leaves every
 * string null.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetTimerBindingImpl extends TcWidgetTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the views are mapped only into the bindings array, with no
        // includes and no id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TcWidgetTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: index 0 is the root and indices 1 to 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the model. The indices do not follow the
        // parameter order: second comes from bindings[3] and minutesSecondsDivider from
        // bindings[4], so each cast must stay paired with its index or two views get swapped.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            );
        this.first.setTag(null);
        this.firstSecondDivider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minutesSecondsDivider.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        // Associates this binding with the root view once the bound views are captured.
        setRootTag(root);
        // Schedules a first pass, which fills all five views even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops a pending 0x1L bit, which is harmless because the 0x3L mask
                // in executeBindings rebinds on either bit.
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
        // Only variable id 79 maps to setViewModel; any other id returns false.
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
        // Ties slot 0 to the new model, so that the model's later change events arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, the view model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the binding needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timerDividerString = null;
        java.lang.String viewModelSecondPartString = null;
        java.lang.String viewModelFirstPartString = null;
        java.lang.String viewModelThirdPartString = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel viewModel = mViewModel;

        // Example: a model event with field id 0 leaves the flags at 0x1; 0x1 & 0x3 = 0x1, so all
        // four strings are read. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // timerDividerString is read once here and used for both divider views below.
                if (viewModel != null) {
                    // read viewModel.timerDividerString
                    timerDividerString = viewModel.getTimerDividerString();
                    // read viewModel.secondPartString
                    viewModelSecondPartString = viewModel.getSecondPartString();
                    // read viewModel.firstPartString
                    viewModelFirstPartString = viewModel.getFirstPartString();
                    // read viewModel.thirdPartString
                    viewModelThirdPartString = viewModel.getThirdPartString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the reads, so all five views are written together and never
            // from stale locals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.first, viewModelFirstPartString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSecondDivider, timerDividerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutesSecondsDivider, timerDividerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.second, viewModelSecondPartString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.third, viewModelThirdPartString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

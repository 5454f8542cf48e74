/*
 * Keeps a progress button's root TcButton in step with a ProgressButtonViewModel. setViewModel
 * registers the model for observation, marks it dirty and requests a rebind. Each property change
 * the model reports arrives through onFieldChange and sets one bit in mDirtyFlags. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the properties whose own
 * bit, the model bit or the full-refresh bit is set, and pushes them to the button. Bit 0x20 means
 * refresh everything, and it is what invalidateAll sets.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcButton;

public class TcProgressButtonBindingImpl extends TcProgressButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with layout ids get fixed slots in the bindings array after the root at index 0:
        // text goes to index 1 and progress_indicator to index 2, which is why mapBindings is told
        // there are 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.progress_indicator, 2);
    }
    // views
    @NonNull
    private final TcButton mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Gathers the three views from root into the bindings array and hands them to the private
     * constructor.
     */
    public TcProgressButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the view model is the only one, at local id
        // 0, matching updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (se.ixtalin.capp.widget.TcButton) bindings[0];
        // Clears the tag on the captured root button; setRootTag then ties this binding to root,
        // and invalidateAll queues the first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with only the full-refresh bit 0x20. Every mask
                // tested in executeBindings contains 0x20, so each property is re-read and
                // re-applied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the executeBindings pass
            // that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is handled; any other id leaves the binding untouched and returns
        // false, and a value of another type fails the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModel) {
        // Moves observation at local field 0 to the new model, so later property notifications
        // from it reach onFieldChange; with null, the old model is no longer observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced, and since every property mask includes
            // it, all five bindings are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered model; no other local field exists, so anything else is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModel, int fieldId) {
        // Field id 0 is a change of the whole object and marks the model bit; each specific id
        // sets the single bit the flag mapping below gives its property, for example 183 sets 0x2,
        // the btnContentDescription bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change is relevant, so a rebind follows;
            // unknown ids return false and cause nothing.
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 136) {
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
        synchronized(this) {
            // The flags are copied and reset while holding the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgress = false;
        java.lang.String viewModelText = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelBtnContentDescription = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3f covers every defined bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20 | 0x4 | 0x1: loading is re-read only on full refresh, a new model or a
            // progress change, so a text-only change (0x8) skips it.
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.btnContentDescription
                        viewModelBtnContentDescription = viewModel.getBtnContentDescription();
                    }
            }
            // One listener object is kept and pointed at the current model on each rebind; when
            // the model is null this local stays null, and the button's click listener is cleared
            // below.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // With a null model the locals keep their defaults (null text and description,
            // progress false, enabled false), and those defaults are applied below.
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.isEnabled();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelBtnContentDescription);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView0.setLoading(viewModelProgress);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView0.setText(viewModelText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setEnabled(viewModelEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each rebind that touches
         * the listener.
         */
        private se.ixtalin.capp.viewmodels.ProgressButtonViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.ProgressButtonViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.btnContentDescription
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): viewModel.enabled
        flag 5 (0x20L): null
    flag mapping end*/
}

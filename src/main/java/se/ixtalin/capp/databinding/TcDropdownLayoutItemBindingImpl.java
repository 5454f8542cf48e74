/*
 * Binds a dropdown view model to a titled spinner. It sets the title text, the spinner's enabled
 * state, its listeners, adapter and selected position, and a content description looked up from a
 * string resource id. The view model itself is registered as the single observed field, so any
 * change it reports with field id 0 triggers a full rebind. setViewModel and invalidateAll each
 * set a bit inside the 0x3 mask. executeBindings then takes and clears the flags, reads every
 * property in one go, and applies them to the spinner and the title.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.profile.edit.DropDownViewModel;

public class TcDropdownLayoutItemBindingImpl extends TcDropdownLayoutItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView2;

    public TcDropdownLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root layout at index 0, the title at 1 and the spinner at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcDropdownLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 holds the observation of the view model itself.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first bind runs with whatever view model is set by then, or with the null defaults
        // if none is set.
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
        if (79 == variableId) {
            setViewModel((DropDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DropDownViewModel ViewModel) {
        // The registration is updated before the field is assigned, so observation moves from the
        // old view model to the new one; a null model leaves slot 0 unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so every property is read again from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DropDownViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DropDownViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; a change under any other
        // property id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        android.widget.SpinnerAdapter viewModelGetAdapterGetContext = null;
        java.lang.CharSequence viewModelHint = null;
        android.widget.AdapterView.OnItemSelectedListener viewModelOnItemSelectedListener = null;
        boolean viewModelIsEnabled = false;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        java.lang.String viewModelContentDescriptionGetStringRootContext = null;
        // With a null view model these defaults apply: no hint, adapter or listeners, position 0,
        // disabled, and a content-description id of 0 that is still passed to
        // StringUtils.getString.
        int viewModelSelectedCountryPosition = 0;
        int viewModelContentDescription = 0;
        se.ixtalin.capp.viewmodels.profile.edit.DropDownViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // The adapter is fetched again from the view model on every pass, using the root
                // view's context.
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                    // read viewModel.getAdapter(getRoot().getContext())
                    viewModelGetAdapterGetContext = viewModel.getAdapter(getRoot().getContext());
                    // read viewModel.onItemSelectedListener
                    viewModelOnItemSelectedListener = viewModel.getOnItemSelectedListener();
                    // read viewModel.onTouchListener
                    viewModelOnTouchListener = viewModel.getOnTouchListener();
                    // read viewModel.selectedCountryPosition
                    viewModelSelectedCountryPosition = viewModel.getSelectedCountryPosition();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.enabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }


                // read se.ixtalin.capp.util.StringUtils.getString(getRoot().getContext(), viewModel.contentDescription)
                viewModelContentDescriptionGetStringRootContext = se.ixtalin.capp.util.StringUtils.getString(getRoot().getContext(), viewModelContentDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription is only called on API level 4 and above; below that the
            // spinner keeps its previous description.
            if (getBuildSdkInt() >= 4) {

                this.mboundView2.setContentDescription(viewModelContentDescriptionGetStringRootContext);
            }
            // The enabled state goes through the app's TcBindingAdapters.setSpinner instead of a
            // direct call on the spinner.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSpinner(this.mboundView2, viewModelIsEnabled);
            this.mboundView2.setOnItemSelectedListener(viewModelOnItemSelectedListener);
            this.mboundView2.setOnTouchListener(viewModelOnTouchListener);
            // Adapter and position are handed over in one call, so the position is applied
            // together with the adapter fetched in the same pass.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSelectedItemPosition(this.mboundView2, viewModelGetAdapterGetContext, viewModelSelectedCountryPosition);
            // The model's hint is shown as the title text, and it is cleared when the model is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

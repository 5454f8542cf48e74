/*
 * Keeps a checkbox row in step with a RadiobuttonViewModel and forwards clicks to it. setViewModel
 * and change events from the observed view model only set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings then pushes the title, enabled state, content description and
 * checked state to the views. Bit 0x1 refreshes all view values from the view model, and bit 0x2
 * refreshes only the checked state. Bit 0x4, set by invalidateAll, also attaches the two click
 * listeners, both of which end in the view model's onChecked.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcSingleRadiobuttonLayoutItemBindingImpl extends TcSingleRadiobuttonLayoutItemBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public TcSingleRadiobuttonLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are collected: index 0 is the root ConstraintLayout, 1 the checkbox
        // and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcSingleRadiobuttonLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used in setViewModel for the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.labelFirst.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 2);
        // The numbers given here come back as sourceId in _internalCallbackOnClick: the checkbox
        // listener carries 1 and the label listener carries 2.
        mCallback46 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x7, 0x5 and 0x4 masks, so a full invalidate redoes every
                // view value and reattaches both listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false and changes nothing.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel ViewModel) {
        // Registering moves slot 0's listener from the old view model to the new one, so property
        // changes from a replaced view model stop marking this binding dirty.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty (bit 0x1). Field id 168 sets bit 0x2, which
        // in executeBindings only reaches the checked-state update. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTitleViewModelGetContentDescription = null;
        boolean viewModelSelected = false;
        boolean viewModelIsEnabled = false;
        se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel viewModel = mViewModel;
        // Defaults used when viewModel is null: no title, disabled views, an unchecked box and
        // content description id 0.
        int viewModelGetContentDescription = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a change with field id 168 leaves only 0x2 set. Since 0x2 & 0x5 is 0, the
            // title, enabled state and content description are skipped, while the 0x7 check still
            // rereads isSelected and updates the checkbox.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.isEnabled()
                        viewModelIsEnabled = viewModel.isEnabled();
                        // read viewModel.contentDescription
                        viewModelGetContentDescription = viewModel.getContentDescription();
                    }


                    // read StringUtils.getString(getRoot().getContext(), viewModelGetContentDescription)
                    viewModelTitleViewModelGetContentDescription = se.ixtalin.capp.util.StringUtils.getString(getRoot().getContext(), viewModelGetContentDescription);
            }

                    // isSelected is read for any dirty bit, because the checked state depends on
                    // both the view model reference and its selected field.
                    if (viewModel != null) {
                        // read viewModel.isSelected()
                        viewModelSelected = viewModel.isSelected();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkbox.setEnabled(viewModelIsEnabled);
            this.labelFirst.setEnabled(viewModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirst, viewModelTitle);
            if (getBuildSdkInt() >= 4) {
                this.checkbox.setContentDescription(viewModelTitleViewModelGetContentDescription);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelSelected);
        }
        // Listeners are attached only on a full invalidate. They read mViewModel at click time, so
        // replacing the view model needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkbox.setOnClickListener(mCallback46);
            this.labelFirst.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works from the single local copy of mViewModel, so a setViewModel on another thread
        // cannot turn it null between the null check and the call. Both source ids call onChecked,
        // and a click with no view model does nothing.
        switch(sourceId) {
            case 1: 
                {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.onChecked();
                    }
                    break;
                }
            case 2: 
                {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.onChecked();
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selected
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a PersonalizedPromotionSectionHeader view model to a single TcTextView, pushing its header
 * text and text size into that view. Setting the view model, or a change the view model reports,
 * raises bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2; either path ends in
 * requestRebind. executeBindings later takes and clears those bits under the object lock before it
 * reads the view model. The view model is registered in observer slot 0, so its notifications
 * arrive through onFieldChange and onChangeViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcPersonalizedPromotionSectionHeaderBindingImpl extends TcPersonalizedPromotionSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView headerText;

    public TcPersonalizedPromotionSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of length 1; there are no included
        // layouts and no id-only views, so index 0 is the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.headerText = (se.ixtalin.capp.widget.TcTextView) bindings[0];
        this.headerText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, and also replaces the all-ones initial value of mDirtyFlags
        // with 0x2.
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
        // 79 is the binding id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader ViewModel) {
        // Moves the observer in slot 0 to the new view model, so that model's later change
        // notifications reach onFieldChange.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed; other field ids return
            // false and schedule nothing here.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives while the
            // view is being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTextSize = null;
        se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader viewModel = mViewModel;
        java.lang.String viewModelHeader = null;

        // Mask 0x3 covers both the view-model bit and the invalidate-all bit. With a null view
        // model both locals stay null and are still written to the view; for example, the header
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeader);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextSize(this.headerText, viewModelTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

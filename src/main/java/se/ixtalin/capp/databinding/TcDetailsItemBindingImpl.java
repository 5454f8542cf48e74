/*
 * Binds a details view model to a row with an icon and two text views. It observes two LiveData
 * sources from the model: an icon bitmap and a details item that supplies the action label and
 * description. Each source is registered in its own local field slot, so a change to either marks
 * only its own dirty bit. executeBindings then uses two masks to refresh the icon and the texts
 * separately. Replacing the view model or invalidating sets bits that both masks cover, which
 * rereads and re-registers both sources.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.presentation.viewmodel.details.DetailsViewModel;

public class TcDetailsItemBindingImpl extends TcDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TcDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root layout at index 0, the icon at 1, the description at
        // 2 and the action at 3, matching the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves local field slots 0 and 1, used for the icon LiveData and the
        // details LiveData in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.detailAction.setTag(null);
        this.detailDescription.setTag(null);
        this.detailIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass run both branches of executeBindings, so both LiveData sources are
        // registered from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the icon mask 0xd and the text mask 0xe, so invalidating
                // refreshes the icon, the action label and the description.
                mDirtyFlags = 0x8L;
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
        // Only variable id 79 is accepted, the id setViewModel announces; any other id returns
        // false.
        if (79 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model rereads both LiveData getters and moves
            // both registrations to the new sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id names the LiveData that emitted: 0 for the icon, 1 for the details;
        // any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsIcon((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.info.DetailsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailsIcon(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelDetailsIcon, int fieldId) {
        // The 0x1 bit falls only in the icon mask. Example: the icon emits, so dirty is 0x1; 0x1 &
        // 0xd = 0x1 rebinds the icon, and 0x1 & 0xe = 0 skips the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.info.DetailsItem> ViewModelDetails, int fieldId) {
        // Bit 0x2 falls only in the text mask 0xe, so a new details value refreshes the action
        // label and description and leaves the icon alone.
        if (fieldId == 0) {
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
            // The snapshot is taken and cleared under the lock, so an emission during binding sets
            // a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailsGetActionLabel = null;
        android.graphics.Bitmap viewModelDetailsIconGetValue = null;
        DetailsViewModel viewModel = mViewModel;
        se.ixtalin.capp.presentation.model.booking.info.DetailsItem viewModelDetailsGetValue = null;
        java.lang.String viewModelDetailsGetDescription = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelDetailsIcon = null;
        androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.info.DetailsItem> viewModelDetails = null;

        // 0xf covers all four bits, so any pending change enters here; the inner masks then choose
        // which sources to read again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsIcon
                        viewModelDetailsIcon = viewModel.getDetailsIcon();
                    }
                    // Runs even when the source is null, so slot 0 always tracks the current view
                    // model's icon LiveData, or none.
                    updateLiveDataRegistration(0, viewModelDetailsIcon);


                // A null source or a LiveData without a value leaves the bitmap null, and that
                // null is still handed to the image adapter.
                if (viewModelDetailsIcon != null) {
                    // read viewModel.detailsIcon.getValue()
                    viewModelDetailsIconGetValue = viewModelDetailsIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateLiveDataRegistration(1, viewModelDetails);


                if (viewModelDetails != null) {
                    // read viewModel.details.getValue()
                    viewModelDetailsGetValue = viewModelDetails.getValue();
                }


                // Until the details LiveData holds a value, both strings stay null and the two
                // text views are cleared.
                if (viewModelDetailsGetValue != null) {
                    // read viewModel.details.getValue().getActionLabel()
                    viewModelDetailsGetActionLabel = viewModelDetailsGetValue.getActionLabel();
                    // read viewModel.details.getValue().getDescription()
                    viewModelDetailsGetDescription = viewModelDetailsGetValue.getDescription();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailAction, viewModelDetailsGetActionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailDescription, viewModelDetailsGetDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon goes through the app's own ImageViewBindingAdapter, which receives the
            // bitmap on every icon or full rebind, even when it is null.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.detailIcon, viewModelDetailsIconGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailsIcon
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

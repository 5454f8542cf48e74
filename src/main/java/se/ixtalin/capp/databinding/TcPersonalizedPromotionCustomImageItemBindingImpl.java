/*
 * Keeps a RelativeLayout and the ResizableImageView inside it in step with a
 * PersonalizedPromotionCustomImageItem. setViewModel and whole-object change callbacks from the
 * model set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the image URL, aspect ratio, image loader and click target from the
 * model, and writes them to the two views. Clicks on the root layout reach the model through one
 * reused OnClickListenerImpl.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionCustomImageItem;
import se.ixtalin.capp.widget.ResizableImageView;

public class TcPersonalizedPromotionCustomImageItemBindingImpl extends TcPersonalizedPromotionCustomImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views that carry only an id, so mapBindings
        // collects just the views tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ResizableImageView mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnElementClickedAndroidViewViewOnClickListener;

    public TcPersonalizedPromotionCustomImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array mapBindings fills: slot 0 holds the root layout and slot 1
        // the image view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionCustomImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) for the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so the view's tag is free once mapping
        // is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ResizableImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so later lookups from the root find this instance.
        setRootTag(root);
        // Forces a first full pass so the views get written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for no variable; on its own it still passes the 0x3 mask in
                // executeBindings, so the next pass rewrites every view from whatever mViewModel
                // holds.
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
        // Only id 79 is handled, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false and changes nothing. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (79 == variableId) {
            setViewModel((PersonalizedPromotionCustomImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalizedPromotionCustomImageItem ViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so onFieldChange
        // hears from the current model only; null just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending: 0x2 left by invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false, so no rebind
                // is requested.
                return onChangeViewModel((PersonalizedPromotionCustomImageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalizedPromotionCustomImageItem ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification for one named
        // property returns false and the views are not refreshed.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        float viewModelAspectRatio = 0;
        PersonalizedPromotionCustomImageItem viewModel = mViewModel;
        TcImageLoader viewModelImageLoader = null;
        OnClickListenerImpl viewModelOnElementClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both the model bit and the invalidate bit. With a null model every local
        // keeps its default: null URL and loader, aspect ratio 0 and no listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.aspectRatio
                    viewModelAspectRatio = viewModel.getAspectRatio();
                    // read viewModel.onElementClicked(_internalCallbackOnClick)
                    viewModelOnElementClickedAndroidViewViewOnClickListener = (((mViewModelOnElementClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnElementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnElementClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener when the model is null.
            this.mboundView0.setOnClickListener(viewModelOnElementClickedAndroidViewViewOnClickListener);
            this.mboundView1.setAspectRatio(viewModelAspectRatio);
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, viewModelImageUrl, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model the click is forwarded to; replaced on every bound pass instead of
         * allocating a new listener.
         */
        private PersonalizedPromotionCustomImageItem value;
        public OnClickListenerImpl setValue(PersonalizedPromotionCustomImageItem value) {
            this.value = value;
            // Returning null for a null model means a view never receives a listener whose value
            // is null, so onClick never dereferences null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onElementClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

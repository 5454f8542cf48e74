/*
 * Binds a PersonalizedPromotionDynamicSinglePushItem to a LinearLayout holding a background image,
 * a concept logo image and three text views for caption, title and rating. setViewModel and
 * whole-object change callbacks from the model set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears those bits under the lock, reads every value from the
 * model in one block and writes them in a second: the background and logo are loaded through the
 * model's image loader, the logo also gets padding, visibility and height, and each text view gets
 * its text and visibility. Clicks on the root layout are forwarded to the model.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionDynamicSinglePushItem;
import se.ixtalin.capp.widget.TcTextView;

public class TcPersonalizedPromotionDynamicSinglePushItemBindingImpl extends TcPersonalizedPromotionDynamicSinglePushItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so only views tagged for binding are
        // collected.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TcTextView mboundView3;
    @NonNull
    private final TcTextView mboundView4;
    @NonNull
    private final TcTextView mboundView5;
    // variables
    private OnClickListenerImpl mViewModelOnElementClickedAndroidViewViewOnClickListener;

    public TcPersonalizedPromotionDynamicSinglePushItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the binding array: slot 0 is the root LinearLayout, slots 1 and 2 the
        // two image views, and slots 3 to 5 the three text views, as the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionDynamicSinglePushItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, the one updateRegistration(0, ...) uses for the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TcTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TcTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TcTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates the root view with this binding so lookups from the root return it.
        setRootTag(root);
        // Ensures the first pass writes every view even with no model set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for no variable; it alone passes the 0x3 mask, so a full pass runs
                // with the current mViewModel, null or not.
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
        // Id 79 is the only one accepted, matching notifyPropertyChanged in setViewModel; other
        // ids return false. A value of another type fails the cast with ClassCastException.
        if (79 == variableId) {
            setViewModel((PersonalizedPromotionDynamicSinglePushItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalizedPromotionDynamicSinglePushItem ViewModel) {
        // Unregisters the previous model's listener and registers one on the new model in slot 0;
        // null only removes the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR preserves pending bits, so 0x2 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the variable changed; the views are updated later by the
        // scheduled executeBindings, not here.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only one registered; others return false, which requests no rebind.
            case 0 :
                return onChangeViewModel((PersonalizedPromotionDynamicSinglePushItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalizedPromotionDynamicSinglePushItem ViewModel, int fieldId) {
        // Only a whole-object change marks the model dirty; notifications for individual
        // properties return false and leave the views as they are.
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
            // Taking and clearing under the lock means changes arriving mid-pass set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null these defaults are written: visibilities 0, which is
        // View.VISIBLE, null texts and image URLs, padding 0, and height 0 passed to
        // setLayoutHeight.
        int viewModelCaptionVisibility = 0;
        java.lang.String viewModelConceptLogo = null;
        int viewModelConceptLogoHeight = 0;
        int viewModelTitleVisibility = 0;
        java.lang.String viewModelCaption = null;
        int viewModelConceptLogoVisibility = 0;
        // A single read of mViewModel keeps both blocks working on the same model.
        PersonalizedPromotionDynamicSinglePushItem viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelRatingVisibility = 0;
        TcImageLoader viewModelImageLoader = null;
        OnClickListenerImpl viewModelOnElementClickedAndroidViewViewOnClickListener = null;
        int viewModelConceptLogoPadding = 0;
        java.lang.String viewModelRating = null;
        java.lang.String viewModelBackgroundHref = null;

        // Any pending bit in 0x3 rereads every value; there is no per-property path, so one change
        // refreshes all six views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.captionVisibility
                    viewModelCaptionVisibility = viewModel.getCaptionVisibility();
                    // read viewModel.conceptLogo
                    viewModelConceptLogo = viewModel.getConceptLogo();
                    // read viewModel.conceptLogoHeight
                    viewModelConceptLogoHeight = viewModel.getConceptLogoHeight();
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.caption
                    viewModelCaption = viewModel.getCaption();
                    // read viewModel.conceptLogoVisibility
                    viewModelConceptLogoVisibility = viewModel.getConceptLogoVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.ratingVisibility
                    viewModelRatingVisibility = viewModel.getRatingVisibility();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.onElementClicked(_internalCallbackOnClick)
                    viewModelOnElementClickedAndroidViewViewOnClickListener = (((mViewModelOnElementClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnElementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnElementClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.conceptLogoPadding
                    viewModelConceptLogoPadding = viewModel.getConceptLogoPadding();
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                    // read viewModel.backgroundHref
                    viewModelBackgroundHref = viewModel.getBackgroundHref();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener, as when the model is null, removes any previous one.
            this.mboundView0.setOnClickListener(viewModelOnElementClickedAndroidViewViewOnClickListener);
            // The background image and the concept logo share the model's image loader.
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, viewModelBackgroundHref, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
            // One padding value is applied to the logo's left and top only; its right and bottom
            // padding keep what the layout set.
            ViewBindingAdapter.setPaddingLeft(this.mboundView2, viewModelConceptLogoPadding);
            ViewBindingAdapter.setPaddingTop(this.mboundView2, viewModelConceptLogoPadding);
            this.mboundView2.setVisibility(viewModelConceptLogoVisibility);
            ImageViewBindingAdapter.setLayoutHeight(this.mboundView2, viewModelConceptLogoHeight);
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, viewModelConceptLogo, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
            // Each text view takes its text and its own visibility from the model, so caption,
            // title and rating can be hidden independently.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCaption);
            this.mboundView3.setVisibility(viewModelCaptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
            this.mboundView4.setVisibility(viewModelTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRating);
            this.mboundView5.setVisibility(viewModelRatingVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks go to; replaced on every bound pass so one listener instance is reused.
         */
        private PersonalizedPromotionDynamicSinglePushItem value;
        public OnClickListenerImpl setValue(PersonalizedPromotionDynamicSinglePushItem value) {
            this.value = value;
            // Returns null for a null model, so a view never carries a listener whose onClick
            // would dereference null.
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

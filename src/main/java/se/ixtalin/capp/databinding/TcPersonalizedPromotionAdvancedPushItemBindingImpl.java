/*
 * Binds one promotion push item to eight views: a clickable outer row, a background image, a logo
 * image, a row holding two tape labels, and two header labels. Calling setViewModel directly or
 * through setVariable registers the item for change events, sets dirty bit 0x1 and asks for a
 * rebind. invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings takes and
 * clears the flags under the lock, reads every value from the item once and then writes all of
 * them to the views. A change event with field id 0 sets bit 0x1 again, so every view is written
 * once more.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import se.ixtalin.capp.helpers.TcImageLoader;

public class TcPersonalizedPromotionAdvancedPushItemBindingImpl extends TcPersonalizedPromotionAdvancedPushItemBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds just the
     * eight bound views, by index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView4;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView5;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView6;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView7;
    /**
     * One listener object is kept across rebinds: executeBindings creates it the first time it is
     * needed and afterwards only changes the item it forwards to.
     */
    private OnClickListenerImpl mViewModelOnElementClickedAndroidViewViewOnClickListener;

    public TcPersonalizedPromotionAdvancedPushItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of eight views indexed 0 to 7, and the private constructor
        // casts them in that order, so the count must match the bound views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionAdvancedPushItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local slot, slot 0, which setViewModel
        // uses for the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (se.ixtalin.capp.widget.TcTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (se.ixtalin.capp.widget.TcTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (se.ixtalin.capp.widget.TcTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (se.ixtalin.capp.widget.TcTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The constructor starts with bit 0x2 set, so the first executeBindings writes every view
        // even before an item is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This line assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless
        // because 0x2 alone already passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, 0x1 or 0x2, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem ViewModel) {
        // The new item goes into local slot 0 in place of the previous one, so onFieldChange hears
        // only from the current item.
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
        // Slot 0 is the only registered observable, so any other slot id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem ViewModel, int fieldId) {
        // Only field id 0 marks the item dirty; events with any other field id return false and
        // leave the views as they are until something else sets a dirty bit.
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
        // The flags are read and zeroed under one lock, so a change that arrives while the views
        // are being set lands in the cleared field and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the item is null, the views receive these defaults: null texts and images, no click
        // listener, and 0 for every int, which as a visibility is View.VISIBLE.
        int viewModelTapesGravityGetGravity = 0;
        java.lang.String viewModelBackgroundHref = null;
        java.lang.String viewModelConceptLogo = null;
        android.text.Spannable viewModelHeader1Text = null;
        int viewModelConceptLogoHeight = 0;
        int viewModelConceptLogoPadding = 0;
        java.lang.String viewModelTape2Text = null;
        int viewModelTape2BackgroundColor = 0;
        int viewModelTape1Visibility = 0;
        int viewModelHeader1Visibility = 0;
        se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes.TapesGravityInterface viewModelTapesGravity = null;
        int viewModelTape2Visibility = 0;
        java.lang.String viewModelTape1Text = null;
        android.text.Spannable viewModelHeader2Text = null;
        int viewModelTape1BackgroundColor = 0;
        int viewModelTapesPadding = 0;
        int viewModelTape1TextColor = 0;
        int viewModelIsTapesVisible = 0;
        int viewModelConceptLogoVisibility = 0;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        int viewModelTape2TextColor = 0;
        int viewModelHeader2Visibility = 0;
        android.view.View.OnClickListener viewModelOnElementClickedAndroidViewViewOnClickListener = null;
        // The item is read into a local once, so every read in this pass uses the same object even
        // if setViewModel runs meanwhile.
        se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem viewModel = mViewModel;

        // Mask 0x3 covers both dirty bits, so this block runs on every pass that has work to do.
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so every getter is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, even for views whose value has not changed.
                // The cached OnClickListenerImpl receives the current item through setValue, and
                // because the item is non-null here, setValue returns the listener itself.
                if (viewModel != null) {
                    // read viewModel.isTapesVisible()
                    viewModelIsTapesVisible = viewModel.isTapesVisible();
                    // read viewModel.getBackgroundHref()
                    viewModelBackgroundHref = viewModel.getBackgroundHref();
                    // read viewModel.getTape1TextColor()
                    viewModelTape1TextColor = viewModel.getTape1TextColor();
                    // read viewModel.getTapesGravity()
                    viewModelTapesGravity = viewModel.getTapesGravity();
                    // read viewModel.getTape1Visibility()
                    viewModelTape1Visibility = viewModel.getTape1Visibility();
                    // read viewModel.getHeader1Visibility()
                    viewModelHeader1Visibility = viewModel.getHeader1Visibility();
                    // read viewModel.getConceptLogoVisibility()
                    viewModelConceptLogoVisibility = viewModel.getConceptLogoVisibility();
                    // read viewModel.getConceptLogo()
                    viewModelConceptLogo = viewModel.getConceptLogo();
                    // read viewModel.getHeader2Visibility()
                    viewModelHeader2Visibility = viewModel.getHeader2Visibility();
                    // read viewModel.getHeader1Text()
                    viewModelHeader1Text = viewModel.getHeader1Text();
                    // read viewModel.getTape2Visibility()
                    viewModelTape2Visibility = viewModel.getTape2Visibility();
                    // read viewModel.getHeader2Text()
                    viewModelHeader2Text = viewModel.getHeader2Text();
                    // read viewModel.getTape1BackgroundColor()
                    viewModelTape1BackgroundColor = viewModel.getTape1BackgroundColor();
                    // read viewModel.getTape2Text()
                    viewModelTape2Text = viewModel.getTape2Text();
                    // read viewModel.getTape2TextColor()
                    viewModelTape2TextColor = viewModel.getTape2TextColor();
                    // read viewModel::onElementClicked
                    viewModelOnElementClickedAndroidViewViewOnClickListener = (((mViewModelOnElementClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnElementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnElementClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getConceptLogoPadding()
                    viewModelConceptLogoPadding = viewModel.getConceptLogoPadding();
                    // read viewModel.getTape2BackgroundColor()
                    viewModelTape2BackgroundColor = viewModel.getTape2BackgroundColor();
                    // read viewModel.getImageLoader()
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.getTapesPadding()
                    viewModelTapesPadding = viewModel.getTapesPadding();
                    // read viewModel.getConceptLogoHeight()
                    viewModelConceptLogoHeight = viewModel.getConceptLogoHeight();
                    // read viewModel.getTape1Text()
                    viewModelTape1Text = viewModel.getTape1Text();
                }
                // Gravity stays 0 when the item or its tapes gravity is null, and mboundView3 then
                // gets gravity 0 from both calls below.
                if(viewModelTapesGravity != null) {
                    // read viewModel.tapesGravity.gravity
                    viewModelTapesGravityGetGravity = viewModelTapesGravity.getGravity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from the whole row.
            this.mboundView0.setOnClickListener(viewModelOnElementClickedAndroidViewViewOnClickListener);
            // Both images load through the item's image loader with 0, 0 and no callback: the
            // background goes to mboundView1 and the concept logo to mboundView2.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, viewModelBackgroundHref, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
            // The logo's height and padding are set before its visibility and image load, and one
            // padding value is used for both the left and top padding.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setLayoutHeight(this.mboundView2, viewModelConceptLogoHeight);
            ViewBindingAdapter.setPaddingLeft(this.mboundView2, viewModelConceptLogoPadding);
            ViewBindingAdapter.setPaddingTop(this.mboundView2, viewModelConceptLogoPadding);
            this.mboundView2.setVisibility(viewModelConceptLogoVisibility);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, viewModelConceptLogo, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
            // The single gravity value is passed both to TcBindingAdapters.setLayoutGravity and to
            // the tape row's own setGravity.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setLayoutGravity(this.mboundView3, viewModelTapesGravityGetGravity);
            this.mboundView3.setGravity(viewModelTapesGravityGetGravity);
            ViewBindingAdapter.setPaddingTop(this.mboundView3, viewModelTapesPadding);
            this.mboundView3.setVisibility(viewModelIsTapesVisible);
            // Each tape's background colour int is turned into a drawable by
            // Converters.convertColorToDrawable; tape 1 is mboundView4 and tape 2 is mboundView5.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(viewModelTape1BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTape1Text);
            this.mboundView4.setTextColor(viewModelTape1TextColor);
            this.mboundView4.setVisibility(viewModelTape1Visibility);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(viewModelTape2BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTape2Text);
            this.mboundView5.setTextColor(viewModelTape2TextColor);
            this.mboundView5.setVisibility(viewModelTape2Visibility);
            // The two headers take Spannable text, so any spans the item puts in header 1 and
            // header 2 reach mboundView6 and mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelHeader1Text);
            this.mboundView6.setVisibility(viewModelHeader1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelHeader2Text);
            this.mboundView7.setVisibility(viewModelHeader2Visibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the item the row's clicks go to, replaced on every pass that has a non-null
         * item.
         */
        private se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem value) {
            this.value = value;
            // Returning null for a null item lets executeBindings clear the row's listener instead
            // of installing one with no item behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The click and the tapped view are handed to the item stored by the last rebind.
            this.value.onElementClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

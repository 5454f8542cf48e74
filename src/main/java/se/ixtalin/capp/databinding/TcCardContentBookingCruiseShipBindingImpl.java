/*
 * Binds a CruiseShipViewModel to the cruise ship card views. setViewModel stores the model,
 * registers it for change notifications and marks it dirty; executeBindings later reads every
 * getter of the model and pushes texts, visibilities, the rating, the image and three click
 * handlers onto the views. The shared state is mDirtyFlags, where bit 0x1 records a model change
 * and bit 0x2 a full invalidation; every change to it happens under the instance lock, and
 * executeBindings clears it in one step before reading the model.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;

public class TcCardContentBookingCruiseShipBindingImpl extends TcCardContentBookingCruiseShipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots after the bound views in
        // slots 0 to 13, which is why mapBindings is given an array of 17 slots to reach index 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_divider, 14);
        sViewsWithIds.put(R.id.image_calendar, 15);
        sViewsWithIds.put(R.id.imageRooms, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Text view in slot 7 that shows the cabin string; it has no public field, so only this class
     * reaches it.
     */
    @NonNull
    private final TcTextView mboundView7;
    // variables
    private OnClickListenerImpl mViewModelOnShareClickedAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on first use in executeBindings and then reused, with
     * setValue pointing them at the current model.
     */
    private OnClickListenerImpl1 mViewModelOnReadMoreClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnGalleryClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The bindings array holds the 17 views found in root: indexes 0 to 13 from the layout's
     * binding tags and 14 to 16 from sViewsWithIds.
     */
    public TcCardContentBookingCruiseShipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TcCardContentBookingCruiseShipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[10]
            , (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.RatingView) bindings[3]
            , (android.view.View) bindings[12]
            , (se.ixtalin.capp.widget.ResizableImageView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Clears the marker tag each bound view carried for the lookup done by mapBindings; the
        // three views found only by id are left as they are.
        this.areaAndCountry.setTag(null);
        this.cruiseDates.setTag(null);
        this.cruiseReadMore.setTag(null);
        this.layoutCheckinDates.setTag(null);
        this.layoutRooms.setTag(null);
        this.linkImages.setTag(null);
        this.linkShare.setTag(null);
        this.linksContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (se.ixtalin.capp.widget.TcTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.rating.setTag(null);
        this.readMoreDivider.setTag(null);
        this.tcMainImageCruiseShip.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and requests a rebind, so the
        // views get their first values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices here, since executeBindings tests the mask 0x3 and
                // rereads the whole model for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, that is between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel ViewModel) {
        // Registers the new model in observable slot 0 so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings takes, so a change made during
            // binding is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 79 changed, then asks for a rebind; the
        // views themselves are updated later, in executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; any other id returns false and
        // sets no flag.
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
        // Takes and clears the flags in one locked step; a change arriving after this sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or 0f; when the model is null these defaults reach the
        // views, so texts and listeners are cleared, the rating is 0 and every visibility is 0,
        // which is View.VISIBLE.
        android.view.View.OnClickListener viewModelOnReadMoreClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAreaAndCountry = null;
        java.lang.String viewModelImageUrl = null;
        int viewModelCabinVisibility = 0;
        java.lang.String viewModelShareButtonTitle = null;
        java.lang.String viewModelCruiseDateString = null;
        int viewModelGalleryVisibility = 0;
        int viewModelCruiseDateVisibility = 0;
        java.lang.String viewModelShipName = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        java.lang.String viewModelViewGalleryTitle = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel viewModel = mViewModel;
        java.lang.String viewModelCabinString = null;
        android.view.View.OnClickListener viewModelOnShareClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnGalleryClickedAndroidViewViewOnClickListener = null;
        int viewModelFooterVisibility = 0;
        java.lang.String viewModelReadMoreTitle = null;
        int viewModelRatingVisibility = 0;
        int viewModelReadMoreVisibility = 0;
        float viewModelRating = 0f;
        int viewModelShareVisibility = 0;

        // Mask 0x3 covers both flag bits, so 0x1 from setViewModel or onChangeViewModel and 0x2
        // from invalidateAll each lead to the same full reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is built once and reused; setValue points it at the current model
                // and returns it, so the views keep the same listener objects across rebinds.
                if (viewModel != null) {
                    // read viewModel::onShareClicked
                    viewModelOnShareClickedAndroidViewViewOnClickListener = (((mViewModelOnShareClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.cabinString
                    viewModelCabinString = viewModel.getCabinString();
                    // read viewModel::onReadMoreClicked
                    viewModelOnReadMoreClickedAndroidViewViewOnClickListener = (((mViewModelOnReadMoreClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReadMoreClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnReadMoreClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.ratingVisibility
                    viewModelRatingVisibility = viewModel.getRatingVisibility();
                    // read viewModel.footerVisibility
                    viewModelFooterVisibility = viewModel.getFooterVisibility();
                    // read viewModel.shareButtonTitle
                    viewModelShareButtonTitle = viewModel.getShareButtonTitle();
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                    // read viewModel::onGalleryClicked
                    viewModelOnGalleryClickedAndroidViewViewOnClickListener = (((mViewModelOnGalleryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnGalleryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnGalleryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.readMoreVisibility
                    viewModelReadMoreVisibility = viewModel.getReadMoreVisibility();
                    // read viewModel.cabinVisibility
                    viewModelCabinVisibility = viewModel.getCabinVisibility();
                    // read viewModel.areaAndCountry
                    viewModelAreaAndCountry = viewModel.getAreaAndCountry();
                    // read viewModel.cruiseDateString
                    viewModelCruiseDateString = viewModel.getCruiseDateString();
                    // read viewModel.galleryVisibility
                    viewModelGalleryVisibility = viewModel.getGalleryVisibility();
                    // read viewModel.shipName
                    viewModelShipName = viewModel.getShipName();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.viewGalleryTitle
                    viewModelViewGalleryTitle = viewModel.getViewGalleryTitle();
                    // read viewModel.cruiseDateVisibility
                    viewModelCruiseDateVisibility = viewModel.getCruiseDateVisibility();
                    // read viewModel.shareVisibility
                    viewModelShareVisibility = viewModel.getShareVisibility();
                    // read viewModel.readMoreTitle
                    viewModelReadMoreTitle = viewModel.getReadMoreTitle();
                }
        }
        // Writes every value even if unchanged, so each rebind resets all views from the values
        // read above.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.areaAndCountry, viewModelAreaAndCountry);
            TextViewBindingAdapter.setText(this.cruiseDates, viewModelCruiseDateString);
            // With no model the listener is null, which removes any earlier click handler from the
            // button.
            this.cruiseReadMore.setOnClickListener(viewModelOnReadMoreClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.cruiseReadMore, viewModelReadMoreTitle);
            // readMoreVisibility also drives readMoreDivider further down, so the button and its
            // divider show and hide together.
            this.cruiseReadMore.setVisibility(viewModelReadMoreVisibility);
            this.layoutCheckinDates.setVisibility(viewModelCruiseDateVisibility);
            this.layoutRooms.setVisibility(viewModelCabinVisibility);
            TextViewBindingAdapter.setText(this.linkImages, viewModelViewGalleryTitle);
            this.linkImages.setOnClickListener(viewModelOnGalleryClickedAndroidViewViewOnClickListener);
            this.linkImages.setVisibility(viewModelGalleryVisibility);
            TextViewBindingAdapter.setText(this.linkShare, viewModelShareButtonTitle);
            this.linkShare.setOnClickListener(viewModelOnShareClickedAndroidViewViewOnClickListener);
            this.linkShare.setVisibility(viewModelShareVisibility);
            // footerVisibility applies to linksContainer, separately from the visibilities set on
            // linkImages and linkShare.
            this.linksContainer.setVisibility(viewModelFooterVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCabinString);
            TextViewBindingAdapter.setText(this.name, viewModelShipName);
            this.rating.setVisibility(viewModelRatingVisibility);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setRating(this.rating, viewModelRating);
            this.readMoreDivider.setVisibility(viewModelReadMoreVisibility);
            // The gallery listener set on linkImages is attached here too, so tapping the main
            // image also calls onGalleryClicked.
            this.tcMainImageCruiseShip.setOnClickListener(viewModelOnGalleryClickedAndroidViewViewOnClickListener);
            // Passes the URL together with the model's image loader, the two 0 arguments and a
            // null callback to the image adapter.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcMainImageCruiseShip, viewModelImageUrl, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a null model would leave the
         * view with no listener.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on value being set; executeBindings only calls setValue with a non-null
            // model.
            this.value.onShareClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onReadMoreClicked(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onGalleryClicked; one instance serves both linkImages and
     * the main image.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value;
        public OnClickListenerImpl2 setValue(se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onGalleryClicked(view); 
        }
    }
}

/*
 * Binds a SearchTabResultHotelItemViewModel to a hotel result row. It sets the title, subtitle,
 * rating, guest rating and image label texts and their visibilities. It loads a logo and a main
 * image through the view model's TcImageLoader, and a root tap calls onItemClick. View-model
 * change events map field ids to dirty bits, and executeBindings re-reads only the getters behind
 * the bits that are set, so one property change does not reload every view. All bit writes and the
 * snapshot in executeBindings share the lock on this binding.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcSearchHotelBindingImpl extends TcSearchHotelBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is found by id, landing in slot 9 of the ten-slot array.
        sViewsWithIds.put(R.id.tc_search_resort_item_select_arrow, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public TcSearchHotelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 and nine views at 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcSearchHotelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of the superclass constructor, not slot order.
        // guestRating is slot 7, hotelImage 1, hotelLogo 2, imageLabel 3, rating 6, subtitle 5,
        // tcSearchHotelGuestRatingText 8, the arrow 9 and title 4. A wrong index would cast the
        // wrong view.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            );
        // Tags are cleared on every bound view except the arrow, which was found by id.
        this.guestRating.setTag(null);
        this.hotelImage.setTag(null);
        this.hotelLogo.setTag(null);
        this.imageLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating.setTag(null);
        this.subtitle.setTag(null);
        this.tcSearchHotelGuestRatingText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback21 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Bit 0x10 lies in every mask in executeBindings, so the first pass reads all getters and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 79 is the only accepted variable id. Other ids return false and leave the binding
        // unchanged.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel ViewModel) {
        // Observing the view model as local field 0 routes its change events through onFieldChange
        // to the bits set in onChangeViewModel.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel ViewModel, int fieldId) {
        // Field 0 marks every view-model group. Fields 35, 59 and 184 mark only the main image
        // group (0x2), logo visibility (0x4) and image label visibility (0x8). Unknown ids return
        // false and schedule nothing. Example: field 59 sets 0x4. That passes the outer 0x1f check
        // but only the 0x15 inner mask, so only hotelLogo's visibility is re-read and set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 184: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
        // These defaults remain when the view model is null: null texts, URLs, loader and
        // callback, fallback image 0, and visibility 0, which equals View.VISIBLE.
        java.lang.String viewModelImageLabel = null;
        int viewModelImageLabelVisibility = 0;
        java.lang.String viewModelHotelLogo = null;
        java.lang.String viewModelImageLink = null;
        int viewModelFallbackImage = 0;
        se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelRatingTextGetRootGetContext = null;
        java.lang.String viewModelSubtitle = null;
        se.ixtalin.capp.helpers.TcImageLoader.Callback viewModelImageLoaderCallback = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        int viewModelGuestRatingVisibility = 0;
        int viewModelHotelLogoVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.CharSequence viewModelGuestRatingGetRootGetContext = null;
        java.lang.String viewModelGuestRatingText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The text group has no field bit of its own, so it is refreshed only by the viewModel
            // bit or invalidateAll. getRatingText and getGuestRating receive the root view's
            // context to build their text.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getGuestRatingVisibility()
                    viewModelGuestRatingVisibility = viewModel.getGuestRatingVisibility();
                    // read viewModel.getRatingText(getRoot().getContext())
                    viewModelRatingTextGetRootGetContext = viewModel.getRatingText(getRoot().getContext());
                    // read viewModel.getGuestRating(getRoot().getContext())
                    viewModelGuestRatingGetRootGetContext = viewModel.getGuestRating(getRoot().getContext());
                    // read viewModel.imageLabel
                    viewModelImageLabel = viewModel.getImageLabel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.guestRatingText
                    viewModelGuestRatingText = viewModel.getGuestRatingText();
                    // read viewModel.hotelLogo
                    viewModelHotelLogo = viewModel.getHotelLogo();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            // The loader read here is also used for hotelLogo in the 0x11 branch below. That works
            // because every bit in 0x11 is also in 0x13: with flags 0x1 or 0x10, both blocks run.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLoaderCallback
                    viewModelImageLoaderCallback = viewModel.getImageLoaderCallback();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.imageLink
                    viewModelImageLink = viewModel.getImageLink();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hotelLogoVisibility
                    viewModelHotelLogoVisibility = viewModel.getHotelLogoVisibility();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageLabelVisibility
                    viewModelImageLabelVisibility = viewModel.getImageLabelVisibility();
                }
            }
        }
        // guestRating and tcSearchHotelGuestRatingText share one visibility value, so they show or
        // hide together. The logo is loaded with zeros and no callback, and its visibility is set
        // separately under 0x15.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestRating, viewModelGuestRatingGetRootGetContext);
            this.guestRating.setVisibility(viewModelGuestRatingVisibility);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.hotelLogo, viewModelHotelLogo, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageLabel, viewModelImageLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating, viewModelRatingTextGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchHotelGuestRatingText, viewModelGuestRatingText);
            this.tcSearchHotelGuestRatingText.setVisibility(viewModelGuestRatingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The main image takes the view model's fallback image and loader callback. Besides
            // the viewModel and invalidateAll bits, field 35 (0x2) reloads it.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.hotelImage, viewModelImageLink, viewModelImageLoader, 0, viewModelFallbackImage, viewModelImageLoaderCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.hotelLogo.setVisibility(viewModelHotelLogoVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.imageLabel.setVisibility(viewModelImageLabelVisibility);
        }
        // The listener holds no view-model data, so only invalidateAll attaches it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel viewModel = mViewModel;

        // The view model is read at tap time. A row whose view model is null ignores taps, and
        // sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 35, main image loading
        flag 2 (0x4L): viewModel field 59, hotelLogoVisibility
        flag 3 (0x8L): viewModel field 184, imageLabelVisibility
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}

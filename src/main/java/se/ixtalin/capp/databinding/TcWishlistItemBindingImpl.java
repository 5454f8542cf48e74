/*
 * Keeps the views of one wishlist row up to date with a WishListItemViewModel. The view model is
 * observed at slot 0, so its property changes arrive in onFieldChange, which turns each known
 * field id into a bit in mDirtyFlags. setViewModel and invalidateAll also set bits and ask for a
 * rebind. executeBindings then takes and clears the flags under the lock, reads only the view
 * model values that the set bits need, and writes them into the views. Two cached click listener
 * objects hold the current view model and send row clicks to onClick and delete-button clicks to
 * delete.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.adapters.databinding.TcBindingAdapters;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel;
import se.ixtalin.capp.viewmodels.wishlist.WishListItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcWishlistItemBindingImpl extends TcWishlistItemBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are mapped here from id to their slot in
        // the 17-entry bindings array. Slots 13 to 16 are filled this way; the other slots come
        // from the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceContainer, 13);
        sViewsWithIds.put(R.id.endGuide, 14);
        sViewsWithIds.put(R.id.bottomGuide, 15);
        sViewsWithIds.put(R.id.arrow, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // cached click listeners
    private TcWishlistItemBindingImpl.OnClickListenerImpl mViewModelDeleteAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first bind and then reused; later binds only swap
     * the view model they point at.
     */
    private TcWishlistItemBindingImpl.OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;

    public TcWishlistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into 17 view slots, with slot 0 as the root, before passing
        // them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TcWishlistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, which matches the single registration of the
        // view model at slot 0. The casts decide which slot each superclass view field receives.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[16]
            , (Guideline) bindings[15]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (View) bindings[14]
            , (LinearLayout) bindings[13]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[4]
            , (TcTextView) bindings[7]
            , (TcTextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the lookup tags now that every bound view is held in a field.
        this.abortText.setTag(null);
        this.bottomLeftText.setTag(null);
        this.deleteWishListItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.ratingNumber.setTag(null);
        this.ratingView.setTag(null);
        this.spinner.setTag(null);
        this.wishListItemDescription.setTag(null);
        this.wishListItemHeading.setTag(null);
        this.wishListItemImage.setTag(null);
        this.wishListItemPrice.setTag(null);
        this.wishListItemPriceUnit.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and also applies
        // the spinner tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of OR-ing into them. Bit 0x20 alone
                // already passes every mask in executeBindings: 0x20 & 0x21, 0x23, 0x25, 0x29 and
                // 0x31 are all nonzero. It also replaces the all-ones value the field starts with.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id this binding uses for the viewModel variable. Any other id is ignored and
        // reported back with false.
        if (79 == variableId) {
            setViewModel((WishListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WishListItemViewModel ViewModel) {
        // Moves the slot 0 observer from the previous view model to this one, so later property
        // changes reach onFieldChange; a null view model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 stands for a new view model and selects every value read in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 79 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WishListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WishListItemViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as replacing
        // the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is scheduled for properties this layout
        // does not show.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local is read and written under the same mask, so a skipped read never writes its
        // default into a view. With a null view model the defaults do reach the views: texts and
        // listeners are cleared, and int visibilities stay 0, which is View.VISIBLE.
        long dirtyFlags = 0;
        String viewModelPriceUnit = null;
        int viewModelDeleteProgress = 0;
        int viewModelProgressVisibility = 0;
        int viewModelDeleteVisibility = 0;
        View.OnClickListener viewModelDeleteViewOnClickListener = null;
        String viewModelGeographicalInfo = null;
        String viewModelHeaderItemName = null;
        int viewModelGeoInfoVisibility = 0;
        CharSequence viewModelRatingNumberText = null;
        String viewModelPrice = null;
        View.OnClickListener viewModelOnClickViewOnClickListener = null;
        CharSequence viewModelRatingText = null;
        CharSequence viewModelBottomLeftText = null;
        String viewModelImageUrl = null;
        TcImageLoader viewModelImageLoader = null;
        int viewModelSpinnerVisibility = 0;
        WishListHotelUiModel lViewModelItem = null;
        String lViewModelAbortButton = null;

        synchronized(this) {
            // Snapshots the flags and clears them under the lock, so changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishListItemViewModel viewModel = mViewModel;
        // 0x3f covers all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Bit 0x1 or 0x20 means a new view model or a full invalidate, so every value
                // without a bit of its own is read here.
                if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        lViewModelItem = viewModel.getItem();
                        // read viewModel.ratingText
                        viewModelRatingText = viewModel.getRatingText(getRoot().getContext());
                        // read viewModel.priceUnit
                        viewModelPriceUnit = viewModel.getPriceUnit();
                        // read viewModel::delete
                        viewModelDeleteViewOnClickListener = (((mViewModelDeleteAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAndroidViewViewOnClickListener = new TcWishlistItemBindingImpl.OnClickListenerImpl()) : mViewModelDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.geoInfoVisibility
                        viewModelGeoInfoVisibility = viewModel.getGeoInfoVisibility();
                        // read viewModel::onClick
                        viewModelOnClickViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new TcWishlistItemBindingImpl.OnClickListenerImpl1()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.geographicalInfo
                        viewModelGeographicalInfo = viewModel.getGeographicalInfo();
                        // read viewModel.getString(cancel text)
                        lViewModelAbortButton = viewModel.getString(abortText.getResources().getString(R.string.tc_localized_general_texts_cancel));
                        // read viewModel.ratingNumberText
                        viewModelRatingNumberText = viewModel.getRatingNumberText();
                        // read viewModel.imageLoader
                        viewModelImageLoader = viewModel.getImageLoader();
                        // read viewModel.bottomLeftText
                        viewModelBottomLeftText = viewModel.getBottomLeftText();
                    }


                    // If the view model's item is null, the heading text stays null.
                    if (lViewModelItem != null) {
                        // read viewModel.item.name
                        viewModelHeaderItemName = lViewModelItem.getName();
                    }
                }
                // Example: a change with field id 114 sets only 0x4. Since 0x4 & 0x21 is 0, the
                // block above is skipped; since 0x4 & 0x25 is 4, only the delete progress is read
                // and only the progress bar is updated.
                if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                    // read viewModel.deleteProgress
                    viewModelDeleteProgress = viewModel.getDeleteProgress();
                }
                if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                    // read viewModel.deleteVisibility
                    viewModelDeleteVisibility = viewModel.getDeleteVisibility();
                }
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.spinnerVisibility
                    viewModelSpinnerVisibility = viewModel.getSpinnerVisibility();
                }
        }
        // Texts, click listeners, the image and the description visibility are refreshed together,
        // and only on a new view model or a full invalidate, because no field id maps to them
        // alone.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.abortText, lViewModelAbortButton);
            TextViewBindingAdapter.setText(this.bottomLeftText, viewModelBottomLeftText);
            this.deleteWishListItem.setOnClickListener(viewModelDeleteViewOnClickListener);
            // Putting onClick on the root makes the whole row clickable; a null view model gives a
            // null listener and removes it.
            this.mboundView0.setOnClickListener(viewModelOnClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.ratingNumber, viewModelRatingNumberText);
            TextViewBindingAdapter.setText(this.ratingView, viewModelRatingText);
            TextViewBindingAdapter.setText(this.wishListItemDescription, viewModelGeographicalInfo);
            this.wishListItemDescription.setVisibility(viewModelGeoInfoVisibility);
            TextViewBindingAdapter.setText(this.wishListItemHeading, viewModelHeaderItemName);
            // Reloads the image through the view model's own loader, with no completion callback.
            ImageViewBindingAdapter.loadImageFromUrl(this.wishListItemImage, viewModelImageUrl, viewModelImageLoader, 0, 0, (TcImageLoader.Callback)null);
            TextViewBindingAdapter.setText(this.wishListItemPrice, viewModelPrice);
            TextViewBindingAdapter.setText(this.wishListItemPriceUnit, viewModelPriceUnit);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The abort text and the progress bar share one visibility value, so they show and
            // hide together.
            this.abortText.setVisibility(viewModelProgressVisibility);
            this.progressBar.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.deleteWishListItem.setVisibility(viewModelDeleteVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TcBindingAdapters.setProgress(this.progressBar, viewModelDeleteProgress);
        }
        // Only invalidateAll sets this bit, so the spinner tint is applied at construction and on
        // later full invalidates, never on view model changes alone.
        if ((dirtyFlags & 0x20L) != 0) {

            TcBindingAdapters.setIndeterminateTint(this.spinner, getColorFromResource(this.spinner, R.color.tc_djuret_color_black_l1));
        }
        // Spinner visibility follows bit 0x10 as well as 0x1 and 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

            this.spinner.setVisibility(viewModelSpinnerVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on every bind.
         */
        private WishListItemViewModel value;
        /**
         * Returns null for a null view model, so the view's click listener is cleared instead of
         * forwarding to null.
         */
        public OnClickListenerImpl1 setValue(WishListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on setValue having handed out this listener only when value is non-null.
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WishListItemViewModel value;
        public OnClickListenerImpl setValue(WishListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the delete button click, with its view, to the view model's delete.
            this.value.delete(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

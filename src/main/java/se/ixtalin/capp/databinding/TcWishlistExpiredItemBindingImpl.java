/*
 * Binds a WishListExpiredItemViewModel to the views of an expired wishlist row. It pushes texts,
 * an image, click listeners, visibilities and a progress value into those views. The model is
 * observed at local slot 0, so its property notifications reach onFieldChange, which sets one bit
 * of mDirtyFlags for each recognised property; setViewModel and invalidateAll set their own bits.
 * Each rebind ends in executeBindings, which takes and clears the flags under the lock, re-reads
 * only the model values whose bits are set and writes only those views. The three nested listeners
 * forward clicks to the current model.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWishlistExpiredItemBindingImpl extends TcWishlistExpiredItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to binding indices 9 and 10; these views are only referenced through the
     * base class and are never written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tc_wishlist_expired_image_cover, 9);
        sViewsWithIds.put(R.id.tc_wishlist_expired_info_cover, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mDeleteClickListener;
    /**
     * Each listener is created on the first rebind with a non-null model and then reused; later
     * rebinds only swap the model it forwards to.
     */
    private OnClickListenerImpl1 mRootClickListener;
    private OnClickListenerImpl2 mSearchNewTripClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TcWishlistExpiredItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into 11 slots, indices 0 to 10; the two ids in sViewsWithIds land at
        // 9 and 10, and the private constructor casts every slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TcWishlistExpiredItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered at slot 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so they carry no leftover
        // binding tag.
        this.deleteWishListItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.spinner.setTag(null);
        this.tcWishlistExpiredCancelText.setTag(null);
        this.tcWishlistExpiredLink.setTag(null);
        this.tcWishlistExpiredTitle.setTag(null);
        this.wishListItemHeading.setTag(null);
        this.wishListItemImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit, and every mask tested in executeBindings contains it.
            // For example, 0x20 & 0x23 is non-zero, so the whole row is refreshed. This bit alone
            // also triggers the spinner tint.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 79 is accepted, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        // 79: view model variable id
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel ViewModel) {
        // Moves the property observer at slot 0 to the new model, so that model's notifications
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 forces every model-dependent value to be re-read on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so any other slot reports no change.
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits: 0 to 0x1, 9 to 0x2, 114 to 0x4, 65 to 0x8, 24 to 0x10.
     * Returning true asks for a rebind, and an unknown id returns false. For example, id 114 sets
     * 0x4, which executeBindings tests only in the 0x25 mask, so only deleteProgress is re-read.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel ViewModel, int fieldId) {
        // 0 marks a change of all properties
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
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a notification arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetStringTcLocalizedGeneralTextsCancelGetResourcesGetString = null;
        se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel viewModel = mViewModel;
        java.lang.String lineOneString = null;
        java.lang.String imageUrl = null;
        java.lang.String localizedVariableString = null;
        java.lang.CharSequence viewModelGetExpiredTripLinkTextGetContext = null;
        int deleteProgress = 0;
        int deleteButtonVisiblility = 0;
        int progressVisibility = 0;
        int spinnerVisibility = 0;
        se.ixtalin.capp.helpers.TcImageLoader imageLoader = null;
        se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel viewModelGetItem = null;
        OnClickListenerImpl viewModelDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnSearchNewTripClickedAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits; with none set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Texts, image and listeners are re-read only on a new model, an all-properties
                // notification or a full invalidation. A single property notification leaves them
                // as they were.
                if ((dirtyFlags & 0x21L) != 0) {

                        // With a null model these locals stay null, so the texts are cleared, the
                        // image gets a null url and all three listeners are removed.
                        if (viewModel != null) {
                            // read viewModel.item
                            viewModelGetItem = viewModel.getItem();
                            // read viewModel.expiredTripLinkText
                            viewModelGetExpiredTripLinkTextGetContext = viewModel.getExpiredTripLinkText(getRoot().getContext());
                            // read viewModel.delete(android.view.View)
                            viewModelDeleteAndroidViewViewOnClickListener = (((mDeleteClickListener == null) ? (mDeleteClickListener = new OnClickListenerImpl()) : mDeleteClickListener).setValue(viewModel));
                            // read viewModel.getString(String)
                            viewModelGetStringTcLocalizedGeneralTextsCancelGetResourcesGetString = viewModel.getString(tcWishlistExpiredCancelText.getResources().getString(R.string.tc_localized_general_texts_cancel));
                            // read viewModel.imageUrl
                            imageUrl = viewModel.getImageUrl();
                            // read viewModel.getString(String)
                            localizedVariableString = viewModel.getString(tcWishlistExpiredTitle.getResources().getString(R.string.tc_localized_wishlist_page_expired_title));
                            // read viewModel.onClick(android.view.View)
                            viewModelOnClickAndroidViewViewOnClickListener = (((mRootClickListener == null) ? (mRootClickListener = new OnClickListenerImpl1()) : mRootClickListener).setValue(viewModel));
                            // read viewModel.onSearchNewTripClicked(android.view.View)
                            viewModelOnSearchNewTripClickedAndroidViewViewOnClickListener = (((mSearchNewTripClickListener == null) ? (mSearchNewTripClickListener = new OnClickListenerImpl2()) : mSearchNewTripClickListener).setValue(viewModel));
                            // read viewModel.getImageLoader()
                            imageLoader = viewModel.getImageLoader();
                        }


                        // The heading stays null when the model exposes no item.
                        if (viewModelGetItem != null) {
                            // read viewModel.item.getName()
                            lineOneString = viewModelGetItem.getName();
                        }
                }
                // Example: after invalidateAll the flags are 0x20, and 0x20 & 0x25 is non-zero, so
                // this branch runs together with every other one.
                if (((dirtyFlags & 0x25L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.deleteProgress
                            deleteProgress = viewModel.getDeleteProgress();
                        }
                }
                if (((dirtyFlags & 0x23L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.deleteVisibility
                            deleteButtonVisiblility = viewModel.getDeleteVisibility();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.progressVisibility
                            progressVisibility = viewModel.getProgressVisibility();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.spinnerVisibility
                            spinnerVisibility = viewModel.getSpinnerVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.deleteWishListItem.setOnClickListener(viewModelDeleteAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcWishlistExpiredCancelText, viewModelGetStringTcLocalizedGeneralTextsCancelGetResourcesGetString);
            this.tcWishlistExpiredLink.setOnClickListener(viewModelOnSearchNewTripClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcWishlistExpiredLink, viewModelGetExpiredTripLinkTextGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcWishlistExpiredTitle, localizedVariableString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wishListItemHeading, lineOneString);
            // No completion callback is passed for the image load.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.wishListItemImage, imageUrl, imageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.deleteWishListItem.setVisibility(deleteButtonVisiblility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setProgress(this.progressBar, deleteProgress);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // One visibility value drives both the progress bar and the cancel text, so they
            // always show or hide together.
            this.progressBar.setVisibility(progressVisibility);
            this.tcWishlistExpiredCancelText.setVisibility(progressVisibility);
        }
        // The tint depends only on a color resource, so it is applied just on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setIndeterminateTint(this.spinner, getColorFromResource(this.spinner, R.color.tc_djuret_color_black_l1));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model spinnerVisibility stays 0, which is View.VISIBLE.
            this.spinner.setVisibility(spinnerVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value;
        /**
         * Returns null for a null model, so setOnClickListener removes the listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the row root to the model's onClick.
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value;
        public OnClickListenerImpl2 setValue(se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the expired-trip link to the model's onSearchNewTripClicked.
            this.value.onSearchNewTripClicked(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the delete icon to the model's delete.
            this.value.delete(arg0);
        }
    }
}

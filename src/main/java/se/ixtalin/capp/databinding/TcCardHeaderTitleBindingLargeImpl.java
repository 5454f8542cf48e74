/*
 * Keeps a ten-view card header in step with one view model. It copies titles, subtitle,
 * last-updated and offline texts, visibility values, the past-trip state and a refresh click
 * handler from the model into the views. Assigning the model, or any property change it reports,
 * records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object's lock and touches only the views whose bits are set. Because every mask
 * includes 0x1 (the whole model) and 0x2000 (invalidateAll), swapping the model or invalidating
 * redraws everything.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the card header title layout that writes into the view fields and mViewModel
 * inherited from TcCardHeaderTitleBinding.
 */
public class TcCardHeaderTitleBindingLargeImpl extends TcCardHeaderTitleBinding  {

    /**
     * Neither included layouts nor id-only views are used here, so both tables passed to
     * mapBindings stay null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One listener instance, built on the first rebind that has a model and then re-aimed with
     * setValue on later rebinds rather than replaced.
     */
    private OnClickListenerImpl refreshClickListener;
    /**
     * Pending-update bit set whose meanings are listed in the flag mapping at the end; it is
     * guarded by synchronizing on this. The initial -1 has every bit set, so bindings count as
     * pending until the first pass, and the constructor's invalidateAll then narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public constructor: mapBindings scans the root for 10 tagged views and returns them in an
     * array that the private constructor casts into fields.
     */
    public TcCardHeaderTitleBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcCardHeaderTitleBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions correspond to the layout's tags, with the ConstraintLayout root at 0.
        // One view argument is null here, so that inherited field is null in this layout and
        // readers must handle it.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , null
            , (se.ixtalin.capp.widget.RotatedImageView) bindings[3]
            );
        // Removes the lookup tags mapBindings relied on, since each view is now reached through
        // its field.
        this.cardHeaderInnerSimpleTitle.setTag(null);
        this.cardHeaderSubTitle.setTag(null);
        this.cardHeaderTitleRoot.setTag(null);
        this.cardTitleLastUpdatedText.setTag(null);
        this.cardTitleLastUpdatedTitle.setTag(null);
        this.cardTitleOfflineImage.setTag(null);
        this.cardTitleOfflineText.setTag(null);
        this.pastTripImage.setTag(null);
        this.pastTripText.setTag(null);
        this.tcTitleIcRefresh.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from it later.
        setRootTag(root);
        // Queues the initial full bind; before executeBindings runs, the views show only what the
        // layout inflated.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2000 alone; every mask in executeBindings contains that bit, so
     * the next pass updates each view and no earlier bit is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true as long as any bit is set, the initial -1 included, and false once
     * executeBindings has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 79 is recognised; it goes to setViewModel and returns true, while other ids
     * return false with no effect. A value of another type under 79 throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installs a new model and sets 0x1, present in every mask, so the next pass reloads every
     * property. A null model is allowed and leaves the texts null, the visibilities 0
     * (View.VISIBLE), rotation off and the refresh icon without a listener.
     */
    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel ViewModel) {
        // Transfers the change listener kept under local id 0 from the previous model to this one;
        // its callbacks reach onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 79 changed; refreshing the views is a
        // separate step requested next.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * The model is the only object registered, under local id 0; every other id returns false and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true to request a rebind; ids not listed
     * return false. Id 0 stands for the whole object and sets 0x1, which every mask includes.
     * Example: fieldId 91 sets 0x400. Then 0x400 & 0x2401 is nonzero, so the offline visibility is
     * reread and applied to both offline views, while 0x400 & 0x2201 is zero, so the offline text
     * is not touched.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One update pass. It first loads the needed model values into locals, then pushes them into
     * the views; each step checks a mask made of 0x1, 0x2000 and the bit of the property involved.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change reported mid-pass leaves
        // new bits behind and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a model, or when a bit is not set, these defaults are what reach the views: null
        // strings, visibility 0, refreshing false and a null listener.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle = null;
        OnClickListenerImpl viewModelOnRefreshClickedAndroidViewView = null;
        // Captured once, so all reads in this pass come from one model even if setViewModel runs
        // meanwhile.
        se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip = 0;
        java.lang.String stringValueOfViewModelLastUpdatedSubtitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPastTripText = null;

        // 0x3fff spans the 14 defined bits; with none set, all reads are skipped, and so are the
        // writes, since their masks fall inside it.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // A single offline visibility value is read here and later applied to both the offline
            // image and text.
            if ((dirtyFlags & 0x2401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.offlineVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility = viewModel.getOfflineVisibility();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedSubtitle
                        stringValueOfViewModelLastUpdatedSubtitle = viewModel.getLastUpdatedSubtitle();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pastTripText
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPastTripText = viewModel.getPastTripText();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedTitle
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle = viewModel.getLastUpdatedTitle();
                    }
            }
            // The listener is rebuilt only for a new model or invalidateAll, since no individual
            // property bit is part of this mask.
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRefreshClicked
                        viewModelOnRefreshClickedAndroidViewView = (((refreshClickListener == null) ? (refreshClickListener = new OnClickListenerImpl()) : refreshClickListener).setValue(viewModel));
                    }
            }
            // The int from getIsPastTrip is used as-is for the visibility of both the past-trip
            // image and text.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPastTrip
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip = viewModel.getIsPastTrip();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedRefreshIconVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility = viewModel.getLastUpdatedRefreshIconVisibility();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offlineText
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineText = viewModel.getOfflineText();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerTitle
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle = viewModel.getHeaderTitle();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerSubtitleVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility = viewModel.getHeaderSubtitleVisibility();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerSubtitle
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle = viewModel.getHeaderSubtitle();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedVisibility
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility = viewModel.getLastUpdatedVisibility();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = viewModel.isRefreshing();
                    }
            }
        }
        // Writes reuse the masks of the matching reads, so a view is touched only when its source
        // value was just read.
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHeaderInnerSimpleTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHeaderSubTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            this.cardHeaderSubTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitleLastUpdatedText, stringValueOfViewModelLastUpdatedSubtitle);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Both last-updated views share one visibility value and are shown or hidden together.
            this.cardTitleLastUpdatedText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility);
            this.cardTitleLastUpdatedTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitleLastUpdatedTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.cardTitleOfflineImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility);
            this.cardTitleOfflineText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitleOfflineText, androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.pastTripImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip);
            this.pastTripText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pastTripText, androidxDatabindingViewDataBindingSafeUnboxViewModelPastTripText);
        }
        // Installs the refresh handler; with no model the local stays null and any old listener is
        // removed.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.tcTitleIcRefresh.setOnClickListener(viewModelOnRefreshClickedAndroidViewView);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.tcTitleIcRefresh.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility);
        }
        // Rotation of the refresh icon follows isRefreshing(); it stops when there is no model.
        if ((dirtyFlags & 0x2021L) != 0) {

            this.tcTitleIcRefresh.setRotating(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to; setValue replaces it on each rebind.
         */
        private se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel value;
        /**
         * Saves the target and returns this, or null when the target is null so no listener gets
         * attached; the field is overwritten in both cases.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's refresh handler.
            this.value.onRefreshClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.headerTitle
        flag 2 (0x4L): viewModel.headerSubtitle
        flag 3 (0x8L): viewModel.headerSubtitleVisibility
        flag 4 (0x10L): viewModel.lastUpdatedRefreshIconVisibility
        flag 5 (0x20L): viewModel.refreshing
        flag 6 (0x40L): viewModel.lastUpdatedTitle
        flag 7 (0x80L): viewModel.lastUpdatedVisibility
        flag 8 (0x100L): viewModel.lastUpdatedSubtitle
        flag 9 (0x200L): viewModel.offlineText
        flag 10 (0x400L): viewModel.offlineVisibility
        flag 11 (0x800L): viewModel.isPastTrip
        flag 12 (0x1000L): viewModel.pastTripText
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}

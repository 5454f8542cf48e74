/*
 * Keeps a card header layout in step with one TitleHeaderCardViewModel, writing header title and
 * subtitle, last-updated title and text, offline image and text, past-trip image and text, and the
 * refresh icon's listener, visibility and rotation. setViewModel or setVariable store the model
 * and register this binding as its observer; property changes then come back through onFieldChange
 * into onChangeViewModel, which marks one bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, reads only the getters whose mask matches and
 * updates the matching views. All access to mDirtyFlags holds synchronized(this), and the
 * constructor's final invalidateAll makes the first pass cover every view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;

/**
 * Every view update in executeBindings is guarded by a mask made of 0x2000 (full invalidation),
 * 0x1 (view model replaced) and one property bit, so a property change touches only the views
 * showing that property while the other two events touch all of them.
 */
public class TcCardHeaderTitleBindingSmallImpl extends TcCardHeaderTitleBinding  {

    /**
     * Null since the layout passes no included layouts to mapBindings; hasPendingBindings has no
     * child bindings to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots to views found by id rather than by binding tag; only the barrier is listed, in
     * slot 10 of 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Allocated the first time executeBindings runs with a view model and reused afterwards.
     */
    private  TcCardHeaderTitleBindingSmallImpl.OnClickListenerImpl onRefreshClickListener;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Must match the Barrier cast on bindings[10] in the private constructor, or that cast
        // fails or picks the wrong view.
        sViewsWithIds.put(R.id.tc_barrier, 10);
    }

    public TcCardHeaderTitleBindingSmallImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root a single time and returns an 11-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TcCardHeaderTitleBindingSmallImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the view model at local
        // field id 0. The casts set the slot layout: the root ConstraintLayout in 0, the
        // RotatedImageView in 3, the barrier in 10.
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
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (se.ixtalin.capp.widget.RotatedImageView) bindings[3]
            );
        // Removes the binding tags mapBindings used to locate views; setRootTag below then records
        // this binding on the root.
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
        setRootTag(root);
        // Requests the first full bind, so hasPendingBindings is true until it has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2000 only; because each view mask contains
                // 0x2000, every view is still rewritten.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; uses the same lock as the snapshot in executeBindings.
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
     * Dispatches id 79, the id announced by setViewModel, and returns false for any other so the
     * caller learns the variable is unknown here; a wrong object type under 79 fails the cast with
     * ClassCastException.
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

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel ViewModel) {
        // Rebinds observation on local field 0 from the old view model to the new one; null leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 appears in every view mask, forcing all getters to be reread from the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Reports the changed viewModel variable to this binding's own observers before the rebind
        // is scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered; a false return means no rebind, which is what
     * other ids get.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the view model's properties
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed and sets bit 0, shared by all masks. Other ids
        // each set the single flag named in the mapping; for instance field id 146 sets 0x1000,
        // which only mask 0x3001 contains, so just the past-trip text is rewritten.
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
        // Ids without a branch set nothing and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock; a change that lands during the view writes
            // marks new bits and brings another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null: null text, 0 for visibility ints, false for
        // rotation and no listener.
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility = 0;
        // Captured once so all getters in this pass read the same view model.
        se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel viewModel = mViewModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedSubtitle = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility = 0;
        boolean viewModelIsRefreshing = false;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelPastTripText = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineText = null;
        OnClickListenerImpl viewModelOnRefreshClickedAndroidViewViewOnClickListener = null;

        // 0x3fff spans bits 0 to 13, all defined flags; with none set no getter is called.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // 0x2401 is 0x2000 plus 0x400 (offlineVisibility) plus 0x1; an offlineVisibility
            // change alone, dirty value 0x400, matches this getter and its view update and no
            // other.
            if ((dirtyFlags & 0x2401L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility = viewModel.getOfflineVisibility();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedSubtitle = viewModel.getLastUpdatedSubtitle();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelPastTripText = viewModel.getPastTripText();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle = viewModel.getLastUpdatedTitle();
                    }
            }
            // No property bit in 0x2001, so the listener changes only on full invalidation or a
            // new view model.
            if ((dirtyFlags & 0x2001L) != 0) {
                    if (viewModel != null) {
                        // the listener instance is created once and reused
                        if (onRefreshClickListener == null) {
                            onRefreshClickListener = new OnClickListenerImpl();
                        }
                        // Reached only with a non-null view model, so the shared instance is
                        // returned and attached below.
                        viewModelOnRefreshClickedAndroidViewViewOnClickListener = onRefreshClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (viewModel != null) {
                        // The value is an int passed unchanged as the visibility of both past-trip
                        // views.
                        androidXDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip = viewModel.getIsPastTrip();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility = viewModel.getLastUpdatedRefreshIconVisibility();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineText = viewModel.getOfflineText();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle = viewModel.getHeaderTitle();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility = viewModel.getHeaderSubtitleVisibility();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle = viewModel.getHeaderSubtitle();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                    if (viewModel != null) {
                        androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility = viewModel.getLastUpdatedVisibility();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                    if (viewModel != null) {
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
            }
        }
        // View updates reuse the getter masks, so a view is written only when its value was read
        // in this pass.
        if ((dirtyFlags & 0x2003L) != 0) {

            TextViewBindingAdapter.setText(this.cardHeaderInnerSimpleTitle, androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderTitle);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            TextViewBindingAdapter.setText(this.cardHeaderSubTitle, androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitle);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            this.cardHeaderSubTitle.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelHeaderSubtitleVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            TextViewBindingAdapter.setText(this.cardTitleLastUpdatedText, androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedSubtitle);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Both last-updated views take one visibility value and always match; a null view
            // model leaves it at 0, View.VISIBLE.
            this.cardTitleLastUpdatedText.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility);
            this.cardTitleLastUpdatedTitle.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.cardTitleLastUpdatedTitle, androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedTitle);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // Offline image and text also share a single visibility value.
            this.cardTitleOfflineImage.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility);
            this.cardTitleOfflineText.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            TextViewBindingAdapter.setText(this.cardTitleOfflineText, androidXDatabindingViewDataBindingSafeUnboxViewModelOfflineText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.pastTripImage.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip);
            this.pastTripText.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPastTrip);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.pastTripText, androidXDatabindingViewDataBindingSafeUnboxViewModelPastTripText);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // A null view model leaves the listener null here, which detaches any previous click
            // handler.
            this.tcTitleIcRefresh.setOnClickListener(viewModelOnRefreshClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.tcTitleIcRefresh.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelLastUpdatedRefreshIconVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // false whenever no view model is set.
            this.tcTitleIcRefresh.setRotating(viewModelIsRefreshing);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks; replaced by setValue on each full rebind.
         */
        private se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel value) {
            this.value = value;
            // null for a null view model so the result can go straight to setOnClickListener and
            // clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked refresh icon view on to the view model.
            this.value.onRefreshClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 13 (0x2000L): all bindings
    flag mapping end*/
}

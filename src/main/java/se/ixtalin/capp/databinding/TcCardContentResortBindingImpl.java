/*
 * Keeps a resort card's views in step with a ResortCardViewModel by recording what changed as bits
 * in mDirtyFlags and applying only the affected values on the next binding pass. setViewModel
 * registers the model in observer slot 0, so its property notifications arrive through
 * onFieldChange and onChangeViewModel, which set one bit per property. executeBindings takes and
 * clears the bits, reads only the getters whose bits are set, and then pushes the values into two
 * text views and a RecyclerView. The two click listeners are reusable holders that forward clicks
 * to whichever model they were last given.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcCardContentResortBindingImpl extends TcCardContentResortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The destination buttons layout has an id but no bound values, so it is only captured
        // into slot 4 of the bindings array for the base class.
        sViewsWithIds.put(R.id.tc_card_content_destination_buttons_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final se.ixtalin.capp.widget.BrandedCompoundDrawableTextView exploreView;
    @NonNull
    private final se.ixtalin.capp.widget.BrandedCompoundDrawableTextView galleryView;
    // variables
    private TcCardContentResortBindingImpl.OnClickListenerImpl1 mExploreClickListener;
    private TcCardContentResortBindingImpl.OnClickListenerImpl mGalleryClickListener;

    public TcCardContentResortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views from root; sViewsWithIds places the id-only layout
        // at index 4, and the constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcCardContentResortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable slot, slot 0, which setViewModel uses for
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.exploreView = (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[2];
        this.exploreView.setTag(null);
        this.galleryView = (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[3];
        this.galleryView.setTag(null);
        this.tcCardContentDestinationRecycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is the refresh-all bit that every mask in
                // executeBindings includes, so any pending bits are already covered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts are bound here, so only this binding's own flags decide whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 79 is handled here; for any other id the method returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel ViewModel) {
        // Re-registers slot 0 so that notifications come from the new model and no longer from the
        // previous one; a null model simply ends observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 79 is the viewModel variable, so observers of this binding itself learn that the
        // model was replaced.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel ViewModel, int fieldId) {
        // Field id 0 is the catch-all notification, so it sets the model bit 0x1, which every
        // property mask also tests, and every value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false, so a change to a property this layout does not show
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGalleryButtonVisibility = 0;
        java.lang.String viewModelGalleryText = null;
        se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.SnapHelper viewModelSnapHelper = null;
        android.view.View.OnClickListener viewModelOnExploreClickListener = null;
        android.view.View.OnClickListener viewModelOnGalleryClickListener = null;
        java.lang.String viewModelExploreDestinationText = null;
        se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter viewModelAdapter = null;

        // 0x7f covers all seven bits: the model bit, the five property bits and the refresh-all
        // bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only the adapter changes, mDirtyFlags is 0x2; 0x2 & 0x43 is nonzero, so
            // getAdapter runs, while 0x2 & 0x51 is zero, so getGalleryText is skipped.
            if (((dirtyFlags & 0x43L) != 0)) {
                    // read viewModel != null ? viewModel.getAdapter() : null
                    viewModelAdapter = ((viewModel) != null) ? viewModel.getAdapter() : null;
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    // read viewModel != null ? viewModel.getGalleryButtonVisibility() : 0
                    viewModelGalleryButtonVisibility = ((viewModel) != null) ? viewModel.getGalleryButtonVisibility() : 0;
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    // read viewModel != null ? viewModel.getGalleryText() : null
                    viewModelGalleryText = ((viewModel) != null) ? viewModel.getGalleryText() : null;
            }
            if (((dirtyFlags & 0x41L) != 0)) {
                    // read viewModel != null ? viewModel::onExploreClick : null
                    viewModelOnExploreClickListener = ((viewModel) != null) ? (((mExploreClickListener == null) ? (mExploreClickListener = new TcCardContentResortBindingImpl.OnClickListenerImpl1()) : mExploreClickListener).setValue(viewModel)) : null;
                    // read viewModel != null ? viewModel::onGalleryClick : null
                    viewModelOnGalleryClickListener = ((((viewModel) != null) ? (((mGalleryClickListener == null) ? (mGalleryClickListener = new TcCardContentResortBindingImpl.OnClickListenerImpl()) : mGalleryClickListener).setValue(viewModel)) : null));
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    // read viewModel != null ? viewModel.getSnapHelper() : null
                    viewModelSnapHelper = ((viewModel) != null) ? viewModel.getSnapHelper() : null;
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    // read viewModel != null ? viewModel.getExploreDestinationText() : null
                    viewModelExploreDestinationText = ((viewModel) != null) ? viewModel.getExploreDestinationText() : null;
            }
        }
        // The listeners depend only on which model is set (0x41), not on any property bit, so
        // property notifications never reassign them.
        if ((dirtyFlags & 0x41L) != 0) {

            this.exploreView.setOnClickListener(viewModelOnExploreClickListener);
            this.galleryView.setOnClickListener(viewModelOnGalleryClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exploreView, viewModelExploreDestinationText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryView, viewModelGalleryText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no model the visibility stays 0, which is View.VISIBLE, so the gallery button
            // shows by default.
            this.galleryView.setVisibility(viewModelGalleryButtonVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.tcCardContentDestinationRecycler.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSnapHelper(this.tcCardContentDestinationRecycler, viewModelSnapHelper);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onGalleryClick receives the click; it is only attached to a view
         * when setValue returned this, which requires a non-null value.
         */
        private se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGalleryClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onExploreClick for the explore
     * view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExploreClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): adapter
        flag 2 (0x4L): snapHelper
        flag 3 (0x8L): exploreDestinationText
        flag 4 (0x10L): galleryText
        flag 5 (0x20L): galleryButtonVisibility
    flag mapping end*/
}

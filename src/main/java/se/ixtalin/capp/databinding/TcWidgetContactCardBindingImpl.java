/*
 * Keeps the contact-card views in step with a ContactCardViewModel. setViewModel stores the model,
 * registers it as observed field 0 and marks bit 0x1 dirty; later notifications from the model
 * arrive through onFieldChange and mark 0x1 or 0x2, and invalidateAll marks 0x4. Each
 * requestRebind leads to executeBindings, which takes and clears the dirty bits under the object
 * lock, reads the model only for the groups those bits cover and pushes the results to the views.
 * Every access to mDirtyFlags is synchronized on this instance, so bits set while a pass runs are
 * kept for the next one.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcWidgetContactCardBindingImpl extends TcWidgetContactCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow is located by its id and lands in slot 4 of the bindings array; the other four
        // views are found through their binding tags in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_arrow, 4);
    }
    // views
    @NonNull
    private final TcTextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnContactClickAndroidViewViewOnClickListener;

    public TcWidgetContactCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcWidgetContactCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the observed view model. Slot 0 is the root card, slot
        // 1 the image and slot 2 the title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        // Clears the tags that were used only to find the views during mapping.
        this.contactCard.setTag(null);
        this.contactImage.setTag(null);
        this.contactTitle.setTag(null);
        this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. Together with 0x1 (model) and 0x2 (enabled), it
                // makes up the mask 0x7 that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Variable id 79 is the only one this binding accepts, routed to setViewModel. Any other
        // id returns false and changes nothing.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.common.ContactCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.common.ContactCardViewModel ViewModel) {
        // Moves observation from any previous model to this one, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the viewModel variable changed, then schedules the
        // pass that applies bit 0x1.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.common.ContactCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.common.ContactCardViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            // Field id 0 means the whole model changed, so bit 0x1 redoes every model-driven
            // value. Returning true makes ViewDataBinding request a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 136: enabled changed
        else if (fieldId == 136) {
            // Bit 0x2 alone is enough to redo the enabled block in executeBindings, but not the
            // title, image, visibility and listener block guarded by 0x5. Any other property id
            // returns false and causes no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock, so a change arriving
        // after this point schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImageRes = 0;
        int viewModelVisibility = 0;
        android.graphics.ColorMatrixColorFilter viewModelColorFilterJavaLangObjectNullViewViewAndroidGraphicsColorMatrixColorFilter = null;
        se.ixtalin.capp.viewmodels.common.ContactCardViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        OnClickListenerImpl viewModelContactCardViewModelViewAndroidViewViewOnClickListenerViewModelOnContactClickAndroidViewViewOnClickListener = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bits 0x1 or 0x4 re-read title, subtitle, image, visibility and click target.
            // Example: a change that sets only 0x2 gives 0x2 & 0x5 == 0, so this block and the
            // view updates under the later 0x5 test are skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelVisible = false;

                // With a null model every value keeps its default: null texts, loader and
                // listener, image resource 0, and visible false, which turns into View.GONE and
                // hides the card.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.imageRes
                    viewModelImageRes = viewModel.getImageRes();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.visible
                    viewModelVisible = viewModel.isVisible();
                    // read viewModel::onContactClick
                    viewModelContactCardViewModelViewAndroidViewViewOnClickListenerViewModelOnContactClickAndroidViewViewOnClickListener = (((mViewModelOnContactClickAndroidViewViewOnClickListener == null) ? (mViewModelOnContactClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnContactClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visible ? View.VISIBLE : View.GONE
                viewModelVisibility = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs for any of 0x1, 0x2 or 0x4. enabled true gives a null color filter, while false
        // (including a null model) gives the filter from ColorUtil.createGreyScaleFilter().
        if((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }


                // read viewModel.enabled ? null : ColorUtil.createGreyScaleFilter()
                viewModelColorFilterJavaLangObjectNullViewViewAndroidGraphicsColorMatrixColorFilter = ((viewModelEnabled) ? (null) : (se.ixtalin.capp.util.ColorUtil.createGreyScaleFilter()));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the enabled state to the card and the matching filter to the image. For
            // example, enabled false disables the card and greys the image.
            this.contactCard.setEnabled(viewModelEnabled);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setColorFilter(this.contactImage, viewModelColorFilterJavaLangObjectNullViewViewAndroidGraphicsColorMatrixColorFilter);
        }
        // The listener here is null when the model is null, so clearing the model also removes the
        // click handler from the card.
        if ((dirtyFlags & 0x5L) != 0) {

            this.contactCard.setOnClickListener(viewModelContactCardViewModelViewAndroidViewViewOnClickListenerViewModelOnContactClickAndroidViewViewOnClickListener);
            this.contactCard.setVisibility(viewModelVisibility);
            // Loads the image through the model's loader from imageUrl, passing imageRes as well,
            // the fixed value 0 and no callback.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.contactImage, viewModelImageUrl, viewModelImageLoader, (int) 0, viewModelImageRes, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick forwards to. One instance is kept in the binding and is
         * re-pointed on each pass instead of being recreated.
         */
        private ContactCardViewModel value;
        /**
         * Returns null for a null model, so the card gets no listener rather than one that would
         * call into a missing model.
         */
        public OnClickListenerImpl setValue(ContactCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onContactClick of the model set most
            // recently.
            this.value.onContactClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

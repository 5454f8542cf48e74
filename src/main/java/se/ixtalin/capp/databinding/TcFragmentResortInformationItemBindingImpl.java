/*
 * Binds a ScrollView layout to a ResortInformationItemViewModel: spanned content text with a
 * movement method, an image loaded from a URL through a loader, and the image's visibility. The
 * view model is the only observer slot (0). onFieldChange maps its whole-object changes to bit 0x1
 * and field 155 to bit 0x2, and invalidateAll sets 0x4. executeBindings re-reads the text and
 * image values only for 0x1 or 0x4, and re-reads the visibility for any bit.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentResortInformationItemBindingImpl extends TcFragmentResortInformationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bound view is found by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public TcFragmentResortInformationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root ScrollView at 0, image at 1, content text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcFragmentResortInformationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the view model.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.contentText.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is matched by both masks (0x7 and 0x5), so the first pass writes text, image
                // and visibility.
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
        // Id 79 is the viewModel variable; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel ViewModel) {
        // Re-targets the slot-0 observer to the new view model, or removes it on null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches both masks, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel ViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // Field 155 sets 0x2. For example, with dirtyFlags 0x2, 0x2 & 0x7 is nonzero but 0x2 &
            // 0x5 is zero, so only the image visibility is re-read and applied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String viewModelImageUrl = null;
        android.text.method.MovementMethod viewModelLinkMovementMethod = null;
        int viewModelImageVisibility = 0;
        se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel viewModel = mViewModel;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        android.text.Spanned viewModelContentText = null;

        // 0x7 covers any dirty bit; the nested 0x5 test leaves out the visibility-only bit 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // These four values are read together, so a visibility-only change never reloads
                // the image or resets the text.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.linkMovementMethod
                    viewModelLinkMovementMethod = viewModel.getLinkMovementMethod();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.contentText
                    viewModelContentText = viewModel.getContentText();
                }
            }


                // Read on any dirty bit; with a null view model the visibility stays 0
                // (View.VISIBLE).
                if (viewModel != null) {
                    // read viewModel.imageVisibility
                    viewModelImageVisibility = viewModel.getImageVisibility();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The movement method is set right after the text, both on the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentText);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setMovementMethod(this.contentText, viewModelLinkMovementMethod);
            // The adapter receives the URL, the loader, two zero arguments and the view model
            // itself.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.mainImage, viewModelImageUrl, viewModelImageLoader, 0, 0, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied for any dirty bit, independent of the image reload above.
            this.mainImage.setVisibility(viewModelImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageVisibility
        flag 2 (0x4L): null
    flag mapping end*/
}

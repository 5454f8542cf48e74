/*
 * Binds an image-and-title search row. It reads the title, subtitle, title line limit, image link,
 * image loader and fallback image from the view model, pushes them to the image view and the two
 * text views, and routes clicks on the root to the model's onItemClick. setViewModel and the
 * model's change notices set dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * consumes the bits in one pass. The image, the texts and the line limit are refreshed on either
 * bit, while the click listener is installed only on a full rebind.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcSearchSimpleImageTitleBindingImpl extends TcSearchSimpleImageTitleBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public TcSearchSimpleImageTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are captured: the root at 0, the image at 1, the title at 2 and the subtitle
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcSearchSimpleImageTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is passed as the subtitle and bindings[2] as the title, which matches the
        // parent constructor's image, subtitle, title order rather than index order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // The root and the three child views all have their binding tags cleared once they are
        // captured.
        setRootTag(root);
        // listeners
        mCallback36 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2, but executeBindings tests 0x3 for the model values,
                // so they are still refreshed.
                mDirtyFlags = 0x2L;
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
        // Any id other than 79 returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel ViewModel) {
        // Slot 0 moves to the new model, so a model that has been replaced stops triggering
        // rebinds.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel ViewModel, int fieldId) {
        // A notice with field id 0 marks every model-driven view dirty, since this binding tracks
        // the whole model with the single bit 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        int viewModelTitleMaxLines = 0;
        java.lang.String viewModelImageLink = null;
        se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel viewModel = mViewModel;
        int viewModelFallbackImage = 0;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All six values are read together. With a null model the strings and the loader
                // stay null and the line limit and fallback image stay 0, and those defaults are
                // what the views receive.
                if (viewModel != null) {
                    // read viewModel.titleMaxLines
                    viewModelTitleMaxLines = viewModel.getTitleMaxLines();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.imageLink
                    viewModelImageLink = viewModel.getImageLink();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The 0 argument and the null callback are the same on every bind; only the link, the
            // loader and the fallback come from the model.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.image, viewModelImageLink, viewModelImageLoader, 0, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            // Example: a model with titleMaxLines 2 and a long title shows at most two title
            // lines, and no limit is set on the subtitle here.
            this.title.setMaxLines(viewModelTitleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because the only callback, mCallback36, carries id 1.
        se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }
    // bit 0x1: viewModel changed, bit 0x2: full rebind (set by invalidateAll)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

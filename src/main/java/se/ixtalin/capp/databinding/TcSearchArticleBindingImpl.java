/*
 * Binds a search-result article row. It pushes the article image URL, fallback image, image loader
 * and title from a SearchTabResultArticleItemViewModel into the image and title views, and sends
 * taps on the root layout to the view model's onItemClick. setViewModel registers the view model
 * in observable slot 0, so a whole-object change notification comes back through onFieldChange,
 * sets dirty bit 0x1 and requests a rebind. executeBindings consumes the dirty mask under the
 * object lock and updates only what the bits require; bit 0x2 marks the listener install done on
 * invalidate-all. The arrow view is held but never bound.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.widget.TcTextView;

public class TcSearchArticleBindingImpl extends TcSearchArticleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc_search_article_arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    // Field variables
    private long mDirtyFlags = -1;


    public TcSearchArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcSearchArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (TcTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcSearchArticleImage.setTag(null);
        this.tcSearchArticleTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // The first pass attaches the click listener and binds the still-null view model, leaving
        // empty values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation also rereads the view
                // model.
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
        // 79: id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel ViewModel) {
        // Registering slot 0 drops the observer from any previous view model and starts listening
        // to the new one. Passing null only unregisters.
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
        // localFieldId is the slot passed to updateRegistration. Slot 0 is the only one in use, so
        // any other id returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the row dirty. A notification naming a
     * single property returns false, and the row keeps its old values until something else
     * triggers a rebind.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and zeroed under the lock, so a change arriving mid-rebind
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelArticleImage = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        int viewModelFallbackImage = 0;
        se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel viewModel = mViewModel;

        // Example: a notification from the view model leaves the mask at 0x1. That passes this
        // test and the later 0x3 test but fails the 0x2 test, so the image and title reload while
        // the listener is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.articleImage
                    viewModelArticleImage = viewModel.getArticleImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads mViewModel at click time, so it is attached once and keeps
            // working across view-model swaps.
            this.mboundView0.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model this gets a null URL and loader with fallback 0, and the
            // title is set to null.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcSearchArticleImage, viewModelArticleImage, viewModelImageLoader, 0, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchArticleTitle, viewModelTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taps before a view model is set, or after it is cleared, do nothing. sourceId is ignored
        // because the single callback is created with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}

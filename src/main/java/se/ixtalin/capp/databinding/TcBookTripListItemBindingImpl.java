/*
 * Keeps the row's click listener, title text and URL-loaded icon in step with a view model and an
 * image loader. Setting either variable, or a whole-model change notification, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings takes and clears the
 * bits and reapplies only the views they touch. Bit 0x1 is the view model, 0x2 the image loader
 * and 0x4 a full invalidation.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcBookTripListItemBindingImpl extends TcBookTripListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnItemSelectedAndroidViewViewOnClickListener;

    public TcBookTripListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-entry array holds the FrameLayout root, button row, icon and text at indexes 0
        // to 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcBookTripListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field because only the view model, in slot 0, is observed; the image loader is
        // not.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bookTripButton.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views reach a defined state even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x7 masks, so the next pass refreshes every view.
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
        // Id 79 routes to the view model and 25 to the image loader; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel) variable);
        }
        else if (25 == variableId) {
            setImageLoader((se.ixtalin.capp.helpers.TcImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so a replaced model can no longer mark this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setImageLoader(@Nullable se.ixtalin.capp.helpers.TcImageLoader ImageLoader) {
        // No updateRegistration here: the loader is plain state, and its bit 0x2 only re-runs the
        // image load.
        this.mImageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; any other property change reported by the model returns
            // false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copy then clear under the lock, so bits set during the update start a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnItemSelectedAndroidViewViewOnClickListener = null;
        se.ixtalin.capp.helpers.TcImageLoader imageLoader = mImageLoader;

        if ((dirtyFlags & 0x7L) != 0) {




                // The URL is read for any dirty bit because the image call below runs whenever
                // either the loader or the model changes.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            // Title and listener depend only on the model, so a loader-only change skips them.
            // Example: 0x2 & 0x5 is 0, so only the icon is reloaded.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }


                    if (viewModel != null) {
                        // read viewModel::onItemSelected
                        viewModelOnItemSelectedAndroidViewViewOnClickListener = (((mViewModelOnItemSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // A null model yields a null listener and null text, clearing the row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bookTripButton.setOnClickListener(viewModelOnItemSelectedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both numeric arguments are zero and the callback is null; imageLoader is still null
            // here if setImageLoader was never called.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.icon, viewModelImageUrl, imageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
        }
    }


	// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel value;
        /**
         * Returning null for a null model lets the result go straight to setOnClickListener,
         * leaving the row without a handler.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue hands back null
            // otherwise.
            this.value.onItemSelected(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

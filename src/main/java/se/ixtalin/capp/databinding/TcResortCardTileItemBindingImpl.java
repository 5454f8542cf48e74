/*
 * Binds a resort-card tile row. It copies the image URL, fallback image, image loader and title
 * from a ResortCardTileItemViewModel into the tile's image and text views, and sends taps on the
 * root layout to the view model's onItemClick. A 64-bit dirty mask links the steps: setViewModel
 * and invalidateAll set bits and request a rebind, then executeBindings snapshots and clears the
 * mask under the object lock and updates only what the bits call for. The view model is not
 * registered as an observable, so changes inside it show only after setViewModel is called again
 * or the whole binding is invalidated.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.widget.TcTextView;

/**
 * The binding is the target of the OnClickListener it creates, so clicks come back through
 * _internalCallbackOnClick.
 */
public class TcResortCardTileItemBindingImpl extends TcResortCardTileItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TcResortCardTileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a three-slot array: index 0 is the root
        // layout, 1 the image and 2 the title text. No layouts are included and no views are
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcResortCardTileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (TcTextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views during mapBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcDestinationTileImage.setTag(null);
        this.tcDestinationTileText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first pass, which attaches the click listener and binds the still-null view
        // model, so the views get empty values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the view-model work with mask
                // 0x3, so this one bit triggers both the listener install and the view-model
                // reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. Right after setViewModel the
            // mask is 0x1, so this returns true until the next rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id is rejected with false and leaves the binding unchanged.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardTileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardTileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 on its own refreshes the image and title but not the click listener, which
            // stays attached from the initial pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change notification is ever
        // routed here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A setViewModel that races this
            // rebind sets its bit on the cleared mask and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        int viewModelFallbackImage = 0;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        java.lang.String viewModelTitle = null;
        // mViewModel is read once into a local, so every getter below uses the same instance even
        // if it is replaced meanwhile.
        se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardTileItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all four locals keep their defaults. The image adapter
                // then gets a null URL and loader with fallback 0, and the title is set to null.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is created once in the constructor and attached only on an
            // invalidate-all pass. It reads mViewModel at click time, so later view-model swaps
            // need no reattachment.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcDestinationTileImage, viewModelImageUrl, viewModelImageLoader, 0, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcDestinationTileText, viewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardTileItemViewModel viewModel = mViewModel;


        // sourceId is not checked because this layout has a single click callback, created with id
        // 1. Taps before a view model is set, or after it is cleared, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a screen showing a QR code image and a close button to a BoardingPassViewModel. Setting
 * the view model or receiving a change notification from it sets a dirty bit and requests a
 * rebind. executeBindings later reads the barcode bitmap and the close handler and pushes them
 * into the two views. A long bit mask shared under a lock on this object coordinates those steps:
 * bit 0x1 marks the view model as changed and bit 0x2 marks a full refresh.
 */
package se.ixtalin.capp.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel;
import se.ixtalin.capp.widget.QRCodeView;

public class TcFragmentQrcodeBindingImpl extends TcFragmentQrcodeBinding  {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no extra views with
     * ids, only the three tagged views.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.QRCodeView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnCloseClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree and fills an array of 3 slots, one per bound view at
     * indices 0 to 2, which the private constructor then casts.
     */
    public TcFragmentQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcFragmentQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves a single observable slot, index 0, which setViewModel registers
        // and onFieldChange reads back.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once each view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.QRCodeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but executeBindings tests the mask 0x3, so 0x2
                // alone still triggers a full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so the dirty mask alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel ViewModel) {
        // The registration runs first, which moves the change listener from the old view model to
        // the new one before the dirty bit and rebind request.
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
                // Slot 0 is the only registered observable, so any other slot returns false and
                // causes no rebind.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; notifications for other field ids are
        // ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelBarcodeImage = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnCloseClickAndroidViewViewOnClickListener = null;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bitmap and listener are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, and the view updates below then
                // pass null to the QR view and clear the close button's listener.
                if (viewModel != null) {
                    // read viewModel.barcodeImage
                    viewModelBarcodeImage = viewModel.getBarcodeImage();
                    // read viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whenever either bit is set, so the views are refreshed even when the view
            // model is null.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.mboundView1, viewModelBarcodeImage);
            this.mboundView2.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value;
        /**
         * Returning null for a null view model gives the view no listener, rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded with the clicked view to the current view model's
            // onCloseClick.
            this.value.onCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag mapping end*/
}

/*
 * Fills the open-door views from one HotelRoomOpenDoorViewModel and its current
 * OpenDoorStateContext. Setting the model, or a whole-model change notification, sets a dirty bit
 * and schedules a rebind. executeBindings later takes the bits under the lock, reads every state
 * value once, and pushes texts, a colour, animated icons, alpha values and two click listeners to
 * the views. Two reusable listener objects forward clicks to the model's onClose and to the state
 * context's onButtonClick. The constructor maps the views, clears their tags and calls
 * invalidateAll so that the first pass runs.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcFragmentOpenDoorBindingImpl extends TcFragmentOpenDoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by id to their slot in the
        // bindings array. These take slots 9 to 13, after the root in slot 0 and the
        // expression-bearing views in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openDoorSuccess, 9);
        sViewsWithIds.put(R.id.assaLogo, 10);
        sViewsWithIds.put(R.id.topGuide, 11);
        sViewsWithIds.put(R.id.bottomGuide, 12);
        sViewsWithIds.put(R.id.transitionElements, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnCloseAndroidViewViewOnClickListener;
    /**
     * Both listener fields are kept across passes and re-pointed through setValue, so each rebind
     * reuses one listener per click target instead of allocating a new one.
     */
    private OnClickListenerImpl1 mViewModelStateContextOnButtonClickAndroidViewViewOnClickListener;

    public TcFragmentOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-slot array, indexes 0 to 13, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TcFragmentOpenDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which the view model uses at index 0. Each bindings
        // index must match the parameter order of the base constructor; for example slot 10 feeds
        // assaLogo and slot 1 feeds close.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[6]
            , (se.ixtalin.capp.widget.roomkey.OpenDoorProgressBar) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            );
        // Each view that carries a binding expression has its lookup tag cleared once it has been
        // mapped, leaving the tag free for other uses.
        this.bluetoothIcon.setTag(null);
        this.close.setTag(null);
        this.headline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openFailedActionButton.setTag(null);
        this.progressBar.setTag(null);
        this.searching.setTag(null);
        this.subheading.setTag(null);
        this.topImage.setTag(null);
        // Marks root as belonging to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Comes last so that every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests mask 0x3, so this bit alone
                // pushes every value, even before any view model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setViewModel, a field change or invalidateAll, means
            // the views are stale until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails at the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so the new
        // model's notifications reach onFieldChange; passing null stops the listening.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model reference as changed, and OR-ing keeps any pending 0x2 set
            // by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, before the rebind
        // is queued.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false and
                // nothing is rebound.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel ViewModel, int fieldId) {
        // Only field id 0 is handled; it sets the same bit as replacing the model, so the next
        // pass rereads stateContext and all its values. A notification for any other single field
        // returns false and leaves the views as they are.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel or stateContext is null: null texts, 0 for resource
        // ids and the colour, alpha 0 for the action button and loader, and null listeners.
        java.lang.String stateContextBluetoothText = null;
        android.view.View.OnClickListener viewModelOnCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStateContextOnButtonClickAndroidViewViewOnClickListener = null;
        int stateContextIconRes = 0;
        java.lang.String stateContextTitle = null;
        int stateContextBluetoothColorRes = 0;
        java.lang.String stateContextText = null;
        int stateContextBluetoothIconRes = 0;
        se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel.OpenDoorStateContext stateContext = null;
        java.lang.String stateContextButtonText = null;
        float stateContextLoaderAlpha = 0f;
        se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel viewModel = mViewModel;
        float stateContextButtonAlpha = 0f;

        // Both bits lead to the same work here because every view depends on the one model, so
        // with flags 0x1, 0x2 or 0x3 the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.stateContext
                    stateContext = viewModel.getStateContext();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // The cached listener is created the first time it is needed, and setValue
                    // returns it pointed at viewModel. When viewModel is null this stays null, and
                    // close loses its listener.
                    if (viewModel != null) {
                        // read viewModel::onClose
                        viewModelOnCloseAndroidViewViewOnClickListener = (((mViewModelOnCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }


                // Every value below comes from this one stateContext object. When it is null, the
                // values keep their defaults and the action button gets a null listener.
                if (stateContext != null) {
                    // read stateContext.text
                    stateContextText = stateContext.getText();
                    // read stateContext.bluetoothIconRes
                    stateContextBluetoothIconRes = stateContext.getBluetoothIconRes();
                    // read stateContext.title
                    stateContextTitle = stateContext.getTitle();
                    // read stateContext.iconRes
                    stateContextIconRes = stateContext.getIconRes();
                    // read stateContext.bluetoothText
                    stateContextBluetoothText = stateContext.getBluetoothText();
                    // read stateContext.buttonText
                    stateContextButtonText = stateContext.getButtonText();
                    // read stateContext.buttonAlpha
                    stateContextButtonAlpha = stateContext.getButtonAlpha();
                    // read stateContext.bluetoothColorRes
                    stateContextBluetoothColorRes = stateContext.getBluetoothColorRes();
                    // read stateContext.loaderAlpha
                    stateContextLoaderAlpha = stateContext.getLoaderAlpha();
                    // read stateContext::onButtonClick
                    viewModelStateContextOnButtonClickAndroidViewViewOnClickListener = (((mViewModelStateContextOnButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelStateContextOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelStateContextOnButtonClickAndroidViewViewOnClickListener).setValue(stateContext));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Resource ids and the colour resource go through the app's own adapters, which
            // receive 0 when there is no state.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setAnimatedVectorResource(this.bluetoothIcon, stateContextBluetoothIconRes);
            this.close.setOnClickListener(viewModelOnCloseAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, stateContextTitle);
            this.openFailedActionButton.setOnClickListener(viewModelStateContextOnButtonClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openFailedActionButton, stateContextButtonText);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.searching, stateContextBluetoothColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searching, stateContextBluetoothText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheading, stateContextText);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setAnimatedVectorResource(this.topImage, stateContextIconRes);
            // View.setAlpha exists only from API 11, so older builds skip the alpha of the action
            // button and the loader.
            if(getBuildSdkInt() >= 11) {
                this.openFailedActionButton.setAlpha(stateContextButtonAlpha);
                this.progressBar.setAlpha(stateContextLoaderAlpha);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller pass null to setOnClickListener,
            // which clears the view's listener instead of forwarding to a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model given at the last binding pass, and it is read when the click
            // happens.
            this.value.onClose(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards to the state context from the last pass. A click
     * after a state change reaches the new context only once a rebind has run.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel.OpenDoorStateContext value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel.OpenDoorStateContext value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a boarding-pass card layout to a BoardingPassViewModel and, through it, to a nested
 * FlightInfoViewModel. Setting the view model or receiving a change notification only ORs bits
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads
 * the getters it needs and pushes the values into the views. Bit 0x1 tracks the nested flight-info
 * model, 0x2 a replaced view model or one reporting field id 0, 0x4 its property 49, and 0x8 a
 * full invalidation, so each group of views refreshes only when one of its bits is set. Two cached
 * listener objects forward clicks to the current view model.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.widget.TcTextView;

public class TcFragmentBoardingPassBindingImpl extends TcFragmentBoardingPassBinding {

    /**
     * Both statics are null: the layout has no included layouts and no extra views looked up by
     * id, so mapBindings finds views only through their binding tags.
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
    private final ImageView mboundView1;
    /**
     * Bound views with no public field in the base class are kept here so executeBindings can
     * write them; this container's visibility follows manageCheckInVisibility.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Shows the raw gate value, while tvGate shows gateText.
     */
    @NonNull
    private final TcTextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnBarcodeClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first need and reused across rebinds, including the
     * barcode listener above; a rebind only swaps the view model it calls into.
     */
    private OnClickListenerImpl1 mViewModelOnCheckInClickAndroidViewViewOnClickListener;

    public TcFragmentBoardingPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array with one entry per tagged view, and the indices must
        // match the casts in the private constructor, for example 0 is the CardView, 1 the carrier
        // ImageView and 13 the LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TcFragmentBoardingPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches the nested FlightInfoViewModel and
        // slot 1 the BoardingPassViewModel.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (se.ixtalin.capp.widget.ResizableImageView) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[12]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[14]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[11]
            , (se.ixtalin.capp.widget.TcTextView) bindings[15]
            , (se.ixtalin.capp.widget.booking.flightcard.details.FlightInfoView) bindings[6]
            );
        // Clearing each tag removes the binding markers that mapBindings used to locate the views.
        this.cardView.setTag(null);
        this.ivQrcode.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (se.ixtalin.capp.widget.TcTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvClass.setTag(null);
        this.tvGate.setTag(null);
        this.tvManageCheckin.setTag(null);
        this.tvPassengerName.setTag(null);
        this.tvPassengerSeat.setTag(null);
        this.tvPrio.setTag(null);
        this.tvPriority.setTag(null);
        this.tvSeat.setTag(null);
        this.tvSeq.setTag(null);
        this.tvTapHere.setTag(null);
        this.vFlightInfo.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any pending bits
                // with 0x8, which every mask in executeBindings (0xa, 0xe, 0xb) includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 belongs to this layout, and any other id returns false so the caller
        // knows nothing was applied. A value of the wrong type throws ClassCastException at the
        // cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel ViewModel) {
        // Moves slot 1's change listener from the old view model to the new one, or drops it when
        // the new one is null, so notifications from the old object stop marking this binding
        // dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 79 changed; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a watched slot to its handler; a true result means a dirty bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlightInfoViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlightInfoViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel ViewModelFlightInfoViewModel, int fieldId) {
        // Only field id 0 on the nested model sets 0x1, and other field ids are ignored, so only a
        // whole-object notification refreshes vFlightInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty (0x2), while field 49 sets only 0x4. For a
        // lone property-49 change dirtyFlags is 0x4: 0x4 & 0xa and 0x4 & 0xb are both 0, so only
        // mboundView13 is touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: every text becomes null, the bitmap
        // and both listeners are null, and both visibilities are 0, which is View.VISIBLE.
        java.lang.String viewModelManageCheckInText = null;
        java.lang.String viewModelClassText = null;
        int viewModelPrioVisibility = 0;
        java.lang.String viewModelCarrierImageHref = null;
        android.graphics.Bitmap viewModelBarcodeImage = null;
        java.lang.String viewModelSeat = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        android.text.SpannableString viewModelTapHereText = null;
        java.lang.String viewModelPriorityText = null;
        java.lang.String viewModelPrioText = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel viewModelFlightInfoViewModel = null;
        java.lang.String viewModelFullName = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel viewModel = mViewModel;
        java.lang.String viewModelSeatText = null;
        java.lang.String viewModelGate = null;
        java.lang.String viewModelGateText = null;
        java.lang.String viewModelSeqText = null;
        int viewModelManageCheckInVisibility = 0;
        OnClickListenerImpl ViewModelOnBarcodeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ViewModelOnCheckInClickAndroidViewViewOnClickListener = null;

        // All values are read first, grouped by mask, and the views are written afterwards; 0xf
        // covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is 0x2 | 0x8, so these getters are re-read only when the view model is replaced,
            // reports field 0, or everything is invalidated, never for property 49 or the nested
            // model alone.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.manageCheckInText
                    viewModelManageCheckInText = viewModel.getManageCheckInText();
                    // read viewModel.classText
                    viewModelClassText = viewModel.getClassText();
                    // read viewModel.barcodeImage
                    viewModelBarcodeImage = viewModel.getBarcodeImage();
                    // read viewModel.tapHereText
                    viewModelTapHereText = viewModel.getTapHereText();
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                    // read viewModel.seqText
                    viewModelSeqText = viewModel.getSeqText();
                    // read viewModel.gateText
                    viewModelGateText = viewModel.getGateText();
                    // read viewModel.gate
                    viewModelGate = viewModel.getGate();
                    // read viewModel.seatText
                    viewModelSeatText = viewModel.getSeatText();
                    // read viewModel.prioVisibility
                    viewModelPrioVisibility = viewModel.getPrioVisibility();
                    // read viewModel.carrierImageHref
                    viewModelCarrierImageHref = viewModel.getCarrierImageHref();
                    // read viewModel.seat
                    viewModelSeat = viewModel.getSeat();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.priorityText
                    viewModelPriorityText = viewModel.getPriorityText();
                    // read viewModel.prioText
                    viewModelPrioText = viewModel.getPrioText();
                }


                // The cached listener is updated in place; setValue returns the same instance for
                // a non-null view model, so that instance is reattached on each pass.
                if (viewModel != null) {
                    // read viewModel::onBarcodeClick
                    if (mViewModelOnBarcodeClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnBarcodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    ViewModelOnBarcodeClickAndroidViewViewOnClickListener = mViewModelOnBarcodeClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onCheckInClick
                    if (mViewModelOnCheckInClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnCheckInClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    ViewModelOnCheckInClickAndroidViewViewOnClickListener = mViewModelOnCheckInClickAndroidViewViewOnClickListener.setValue(viewModel);


                }
            }
            // 0xe adds 0x4, so a property-49 change re-reads manageCheckInVisibility alongside the
            // full-refresh cases.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.manageCheckInVisibility
                    viewModelManageCheckInVisibility = viewModel.getManageCheckInVisibility();
                }
            }
            // 0xb adds 0x1, so a nested-model change, a new view model or a full invalidation
            // re-reads getFlightInfoViewModel.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFlightInfoViewModel()
                    viewModelFlightInfoViewModel = viewModel.getFlightInfoViewModel();
                }
                // Slot 0 is re-registered on every read, so a new view model's FlightInfoViewModel
                // is watched and the previous one released; a null value leaves the slot with no
                // listener.
                updateRegistration(0, viewModelFlightInfoViewModel);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // When the view model is null this listener is null, which removes any earlier
                // click handler.
                this.ivQrcode.setOnClickListener(ViewModelOnBarcodeClickAndroidViewViewOnClickListener);
                se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.ivQrcode, viewModelBarcodeImage);
                se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, viewModelCarrierImageHref, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, viewModelClassText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGate, viewModelGateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManageCheckin, viewModelManageCheckInText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerName, viewModelFullName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerSeat, viewModelSeat);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrio, viewModelPrioText);
                // tvPrio and tvPriority both take prioVisibility, so they always show or hide
                // together.
                this.tvPrio.setVisibility(viewModelPrioVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriority, viewModelPriorityText);
                this.tvPriority.setVisibility(viewModelPrioVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeat, viewModelSeatText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeq, viewModelSeqText);
                this.tvTapHere.setOnClickListener(ViewModelOnCheckInClickAndroidViewViewOnClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTapHere, viewModelTapHereText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This is the only view written when property 49 changes on its own.
            this.mboundView13.setVisibility(viewModelManageCheckInVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // vFlightInfo receives the nested model directly, or null when there is no view model.
            this.vFlightInfo.setViewModel(viewModelFlightInfoViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener; otherwise it
         * returns this instance with its target updated.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever view model setValue last stored; the view holds this listener only
            // while that value is non-null.
            this.value.onBarcodeClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onCheckInClick in the same way the barcode listener forwards to
            // onBarcodeClick.
            this.value.onCheckInClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

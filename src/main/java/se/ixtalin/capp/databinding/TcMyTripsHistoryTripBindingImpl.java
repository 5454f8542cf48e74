/*
 * Keeps one trip row in step with its MyTripHistoryItemViewModel and with the
 * BookingDisplayBlockViewModel that the model exposes. setViewModel and change notifications from
 * either observable only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and tests them against masks, so the texts, the image and the row click
 * listener are each pushed only when a bit they depend on is set. Clicks on the root layout are
 * routed through _internalCallbackOnClick to the model's onItemClick.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcMyTripsHistoryTripBindingImpl extends TcMyTripsHistoryTripBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Single click listener for the root row. It is created once in the constructor and attached
     * during the first executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public TcMyTripsHistoryTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers seven views into an array, as the casts below show: index 0 is the
        // root RelativeLayout, 1 the image, 2 days-ago, 3 title, 4 subtitle, 5 location and 6
        // date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcMyTripsHistoryTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for the nested BookingDisplayBlockViewModel and
        // slot 1 for the item view model.
        super(bindingComponent, root, 2
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        this.bookingDate.setTag(null);
        this.bookingDaysAgo.setTag(null);
        this.bookingImage.setTag(null);
        this.bookingLocation.setTag(null);
        this.bookingSubtitle.setTag(null);
        this.bookingTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind on that view returns this binding
        // instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback40 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, including the one-time setOnClickListener that is guarded by
        // flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing. 0x8 on its own passes every mask in
                // executeBindings (0xf, 0xb and 0x8), so any bits it overwrites could not have
                // triggered more work.
                mDirtyFlags = 0x8L;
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
        // Only variable id 79 is accepted, and a value of the wrong type throws
        // ClassCastException. Any other id returns false, so the caller can tell the value was not
        // applied.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel ViewModel) {
        // Moves the slot-1 change listener from the previous model to this one, or drops it when
        // the new model is null, before the field is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0xf and the 0xb mask, so a new model refreshes every text
            // and the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. A true result asks for a rebind, and a
        // false result means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookingDisplayBlockViewModel((se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookingDisplayBlockViewModel(se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel ViewModelBookingDisplayBlockViewModel, int fieldId) {
        // Field id 0 is the whole-object change sent by notifyChange, so it refreshes both the
        // texts and the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Property 97 sets bit 0x4, which only the 0xf mask includes. For example, with dirty
            // 0x4 the image reloads, but 0x4 & 0xb is 0, so the texts keep their values.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change on the item model triggers a rebind. Single-property
        // notifications from it return false and are ignored.
        if (fieldId == 0) {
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
        int viewModelBookingDisplayBlockViewModelLocalFallbackImageRes = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // set then marks new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookingDisplayBlockViewModelDaysLeftText = null;
        java.lang.String viewModelBookingDisplayBlockViewModelLocationTitle = null;
        java.lang.String viewModelBookingDisplayBlockViewModelDateDurationString = null;
        java.lang.String viewModelBookingDisplayBlockViewModelTitle = null;
        java.lang.String viewModelBookingDisplayBlockViewModelSubtitle = null;
        java.lang.String viewModelBookingDisplayBlockViewModelImageUrl = null;
        se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel viewModelBookingDisplayBlockViewModel = null;
        se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel viewModel = mViewModel;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookingDisplayBlockViewModel
                    viewModelBookingDisplayBlockViewModel = viewModel.getBookingDisplayBlockViewModel();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                }
                // Re-registers slot 0 on the nested model just read. A replaced block model stops
                // feeding changes and the new one starts; when there is no item model, the slot is
                // cleared.
                updateRegistration(0, viewModelBookingDisplayBlockViewModel);


                if (viewModelBookingDisplayBlockViewModel != null) {
                    // read viewModel.bookingDisplayBlockViewModel.localFallbackImageRes
                    viewModelBookingDisplayBlockViewModelLocalFallbackImageRes = viewModelBookingDisplayBlockViewModel.getLocalFallbackImageRes();
                    // read viewModel.bookingDisplayBlockViewModel.imageUrl
                    viewModelBookingDisplayBlockViewModelImageUrl = viewModelBookingDisplayBlockViewModel.getImageUrl();
                }
        }
        // Mask 0xb covers flags 0x1, 0x2 and 0x8 but not 0x4, so changes to property 97 never
        // re-read the strings.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModelBookingDisplayBlockViewModel != null) {
                    // read viewModel.bookingDisplayBlockViewModel.daysLeftText
                    viewModelBookingDisplayBlockViewModelDaysLeftText = viewModelBookingDisplayBlockViewModel.getDaysLeftText();
                    // read viewModel.bookingDisplayBlockViewModel.locationTitle
                    viewModelBookingDisplayBlockViewModelLocationTitle = viewModelBookingDisplayBlockViewModel.getLocationTitle();
                    // read viewModel.bookingDisplayBlockViewModel.dateDurationString
                    viewModelBookingDisplayBlockViewModelDateDurationString = viewModelBookingDisplayBlockViewModel.getDateDurationString();
                    // read viewModel.bookingDisplayBlockViewModel.title
                    viewModelBookingDisplayBlockViewModelTitle = viewModelBookingDisplayBlockViewModel.getTitle();
                    // read viewModel.bookingDisplayBlockViewModel.subtitle
                    viewModelBookingDisplayBlockViewModelSubtitle = viewModelBookingDisplayBlockViewModel.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // With no item model or no block model, all five strings stay null and the texts are
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingDate, viewModelBookingDisplayBlockViewModelDateDurationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingDaysAgo, viewModelBookingDisplayBlockViewModelDaysLeftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingLocation, viewModelBookingDisplayBlockViewModelLocationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingSubtitle, viewModelBookingDisplayBlockViewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingTitle, viewModelBookingDisplayBlockViewModelTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any dirty bit. It passes the URL, the model's image loader, a fixed 0, the
            // fallback resource id (0 when there is no block model) and no callback.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.bookingImage, viewModelBookingDisplayBlockViewModelImageUrl, viewModelImageLoader, 0, viewModelBookingDisplayBlockViewModelLocalFallbackImageRes, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the 0x8 pass from invalidateAll, since the listener instance never
            // changes.
            this.mboundView0.setOnClickListener(mCallback40);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel viewModel = mViewModel;



        // Uses a local copy so the null check and the call see the same model. A click with no
        // view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingDisplayBlockViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): bookingDisplayBlockViewModel property 97
        flag 3 (0x8L): null
    flag mapping end*/
}

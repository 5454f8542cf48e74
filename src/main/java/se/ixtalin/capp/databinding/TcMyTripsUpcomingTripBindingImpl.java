/*
 * Binds an upcoming-trip card layout to a MyTripsUpcomingViewModel. It copies the view model's
 * texts, visibilities, timer view model and booking image into the views, and sends clicks and
 * long clicks back to it. Three observed objects (the view model, its booking display block view
 * model and its timer view model) report property changes through onFieldChange, which sets bits
 * in mDirtyFlags; setViewModel and invalidateAll set bits directly. Each rebind runs
 * executeBindings, which takes and clears those bits, re-reads only the getters whose bit groups
 * are dirty, and writes only the matching views. Listeners are built once in the constructor and
 * attached only on a full invalidation.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

/**
 * Implements both callback listener interfaces so that each of the five listener objects can
 * forward to _internalCallbackOnClick or _internalCallbackOnLongClick with the source id it was
 * built with.
 */
public class TcMyTripsUpcomingTripBindingImpl extends TcMyTripsUpcomingTripBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener, se.ixtalin.capp.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 14 hold views that have ids but are never written by executeBindings;
        // mapBindings places them at these indices so the constructor can hand them to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_timer, 10);
        sViewsWithIds.put(R.id.destination_divider, 11);
        sViewsWithIds.put(R.id.trip_direction_icon, 12);
        sViewsWithIds.put(R.id.navigation_indicator, 13);
        sViewsWithIds.put(R.id.bottom_divider, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback34;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback32;
    /**
     * Source ids by field: mCallback31 is the root click (1), mCallback32 the bookingRefLabel long
     * click (2), mCallback33 the bookingRefLabel click (3), mCallback34 the bookingRef long click
     * (4) and mCallback35 the bookingRef click (5).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public TcMyTripsUpcomingTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: slot 0 is the root ConstraintLayout, slots 1 to 9 are the views
        // this class writes to, and slots 10 to 14 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TcMyTripsUpcomingTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable objects this binding can track, matching local ids 0,
        // 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (android.view.View) bindings[14]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTimerView) bindings[3]
            , (android.view.View) bindings[11]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // mapBindings has finished locating the views by their layout tags, so those tags are
        // cleared here.
        this.bookingRef.setTag(null);
        this.bookingRefLabel.setTag(null);
        this.daysLeft.setTag(null);
        this.daysLeftLabel.setTag(null);
        this.debugMetadata.setTag(null);
        this.departureTimer.setTag(null);
        this.hotelInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcMyTripsBookingImage.setTag(null);
        this.tripDirection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 5);
        mCallback33 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 3);
        mCallback34 = new se.ixtalin.capp.generated.callback.OnLongClickListener(this, 4);
        mCallback32 = new se.ixtalin.capp.generated.callback.OnLongClickListener(this, 2);
        mCallback31 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist because it sets bit 0x200, under which executeBindings
        // attaches them. It also replaces the all-ones starting value of mDirtyFlags with that
        // single bit.
        invalidateAll();
    }

    /**
     * Bit 0x200 is part of every group mask in executeBindings, so a full pass re-reads every
     * getter and reattaches the listeners. requestRebind schedules the pass instead of binding at
     * once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until the next executeBindings pass clears them
     * all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable id to its setter and returns false for any other id, so a caller that sets
     * variables generically can tell the layout does not use that one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: no dirty bit is set and no rebind is requested, and executeBindings never reads
     * it.
     */
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }
    /**
     * Registering under local id 2 sends the view model's own property changes to onFieldChange
     * case 2. Bit 0x4 is in every expression mask, so a new view model rebinds every value, while
     * the listener block, which needs 0x200, is skipped.
     */
    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Dispatches on the local id the object was registered with; a true return tells the base
     * class the change affects this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookingDisplayBlockViewModel((se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTimerViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Both bits reach only the booking image: 0x215 is the only mask containing 0x1 or 0x10.
     */
    private boolean onChangeViewModelBookingDisplayBlockViewModel(se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel ViewModelBookingDisplayBlockViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x206, so a timer change refreshes just the departure timer's
     * visibility and view model.
     */
    private boolean onChangeViewModelTimerViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel ViewModelTimerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field id sets one bit that narrows the rebind. 41 sets 0x20 (daysLeft text, mask
     * 0x224), 72 sets 0x40 (daysLeft visibility, 0x244), 13 sets 0x80 (daysLeftLabel text, 0x284)
     * and 11 sets 0x100 (daysLeftLabel visibility, 0x304). Field id 0 sets 0x4, which is in every
     * expression mask.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a child is null. Texts become null and the
        // boolean-based visibilities become GONE, while debugVisibility stays 0, which is
        // View.VISIBLE.
        int viewModelDebugVisibility = 0;
        java.lang.String viewModelBookingRefLabel = null;
        java.lang.String viewModelDebugMetaData = null;
        java.lang.String viewModelBookingRef = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel viewModelTimerViewModel = null;
        java.lang.String viewModelTripDirectionSubtitle = null;
        se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel viewModel = mViewModel;
        java.lang.String viewModelDaysCounter = null;
        java.lang.String viewModelDayCounterLabel = null;
        java.lang.String viewModelBookingDisplayBlockViewModelImageUrl = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        boolean viewModelTimerViewModelVisible = false;
        int viewModelTimerViewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelDayCounterLabelVisible = false;
        int viewModelDayCounterLabelVisibleViewVISIBLEViewGONE = 0;
        int viewModelFallbackImage = 0;
        se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel viewModelBookingDisplayBlockViewModel = null;
        boolean viewModelDayCounterVisible = false;
        int viewModelDayCounterVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTripDirectionTitle = null;

        // 0x3f7 is the union of all group masks below; it lacks only 0x8, which no handler sets.
        if ((dirtyFlags & 0x3f7L) != 0) {


            // Mask 0x204 matches only a new view model or a full invalidation; no field id sets a
            // bit of its own for these six values, so they are re-read only on those two bits.
            if ((dirtyFlags & 0x204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debugVisibility
                        viewModelDebugVisibility = viewModel.getDebugVisibility();
                        // read viewModel.bookingRefLabel
                        viewModelBookingRefLabel = viewModel.getBookingRefLabel();
                        // read viewModel.debugMetaData
                        viewModelDebugMetaData = viewModel.getDebugMetaData();
                        // read viewModel.bookingRef
                        viewModelBookingRef = viewModel.getBookingRef();
                        // read viewModel.tripDirectionSubtitle
                        viewModelTripDirectionSubtitle = viewModel.getTripDirectionSubtitle();
                        // read viewModel.tripDirectionTitle
                        viewModelTripDirectionTitle = viewModel.getTripDirectionTitle();
                    }
            }
            // Example: field 97 on the booking display block sets 0x10. Since 0x10 & 0x215 is
            // nonzero, the fallback image, the block and the image loader are read again and the
            // image is reloaded, while every other group is skipped.
            if ((dirtyFlags & 0x215L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fallbackImage
                        viewModelFallbackImage = viewModel.getFallbackImage();
                        // read viewModel.bookingDisplayBlockViewModel
                        viewModelBookingDisplayBlockViewModel = viewModel.getBookingDisplayBlockViewModel();
                        // read viewModel.imageLoader
                        viewModelImageLoader = viewModel.getImageLoader();
                    }
                    // Re-registering at local id 0 moves observation to whichever block the view
                    // model now returns, so a replaced block stops driving this binding; a null
                    // block ends the observation.
                    updateRegistration(0, viewModelBookingDisplayBlockViewModel);


                    if (viewModelBookingDisplayBlockViewModel != null) {
                        // read viewModel.bookingDisplayBlockViewModel.imageUrl
                        viewModelBookingDisplayBlockViewModelImageUrl = viewModelBookingDisplayBlockViewModel.getImageUrl();
                    }
            }
            // Bit 0x100 (field 11) or a viewModel/full change gets here. A true flag maps to
            // VISIBLE, and false, including a null view model, maps to GONE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayCounterLabelVisible
                        viewModelDayCounterLabelVisible = viewModel.isDayCounterLabelVisible();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelDayCounterLabelVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.dayCounterLabelVisible ? View.VISIBLE : View.GONE
                    viewModelDayCounterLabelVisibleViewVISIBLEViewGONE = viewModelDayCounterLabelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Reached on bit 0x40 (field 72) or a viewModel/full change; false maps to GONE.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayCounterVisible
                        viewModelDayCounterVisible = viewModel.isDayCounterVisible();
                    }
                if((dirtyFlags & 0x244L) != 0) {
                    if(viewModelDayCounterVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.dayCounterVisible ? View.VISIBLE : View.GONE
                    viewModelDayCounterVisibleViewVISIBLEViewGONE = viewModelDayCounterVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Reached on bit 0x80 (field 13) or a viewModel/full change.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayCounterLabel
                        viewModelDayCounterLabel = viewModel.getDayCounterLabel();
                    }
            }
            // Example: the timer view model reports field 0, which sets 0x2. Since 0x2 & 0x206 is
            // nonzero, the timer view model is fetched again, re-registered, and its visible flag
            // picks VISIBLE or GONE.
            if ((dirtyFlags & 0x206L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerViewModel
                        viewModelTimerViewModel = viewModel.getTimerViewModel();
                    }
                    // Same re-pointing as for local id 0, here for the timer view model at local
                    // id 1.
                    updateRegistration(1, viewModelTimerViewModel);


                    if (viewModelTimerViewModel != null) {
                        // read viewModel.timerViewModel.visible
                        viewModelTimerViewModelVisible = viewModelTimerViewModel.isVisible();
                    }
                if((dirtyFlags & 0x206L) != 0) {
                    if(viewModelTimerViewModelVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.timerViewModel.visible ? View.VISIBLE : View.GONE
                    viewModelTimerViewModelVisibleViewVISIBLEViewGONE = viewModelTimerViewModelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Reached on bit 0x20 (field 41) or a viewModel/full change.
            if ((dirtyFlags & 0x224L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.daysCounter
                        viewModelDaysCounter = viewModel.getDaysCounter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingRef, viewModelBookingRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingRefLabel, viewModelBookingRefLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugMetadata, viewModelDebugMetaData);
            this.debugMetadata.setVisibility(viewModelDebugVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelInfo, viewModelTripDirectionSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripDirection, viewModelTripDirectionTitle);
        }
        // Only invalidateAll sets 0x200, so listeners are attached on the constructor's first pass
        // and on any later full invalidation, but never on ordinary property changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.bookingRef.setOnLongClickListener(mCallback34);
            this.bookingRef.setOnClickListener(mCallback35);
            this.bookingRefLabel.setOnLongClickListener(mCallback32);
            this.bookingRefLabel.setOnClickListener(mCallback33);
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysLeft, viewModelDaysCounter);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            this.daysLeft.setVisibility(viewModelDayCounterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysLeftLabel, viewModelDayCounterLabel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.daysLeftLabel.setVisibility(viewModelDayCounterLabelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // Visibility and view model come from the same 0x206 group, so they always change
            // together.
            this.departureTimer.setVisibility(viewModelTimerViewModelVisibleViewVISIBLEViewGONE);
            this.departureTimer.setViewModel(viewModelTimerViewModel);
        }
        if ((dirtyFlags & 0x215L) != 0) {

            // The URL, loader and fallback all come from the 0x215 group; with a null view model
            // they stay null, null and 0.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcMyTripsBookingImage, viewModelBookingDisplayBlockViewModelImageUrl, viewModelImageLoader, 0, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids 5, 3 and 1 (bookingRef, bookingRefLabel and the root) all call
        // onBookingClick. The view model is read at click time, so a click while none is set does
        // nothing.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onBookingClick()

                    viewModel.onBookingClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onBookingClick()

                    viewModel.onBookingClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onBookingClick()

                    viewModel.onBookingClick();
                }
                break;
            }
        }
    }
    /**
     * Ids 4 and 2 (bookingRef and bookingRefLabel) both return the view model's
     * onBookingReferenceLongPress result. With no view model, or for any other id, they return
     * false, which Android treats as the long press not being consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // viewModel
                se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel viewModel = mViewModel;
                // viewModel.onBookingReferenceLongPress()
                boolean viewModelOnBookingReferenceLongPress = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnBookingReferenceLongPress = viewModel.onBookingReferenceLongPress();
                }
                return viewModelOnBookingReferenceLongPress;
            }
            case 2: {
                // viewModel
                se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel viewModel = mViewModel;
                // viewModel.onBookingReferenceLongPress()
                boolean viewModelOnBookingReferenceLongPress = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnBookingReferenceLongPress = viewModel.onBookingReferenceLongPress();
                }
                return viewModelOnBookingReferenceLongPress;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a flight check-in card's views to a FlightCheckInViewModel and to the TimerViewModel that
 * the view model exposes. Setting the view model, or receiving a change notification, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the values to the views. Local field 1 tracks the view model and local
 * field 0 tracks its timer view model, so a change to the timer alone updates only the timer view.
 * The constructor runs invalidateAll last, so the first pass writes every view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetBookingFlightCheckInBindingImpl extends TcWidgetBookingFlightCheckInBinding {

    /**
     * No other layouts are included, so no slots are reserved for nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is mapped into the 10-slot binding array through its resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The image at slot 8 has no public field, and its visibility follows the check-in state's
     * subtitle info visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public TcWidgetBookingFlightCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 10 slots, which match the indices 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TcWidgetBookingFlightCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields: 0 for the timer view model and 1 for the
        // view model. These match the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
                , (se.ixtalin.capp.widget.TcRoundedButton) bindings[5]
                , (se.ixtalin.capp.widget.TcRoundedButton) bindings[6]
                , (se.ixtalin.capp.widget.TcRoundedButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (se.ixtalin.capp.widget.TcTextView) bindings[9]
                , (se.ixtalin.capp.widget.TcTimerView) bindings[3]
                , (se.ixtalin.capp.widget.TcTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (se.ixtalin.capp.widget.TcTextView) bindings[7]
                );
        // Clears each bound view's tag once the view has been taken from the binding array.
        this.checkInBoardingPassOrangeButton.setTag(null);
        this.checkInBoardingPassWhiteButton.setTag(null);
        this.checkInProceed.setTag(null);
        this.checkInStatusImage.setTag(null);
        this.checkInSubText.setTag(null);
        this.checkInTimer.setTag(null);
        this.checkInTitle.setTag(null);
        this.checkInView.setTag(null);
        this.checkInWarningText.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root as belonging to this binding before the first rebind is requested.
        setRootTag(root);
        // Schedules the first full pass, so every view is written even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x4 falls inside both the 0x6 and 0x7 masks
                // in executeBindings, so it forces every view to be rewritten, whatever bits were
                // set before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id that setViewModel reports through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false. An object that is not a
        // FlightCheckInViewModel fails the cast with ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel ViewModel) {
        // Moves the change listener at local field 1 onto the new view model, so that its later
        // notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the whole check-in state and both click
            // listeners, not only the timer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local field it was registered under, in setViewModel or in
        // executeBindings. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel ViewModelTimerViewModel, int fieldId) {
        // Only field id 0 marks the timer dirty. Notifications for any other field id return false
        // and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel ViewModel, int fieldId) {
        // The same rule applies to the view model: only field id 0 sets 0x2.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits. Those bits are kept for the next pass rather than wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel viewModel = mViewModel;
        // These are the defaults used when the view model or its check-in state is null: null for
        // text and listeners, and 0 for visibilities, gravity and image id. Since 0 is
        // View.VISIBLE, a missing state leaves those views shown with empty text.
        android.view.View.OnClickListener viewModelOnBoardingPassClickListener = null;
        int viewModelCheckinStateBoardingPassOrangeButtonVisibility = 0;
        int viewModelCheckinStateSubTitleInfoVisibility = 0;
        int viewModelCheckinStateSubTitleVisibility = 0;
        java.lang.String viewModelCheckinStateCheckinButtonText = null;
        java.lang.String viewModelCheckinStateSubTitle = null;
        java.lang.String viewModelCheckinStateTitle = null;
        se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates.AbstractCheckinState viewModelCheckinState = null;
        java.lang.String viewModelCheckinStateViewBoardingPassButtonText = null;
        java.lang.String viewModelCheckinStateWarningText = null;
        int viewModelCheckinStateWarningTextVisibility = 0;
        int viewModelCheckinStateBoardingPassWhiteButtonVisibility = 0;
        android.view.View.OnClickListener viewModelOnCheckinClickListener = null;
        int viewModelCheckinStateSubtitleGravity = 0;
        se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel viewModelTimerViewModel = null;
        int viewModelCheckinStateStatusImageResId = 0;
        int viewModelCheckinStateStatusImageVisibility = 0;
        int viewModelCheckinButtonVisibility = 0;

        // 0x7 matches any bit. For example, a timer-only change gives 0x1, which passes here but
        // fails the 0x6 check. In that case only the timer view model is re-read, and only
        // checkInTimer is updated.
        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 covers a new view model (0x2) and invalidateAll (0x4).
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onBoardingPassClickListener
                            viewModelOnBoardingPassClickListener = viewModel.getOnBoardingPassClickListener();
                            // read viewModel.onCheckinClickListener
                            viewModelOnCheckinClickListener = viewModel.getOnCheckinClickListener();
                            // read viewModel.checkinState
                            viewModelCheckinState = viewModel.getCheckinState();
                        }

                        // The check-in state supplies every text, visibility, gravity and image
                        // value. The view model itself supplies only the two click listeners and
                        // the timer.
                        if (viewModelCheckinState != null) {
                            // read viewModel.checkinState.title
                            viewModelCheckinStateTitle = viewModelCheckinState.getTitle();
                            // read viewModel.checkinState.subTitleInfoVisibility
                            viewModelCheckinStateSubTitleInfoVisibility = viewModelCheckinState.getSubTitleInfoVisibility();
                            // read viewModel.checkinState.statusImageResId
                            viewModelCheckinStateStatusImageResId = viewModelCheckinState.getStatusImageResId();
                            // read viewModel.checkinState.statusImageVisibility
                            viewModelCheckinStateStatusImageVisibility = viewModelCheckinState.getStatusImageVisibility();
                            // read viewModel.checkinState.warningTextVisibility
                            viewModelCheckinStateWarningTextVisibility = viewModelCheckinState.getWarningTextVisibility();
                            // read viewModel.checkinState.subTitleVisibility
                            viewModelCheckinStateSubTitleVisibility = viewModelCheckinState.getSubTitleVisibility();
                            // read viewModel.checkinState.subtitleGravity
                            viewModelCheckinStateSubtitleGravity = viewModelCheckinState.getSubtitleGravity();
                            // read viewModel.checkinState.viewBoardingPassButtonText
                            viewModelCheckinStateViewBoardingPassButtonText = viewModelCheckinState.getViewBoardingPassButtonText();
                            // read viewModel.checkinState.checkinButtonText
                            viewModelCheckinStateCheckinButtonText = viewModelCheckinState.getCheckinButtonText();
                            // read viewModel.checkinState.boardingPassOrangeButtonVisibility
                            viewModelCheckinStateBoardingPassOrangeButtonVisibility = viewModelCheckinState.getBoardingPassOrangeButtonVisibility();
                            // read viewModel.checkinState.checkinButtonVisibility
                            viewModelCheckinButtonVisibility = viewModelCheckinState.getCheckinButtonVisibility();
                            // read viewModel.checkinState.boardingPassWhiteButtonVisibility
                            viewModelCheckinStateBoardingPassWhiteButtonVisibility = viewModelCheckinState.getBoardingPassWhiteButtonVisibility();
                            // read viewModel.checkinState.warningText
                            viewModelCheckinStateWarningText = viewModelCheckinState.getWarningText();
                            // read viewModel.checkinState.subTitle
                            viewModelCheckinStateSubTitle = viewModelCheckinState.getSubTitle();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.timerViewModel
                    viewModelTimerViewModel = viewModel.getTimerViewModel();
                }
                // Re-registers local field 0 on each pass, so it follows whichever timer view
                // model the view model returns now rather than one from an earlier pass.
                updateRegistration(0, viewModelTimerViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The orange and white boarding-pass buttons share the same listener and text. Only
            // their visibilities differ, so the state decides which of them shows.
            this.checkInBoardingPassOrangeButton.setOnClickListener(viewModelOnBoardingPassClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInBoardingPassOrangeButton, viewModelCheckinStateViewBoardingPassButtonText);
            this.checkInBoardingPassOrangeButton.setVisibility(viewModelCheckinStateBoardingPassOrangeButtonVisibility);
            this.checkInBoardingPassWhiteButton.setOnClickListener(viewModelOnBoardingPassClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInBoardingPassWhiteButton, viewModelCheckinStateViewBoardingPassButtonText);
            this.checkInBoardingPassWhiteButton.setVisibility(viewModelCheckinStateBoardingPassWhiteButtonVisibility);
            this.checkInProceed.setOnClickListener(viewModelOnCheckinClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInProceed, viewModelCheckinStateCheckinButtonText);
            this.checkInProceed.setVisibility(viewModelCheckinButtonVisibility);
            // The status image goes through the app's own ImageViewBindingAdapter with a resource
            // id. That id stays 0 when no state is available.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.checkInStatusImage, viewModelCheckinStateStatusImageResId);
            this.checkInStatusImage.setVisibility(viewModelCheckinStateStatusImageVisibility);
            // Gravity is applied together with the subtitle's text and visibility, and it is 0
            // when the state is null.
            this.checkInSubText.setGravity(viewModelCheckinStateSubtitleGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInSubText, viewModelCheckinStateSubTitle);
            this.checkInSubText.setVisibility(viewModelCheckinStateSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInTitle, viewModelCheckinStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInWarningText, viewModelCheckinStateWarningText);
            this.checkInWarningText.setVisibility(viewModelCheckinStateWarningTextVisibility);
            // The slot 8 image is shown or hidden by the state's subtitle info visibility, not by
            // a property of its own.
            this.mboundView8.setVisibility(viewModelCheckinStateSubTitleInfoVisibility);
        }
        // Runs for any flag, so the timer view receives the timer view model after a timer change,
        // a view model change or invalidateAll alike.
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkInTimer.setViewModel(viewModelTimerViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timerViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

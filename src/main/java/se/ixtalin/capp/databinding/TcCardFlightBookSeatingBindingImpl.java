/*
 * Keeps the views of the flight seat-booking card in step with a FlightCardBookSeatingViewModel.
 * Setting the view model, or a change in any of its seven observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the affected LiveData, re-registers observers for them and pushes text and visibility onto
 * the four child views. Every read and write of the flags happens under the instance lock, so
 * changes can arrive from other threads while a pass is running. Button clicks reach the view
 * model through one callback that looks up the current view model at click time.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

/**
 * This instance is also the listener for its own button callback, so clicks and the bound view
 * model share one object.
 */
public class TcCardFlightBookSeatingBindingImpl extends TcCardFlightBookSeatingBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-mapped views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped views, the card's root layout; it has no public field of its own.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * mapBindings fills an array of 5 view slots from the inflated tree: index 0 is the root
     * layout, and 1 to 4 are the child views handed to the superclass below.
     */
    public TcCardFlightBookSeatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcCardFlightBookSeatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, one for each localFieldId 0 to 6 in
        // onFieldChange. The casts fix which array index feeds which view field; for example,
        // index 3 must be the TcRoundedButton.
        super(bindingComponent, root, 7
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TcRoundedButton) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The views were located through their layout tags in mapBindings, and those tags are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tcCardFlightBookSeatingBookedSeats.setTag(null);
        this.tcCardFlightBookSeatingBookedSeatsTitle.setTag(null);
        this.tcCardFlightBookSeatingButton.setTag(null);
        this.tcCardFlightBookSeatingInfoText.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Source id 1 is the only callback this binding creates, and it routes clicks to
        // _internalCallbackOnClick.
        mCallback = new OnClickListener(this, 1);
        // Sets only flag 8, which still makes the first pass bind every view; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because every mask in
                // executeBindings includes it (0x100 & 0x181 is nonzero), so one pass refreshes
                // all data. This flag is also the only one that attaches the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new view model or a full invalidation, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id this binding accepts, and setViewModel reports the same id
        // through notifyPropertyChanged. A non-null value that is not a
        // FlightCardBookSeatingViewModel makes the cast throw.
        if (79 == variableId) {
            setViewModel((FlightCardBookSeatingViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlightCardBookSeatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) is part of every data mask, so a new model makes the next pass re-read
            // and re-register all seven LiveData. The click listener is not re-attached, because
            // that needs 0x100, and it does not need to be: the listener looks up mViewModel at
            // click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, and case n sets
        // bit 1<<n. For example, a change in the booked seats title LiveData (slot 3) sets 0x8, so
        // the next pass matches only mask 0x188 and refreshes just that text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookSeatingBooksedSeatisTitleVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBookSeatingInfoTextVisibility((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBookSeatingButtonVisibility((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBookSeatingBookedSeatsTitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBookSeatingState((LiveData<FlightCardBookSeatingViewModel.BookSeatingState>) object, fieldId);
            case 5 :
                return onChangeViewModelBookSeatingButton((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBookSeatingBookedSeats((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingBooksedSeatisTitleVisibility(LiveData<Integer> ViewModelBookSeatingBooksedSeatisTitleVisibility, int fieldId) {
        // Only fieldId 0 counts as a value change. Any other value leaves the flags alone and
        // returns false, meaning no rebind is needed; each handler below follows this pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingInfoTextVisibility(LiveData<Integer> ViewModelBookSeatingInfoTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingButtonVisibility(LiveData<Integer> ViewModelBookSeatingButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingBookedSeatsTitle(LiveData<String> ViewModelBookSeatingBookedSeatsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingState(LiveData<FlightCardBookSeatingViewModel.BookSeatingState> ViewModelBookSeatingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingButton(LiveData<String> ViewModelBookSeatingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookSeatingBookedSeats(LiveData<String> ViewModelBookSeatingBookedSeats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. Changes that arrive during the pass
        // set fresh bits and schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelBookSeatingBooksedSeatisTitleVisibility = null;
        Integer viewModelBookSeatingBooksedSeatisTitleVisibilityGetValue = null;
        int viewModelBookSeatingBooksedSeatisTitleVisibilityUnboxed = 0;
        LiveData<Integer> viewModelBookSeatingInfoTextVisibility = null;
        Integer viewModelBookSeatingInfoTextVisibilityGetValue = null;
        int viewModelBookSeatingInfoTextVisibilityUnboxed = 0;
        LiveData<Integer> viewModelBookSeatingButtonVisibility = null;
        Integer viewModelBookSeatingButtonVisibilityGetValue = null;
        int viewModelBookSeatingButtonVisibilityUnboxed = 0;
        LiveData<String> viewModelBookSeatingBookedSeatsTitle = null;
        String viewModelBookSeatingBookedSeatsTitleGetValue = null;
        LiveData<FlightCardBookSeatingViewModel.BookSeatingState> viewModelBookSeatingState = null;
        FlightCardBookSeatingViewModel.BookSeatingState viewModelBookSeatingStateGetValue = null;
        CharSequence viewModelBookSeatingInfoText = null;
        LiveData<String> viewModelBookSeatingButton = null;
        String viewModelBookSeatingButtonGetValue = null;
        LiveData<String> viewModelBookSeatingBookedSeats = null;
        String viewModelBookSeatingBookedSeatsGetValue = null;
        // The model is read into a local once, so the whole pass uses the same model even if
        // setViewModel runs meanwhile.
        FlightCardBookSeatingViewModel viewModel = mViewModel;

        // 0x1ff covers all nine flags, 0x1 through 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the value's own bit plus 0x80 (new model) plus 0x100 (full refresh):
            // 0x1 | 0x80 | 0x100 = 0x181.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingBooksedSeatisTitleVisibility
                        viewModelBookSeatingBooksedSeatisTitleVisibility = viewModel.getBookSeatingBooksedSeatisTitleVisibility();
                    }
                    // If viewModel is null, the LiveData stays null and this call drops the
                    // observer in slot 0. A different LiveData moves the observer to it, so later
                    // changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelBookSeatingBooksedSeatisTitleVisibility);


                    // With no LiveData or no value, the Integer stays null and safeUnbox yields 0,
                    // which equals View.VISIBLE, so the title is shown by default.
                    if (viewModelBookSeatingBooksedSeatisTitleVisibility != null) {
                        // read viewModel.bookSeatingBooksedSeatisTitleVisibility.getValue()
                        viewModelBookSeatingBooksedSeatisTitleVisibilityGetValue = viewModelBookSeatingBooksedSeatisTitleVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookSeatingBooksedSeatisTitleVisibility.getValue())
                    viewModelBookSeatingBooksedSeatisTitleVisibilityUnboxed = ViewDataBinding.safeUnbox(viewModelBookSeatingBooksedSeatisTitleVisibilityGetValue);
            }
            // Same steps for slot 1. A missing value again unboxes to 0, leaving the info text
            // visible.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingInfoTextVisibility
                        viewModelBookSeatingInfoTextVisibility = viewModel.getBookSeatingInfoTextVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelBookSeatingInfoTextVisibility);


                    if (viewModelBookSeatingInfoTextVisibility != null) {
                        // read viewModel.bookSeatingInfoTextVisibility.getValue()
                        viewModelBookSeatingInfoTextVisibilityGetValue = viewModelBookSeatingInfoTextVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookSeatingInfoTextVisibility.getValue())
                    viewModelBookSeatingInfoTextVisibilityUnboxed = ViewDataBinding.safeUnbox(viewModelBookSeatingInfoTextVisibilityGetValue);
            }
            // Same steps for slot 2, the button's visibility.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingButtonVisibility
                        viewModelBookSeatingButtonVisibility = viewModel.getBookSeatingButtonVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelBookSeatingButtonVisibility);


                    if (viewModelBookSeatingButtonVisibility != null) {
                        // read viewModel.bookSeatingButtonVisibility.getValue()
                        viewModelBookSeatingButtonVisibilityGetValue = viewModelBookSeatingButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookSeatingButtonVisibility.getValue())
                    viewModelBookSeatingButtonVisibilityUnboxed = ViewDataBinding.safeUnbox(viewModelBookSeatingButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingBookedSeatsTitle
                        viewModelBookSeatingBookedSeatsTitle = viewModel.getBookSeatingBookedSeatsTitle();
                    }
                    updateLiveDataRegistration(3, viewModelBookSeatingBookedSeatsTitle);


                    // If there is no LiveData or no value, the string stays null and setText later
                    // clears the title text.
                    if (viewModelBookSeatingBookedSeatsTitle != null) {
                        // read viewModel.bookSeatingBookedSeatsTitle.getValue()
                        viewModelBookSeatingBookedSeatsTitleGetValue = viewModelBookSeatingBookedSeatsTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingState
                        viewModelBookSeatingState = viewModel.getBookSeatingState();
                    }
                    updateLiveDataRegistration(4, viewModelBookSeatingState);


                    if (viewModelBookSeatingState != null) {
                        // read viewModel.bookSeatingState.getValue()
                        viewModelBookSeatingStateGetValue = viewModelBookSeatingState.getValue();
                    }
                    // The info text is not itself observed: it is computed from the state value
                    // and the root view's context. It is therefore refreshed only when the state
                    // flag 0x10, a new model or a full refresh is set, and it stays null when
                    // there is no model.
                    if (viewModel != null) {
                        // read viewModel.getBookSeatingInfoText(viewModel.bookSeatingState.getValue(), getRoot().getContext())
                        viewModelBookSeatingInfoText = viewModel.getBookSeatingInfoText(viewModelBookSeatingStateGetValue, getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingButton
                        viewModelBookSeatingButton = viewModel.getBookSeatingButton();
                    }
                    updateLiveDataRegistration(5, viewModelBookSeatingButton);


                    if (viewModelBookSeatingButton != null) {
                        // read viewModel.bookSeatingButton.getValue()
                        viewModelBookSeatingButtonGetValue = viewModelBookSeatingButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookSeatingBookedSeats
                        viewModelBookSeatingBookedSeats = viewModel.getBookSeatingBookedSeats();
                    }
                    updateLiveDataRegistration(6, viewModelBookSeatingBookedSeats);


                    if (viewModelBookSeatingBookedSeats != null) {
                        // read viewModel.bookSeatingBookedSeats.getValue()
                        viewModelBookSeatingBookedSeatsGetValue = viewModelBookSeatingBookedSeats.getValue();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is only touched when
        // the value it shows was just re-read.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.tcCardFlightBookSeatingBookedSeats, viewModelBookSeatingBookedSeatsGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.tcCardFlightBookSeatingBookedSeatsTitle, viewModelBookSeatingBookedSeatsTitleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.tcCardFlightBookSeatingBookedSeatsTitle.setVisibility(viewModelBookSeatingBooksedSeatisTitleVisibilityUnboxed);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.tcCardFlightBookSeatingButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.tcCardFlightBookSeatingButton, viewModelBookSeatingButtonGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tcCardFlightBookSeatingButton.setVisibility(viewModelBookSeatingButtonVisibilityUnboxed);
        }
        // Uses the info text derived from the state above, so it follows the same 0x190 mask.
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tcCardFlightBookSeatingInfoText, viewModelBookSeatingInfoText);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.tcCardFlightBookSeatingInfoText.setVisibility(viewModelBookSeatingInfoTextVisibilityUnboxed);
        }
    }
    /**
     * sourceId is not checked because id 1 is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FlightCardBookSeatingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The null check and the call use the same local reference, so a concurrent
        // setViewModel(null) between them cannot cause a NullPointerException.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClicked();
        }
    }
    /**
     * Starts with every bit set. Field initializers run right after the superclass constructor
     * returns, so the invalidateAll call in this class's constructor replaces this value with
     * 0x100 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookSeatingBooksedSeatisTitleVisibility
        flag 1 (0x2L): viewModel.bookSeatingInfoTextVisibility
        flag 2 (0x4L): viewModel.bookSeatingButtonVisibility
        flag 3 (0x8L): viewModel.bookSeatingBookedSeatsTitle
        flag 4 (0x10L): viewModel.bookSeatingState
        flag 5 (0x20L): viewModel.bookSeatingButton
        flag 6 (0x40L): viewModel.bookSeatingBookedSeats
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Binds the hotel room key card layout to a HotelRoomKeyCardViewModel. It also watches that view
 * model, the progress button view model nested in it and the included progress button binding.
 * Each observed change sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the getters whose bits are set, and
 * writes texts, colours, visibilities, an icon and a click listener into the views. It then runs
 * the included button's own bindings. Every write mask contains 0x40000 (set by invalidateAll) and
 * 0x4 (view model replaced), so either bit refreshes every view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcCardContentHotelRoomKeyBindingImpl extends TcCardContentHotelRoomKeyBinding  {

    /**
     * The root layout has 26 view slots. Slot 18 is filled by the included tc_progress_button
     * layout, so bindings[18] holds a TcProgressButtonBinding rather than a View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"tc_progress_button"},
            new int[] {18},
            new int[] {R.layout.tc_progress_button});
        // These views have an id but no bound expression. They are given fixed slots 19 to 25, so
        // mapBindings can place them in the bindings array next to the tagged views in slots 0 to
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tc_card_content_hotel_room_key_header_image, 19);
        sViewsWithIds.put(R.id.tc_hotel_room_key_sign_up_usp_one, 20);
        sViewsWithIds.put(R.id.tc_hotel_room_key_sign_up_usp_two, 21);
        sViewsWithIds.put(R.id.tc_hotel_room_key_sign_up_usp_three, 22);
        sViewsWithIds.put(R.id.tc_hotel_room_key_has_key_large_key_icon, 23);
        sViewsWithIds.put(R.id.tc_hotel_room_key_has_key_small_icon, 24);
        sViewsWithIds.put(R.id.tc_hotel_room_key_has_key_small_info_divider, 25);
    }
    // views
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView3;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView4;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView5;
    // listeners
    private OnClickListenerImpl onGetKeyButtonClickListener;

    /**
     * mapBindings walks the view tree once, using sIncludes and sViewsWithIds, and returns the 26
     * slots. The private constructor then casts each slot to its view type.
     */
    public TcCardContentHotelRoomKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TcCardContentHotelRoomKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 is the included button binding, 1 is the
        // nested progress button view model and 2 is the view model. These ids must match the
        // cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (se.ixtalin.capp.widget.TcTextView) bindings[13]
            , (se.ixtalin.capp.widget.TcTextView) bindings[12]
            , (se.ixtalin.capp.widget.TcTextView) bindings[11]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[25]
            , (se.ixtalin.capp.widget.TcTextView) bindings[17]
            , (se.ixtalin.capp.widget.TcTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3];
        // Clears the binding tag each bound view carried in the layout, now that its slot has been
        // found.
        this.mboundView3.setTag(null);
        this.mboundView4 = (se.ixtalin.capp.widget.TcTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (se.ixtalin.capp.widget.TcTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tcCardContentHotelRoomKeyGetKeyLayout.setTag(null);
        this.tcCardContentHotelRoomKeyHasKeyLarge.setTag(null);
        this.tcCardContentHotelRoomKeyHasKeySmall.setTag(null);
        this.tcCardContentHotelRoomKeyRoot.setTag(null);
        this.tcCardContentHotelRoomKeySignUpLayout.setTag(null);
        this.tcHotelRoomKeyGetKeyInfoIcon.setTag(null);
        this.tcHotelRoomKeyGetKeyInfoMessage.setTag(null);
        this.tcHotelRoomKeyGetKeyInfoTitle.setTag(null);
        this.tcHotelRoomKeyHasKeyLargeKeyRoomNumber.setTag(null);
        this.tcHotelRoomKeyHasKeyLargeSubtitle.setTag(null);
        this.tcHotelRoomKeyHasKeyLargeTitle.setTag(null);
        this.tcHotelRoomKeyHasKeySmallButton.setTag(null);
        this.tcHotelRoomKeyHasKeySmallInfoText.setTag(null);
        this.tcHotelRoomKeyHasKeySmallRoomNumber.setTag(null);
        this.tcHotelToomKeySignUpTitle.setTag(null);
        // Links the root view to this binding, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with the single bit 0x40000. Because every mask in
     * executeBindings includes that bit, the next pass reads every getter and writes every view.
     * The included button is invalidated too, so it refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        tcCardContentHotelRoomKeyGetKeyButton.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the local dirty bits under the lock first, then asks the included button binding.
     * Pending work in either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tcCardContentHotelRoomKeyGetKeyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 79 is the view model variable, the same id sent in notifyPropertyChanged. Any other id
     * returns false and changes nothing. An object of the wrong type for id 79 fails the cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel ViewModel) {
        // Moves the field 2 change listener from the previous view model to this one, so
        // onChangeViewModel fires only for the current object. A null view model is allowed. The
        // next pass then writes null texts, a null listener and 0 for every int. Since
        // View.VISIBLE is 0, every bound visibility becomes visible.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so replacing the view model refreshes every view that
            // depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button binding observes with the same lifecycle as
        // this one.
        tcCardContentHotelRoomKeyGetKeyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given in updateRegistration. It returns true only when a
        // dirty bit was set, which makes the base class schedule a rebind. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTcCardContentHotelRoomKeyGetKeyButton((se.ixtalin.capp.databinding.TcProgressButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside the outer mask 0x7fffe and outside every write mask. Such a change
     * therefore skips all getters and only reaches executeBindingsOn for the included button.
     */
    private boolean onChangeTcCardContentHotelRoomKeyGetKeyButton(se.ixtalin.capp.databinding.TcProgressButtonBinding TcCardContentHotelRoomKeyGetKeyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change in the nested view model sets 0x2. Only mask 0x40006 contains it, so
     * the pass re-reads progressButtonViewModel and hands it to the included binding.
     */
    private boolean onChangeViewModelProgressButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelProgressButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel ViewModel, int fieldId) {
        // Field id 0 means every property may have changed. It sets 0x4 just as setViewModel does,
        // so all views refresh. Each other property id sets its own bit. For example, id 46 sets
        // 0x8, and only mask 0x4000c contains 0x8, so just the sign-up layout visibility is
        // re-read and applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // signUpLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // optInTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 156) {
            // getKeyLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // getKeyIconDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // getKeyIconColor
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // getKeyIconVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // getKeyTitleText
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 152) {
            // getKeyTitleVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // getKeySubtitleText
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // getKeySubtitleVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // hasKeyLargeLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 151) {
            // hasKeySmallLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 201) {
            // smallButtonVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // mainButtonVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // progressButtonViewModel
            synchronized(this) {
                    // The progress button property shares bit 0x2 with a change inside the nested
                    // object. Swapping the nested view model therefore also re-runs
                    // updateRegistration(1, ...), which moves the listener onto the new object.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel viewModel = mViewModel;
        java.lang.String optInUspOneString = null;
        java.lang.String optInUspTwoString = null;
        java.lang.String optInUspThreeString = null;
        java.lang.String optInTitleString = null;
        java.lang.String hasKeyTitleString = null;
        java.lang.String hasKeyTextString = null;
        java.lang.String hasKeyCardDescription = null;
        java.lang.String viewModelRoomNumber = null;
        android.view.View.OnClickListener viewModelOnGetKeyButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelGetKeyTitleText = null;
        java.lang.String viewModelGetKeySubtitleText = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelProgressButtonViewModel = null;
        int viewModelOptInTextColor = 0;
        int viewModelSignUpLayoutVisibility = 0;
        int viewModelGetKeyLayoutVisibility = 0;
        int viewModelHasKeyLargeLayoutVisibility = 0;
        int viewModelHasKeySmallLayoutVisibility = 0;
        int viewModelGetKeySubtitleVisibility = 0;
        int viewModelGetKeyIconDrawable = 0;
        int viewModelGetKeyIconColor = 0;
        int viewModelGetKeyIconVisibility = 0;
        int viewModelGetKeyTitleVisibility = 0;
        int viewModelMainButtonVisibility = 0;
        int viewModelSmallButtonVisibility = 0;

        // 0x7fffe covers every bit except 0x1. When only the included button changed, no view
        // model getter is called.
        if ((dirtyFlags & 0x7fffeL) != 0) {
            // Every read is guarded by viewModel != null. With no view model, the locals keep
            // their defaults of null or 0.
            if ((dirtyFlags & 0x4000cL) != 0 && viewModel != null) {
                // read viewModel.signUpLayoutVisibility
                viewModelSignUpLayoutVisibility = viewModel.getSignUpLayoutVisibility();
            }
            // This group has no property bit of its own. Its localized strings, room number and
            // click listener are re-read only when 0x4 or 0x40000 is set. Each getString receives
            // the text of a string resource looked up through one of this card's views and returns
            // the string shown in the view.
            if ((dirtyFlags & 0x40004L) != 0 && viewModel != null) {
                // read viewModel::getString
                optInUspThreeString = viewModel.getString(mboundView5.getResources().getString(R.string.tc_localized_booking_card_digital_keys_opt_in_usp_three));
                // The listener is created once and reused across passes. setValue points it at the
                // current view model.
                if (onGetKeyButtonClickListener == null) {
                    onGetKeyButtonClickListener = new OnClickListenerImpl();
                }
                // viewModel is non-null inside this guard, so setValue returns the listener itself
                // rather than null.
                viewModelOnGetKeyButtonClickedAndroidViewViewOnClickListener = onGetKeyButtonClickListener.setValue(viewModel);
                optInUspTwoString = viewModel.getString(mboundView4.getResources().getString(R.string.tc_localized_booking_card_digital_keys_opt_in_usp_two));
                hasKeyTextString = viewModel.getString(tcHotelRoomKeyHasKeyLargeSubtitle.getResources().getString(R.string.tc_localized_booking_card_digital_keys_has_key_text));
                // read viewModel.roomNumber
                viewModelRoomNumber = viewModel.getRoomNumber();
                optInTitleString = viewModel.getString(tcHotelToomKeySignUpTitle.getResources().getString(R.string.tc_localized_booking_card_digital_keys_opt_in_title));
                hasKeyTitleString = viewModel.getString(tcHotelRoomKeyHasKeyLargeTitle.getResources().getString(R.string.tc_localized_booking_card_digital_keys_has_key_title));
                optInUspOneString = viewModel.getString(mboundView3.getResources().getString(R.string.tc_localized_booking_card_digital_keys_opt_in_usp_one));
                hasKeyCardDescription = viewModel.getString(tcHotelRoomKeyHasKeySmallInfoText.getResources().getString(R.string.tc_localized_booking_card_digital_keys_has_key_card_description));
            }
            if ((dirtyFlags & 0x40014L) != 0 && viewModel != null) {
                // read viewModel.optInTextColor
                viewModelOptInTextColor = viewModel.getOptInTextColor();
            }
            if ((dirtyFlags & 0x48004L) != 0 && viewModel != null) {
                // read viewModel.buttonText
                viewModelButtonText = viewModel.getButtonText();
            }
            if ((dirtyFlags & 0x40204L) != 0 && viewModel != null) {
                // read viewModel.getKeyTitleText
                viewModelGetKeyTitleText = viewModel.getGetKeyTitleText();
            }
            if ((dirtyFlags & 0x40024L) != 0 && viewModel != null) {
                // read viewModel.getKeyLayoutVisibility
                viewModelGetKeyLayoutVisibility = viewModel.getGetKeyLayoutVisibility();
            }
            if ((dirtyFlags & 0x44004L) != 0 && viewModel != null) {
                // read viewModel.hasKeySmallLayoutVisibility
                viewModelHasKeySmallLayoutVisibility = viewModel.getHasKeySmallLayoutVisibility();
            }
            if ((dirtyFlags & 0x42004L) != 0 && viewModel != null) {
                // read viewModel.hasKeyLargeLayoutVisibility
                viewModelHasKeyLargeLayoutVisibility = viewModel.getHasKeyLargeLayoutVisibility();
            }
            if ((dirtyFlags & 0x41004L) != 0 && viewModel != null) {
                // read viewModel.getKeySubtitleVisibility
                viewModelGetKeySubtitleVisibility = viewModel.getGetKeySubtitleVisibility();
            }
            if ((dirtyFlags & 0x40044L) != 0 && viewModel != null) {
                // read viewModel.getKeyIconDrawable
                viewModelGetKeyIconDrawable = viewModel.getGetKeyIconDrawable();
            }
            if ((dirtyFlags & 0x40084L) != 0 && viewModel != null) {
                // read viewModel.getKeyIconColor
                viewModelGetKeyIconColor = viewModel.getGetKeyIconColor();
            }
            if ((dirtyFlags & 0x40104L) != 0 && viewModel != null) {
                // read viewModel.getKeyIconVisibility
                viewModelGetKeyIconVisibility = viewModel.getGetKeyIconVisibility();
            }
            if ((dirtyFlags & 0x40404L) != 0 && viewModel != null) {
                // read viewModel.getKeyTitleVisibility
                viewModelGetKeyTitleVisibility = viewModel.getGetKeyTitleVisibility();
            }
            // Unlike the other reads, this block is not skipped when viewModel is null.
            // updateRegistration(1, null) then still runs and drops the listener from the previous
            // nested object.
            if ((dirtyFlags & 0x40006L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressButtonViewModel
                    viewModelProgressButtonViewModel = viewModel.getProgressButtonViewModel();
                }
                updateRegistration(1, viewModelProgressButtonViewModel);
            }
            if ((dirtyFlags & 0x60004L) != 0 && viewModel != null) {
                // read viewModel.mainButtonVisibility
                viewModelMainButtonVisibility = viewModel.getMainButtonVisibility();
            }
            if ((dirtyFlags & 0x50004L) != 0 && viewModel != null) {
                // read viewModel.smallButtonVisibility
                viewModelSmallButtonVisibility = viewModel.getSmallButtonVisibility();
            }
            if ((dirtyFlags & 0x40804L) != 0 && viewModel != null) {
                // read viewModel.getKeySubtitleText
                viewModelGetKeySubtitleText = viewModel.getGetKeySubtitleText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40004L) != 0) {
            // One room number is written to both the large and the small room number views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, optInUspOneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, optInUspTwoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, optInUspThreeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeyLargeKeyRoomNumber, viewModelRoomNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeyLargeSubtitle, hasKeyTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeyLargeTitle, hasKeyTitleString);
            // When the view model is null, the listener here is null, so the small button gets no
            // click handler.
            this.tcHotelRoomKeyHasKeySmallButton.setOnClickListener(viewModelOnGetKeyButtonClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeySmallInfoText, hasKeyCardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeySmallRoomNumber, viewModelRoomNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelToomKeySignUpTitle, optInTitleString);
        }
        if ((dirtyFlags & 0x40014L) != 0) {
            // One opt-in colour is applied to the three USP lines and to the sign-up title.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.mboundView3, viewModelOptInTextColor);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.mboundView4, viewModelOptInTextColor);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.mboundView5, viewModelOptInTextColor);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.tcHotelToomKeySignUpTitle, viewModelOptInTextColor);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The main button's visibility is applied to the root view of the included layout.
            this.tcCardContentHotelRoomKeyGetKeyButton.getRoot().setVisibility(viewModelMainButtonVisibility);
        }
        if ((dirtyFlags & 0x40006L) != 0) {
            // The included binding gets the nested view model before executeBindingsOn below runs,
            // so its pass sees the new object.
            this.tcCardContentHotelRoomKeyGetKeyButton.setViewModel(viewModelProgressButtonViewModel);
        }
        if ((dirtyFlags & 0x40024L) != 0) {
            this.tcCardContentHotelRoomKeyGetKeyLayout.setVisibility(viewModelGetKeyLayoutVisibility);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            this.tcCardContentHotelRoomKeyHasKeyLarge.setVisibility(viewModelHasKeyLargeLayoutVisibility);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            this.tcCardContentHotelRoomKeyHasKeySmall.setVisibility(viewModelHasKeySmallLayoutVisibility);
        }
        if ((dirtyFlags & 0x4000cL) != 0) {
            this.tcCardContentHotelRoomKeySignUpLayout.setVisibility(viewModelSignUpLayoutVisibility);
        }
        if ((dirtyFlags & 0x40044L) != 0) {
            // The icon's drawable, visibility and tint each have their own bit, so each is applied
            // independently of the others.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.tcHotelRoomKeyGetKeyInfoIcon, viewModelGetKeyIconDrawable);
        }
        if ((dirtyFlags & 0x40104L) != 0) {
            this.tcHotelRoomKeyGetKeyInfoIcon.setVisibility(viewModelGetKeyIconVisibility);
        }
        if ((dirtyFlags & 0x40084L) != 0) {
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setColorTint(this.tcHotelRoomKeyGetKeyInfoIcon, viewModelGetKeyIconColor, false);
        }
        if ((dirtyFlags & 0x40804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyGetKeyInfoMessage, viewModelGetKeySubtitleText);
        }
        if ((dirtyFlags & 0x41004L) != 0) {
            this.tcHotelRoomKeyGetKeyInfoMessage.setVisibility(viewModelGetKeySubtitleVisibility);
        }
        if ((dirtyFlags & 0x40204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyGetKeyInfoTitle, viewModelGetKeyTitleText);
        }
        if ((dirtyFlags & 0x40404L) != 0) {
            this.tcHotelRoomKeyGetKeyInfoTitle.setVisibility(viewModelGetKeyTitleVisibility);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHotelRoomKeyHasKeySmallButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            this.tcHotelRoomKeyHasKeySmallButton.setVisibility(viewModelSmallButtonVisibility);
        }
        // Runs the included button binding's pending work on every pass, whatever bits were set.
        // This is the only effect of bit 0x1.
        executeBindingsOn(tcCardContentHotelRoomKeyGetKeyButton);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the listener forwards clicks to. setValue replaces it on each pass of the
         * 0x40004 group.
         */
        private se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel value;
        /**
         * For a null value it returns null, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the view model set most recently through setValue.
            this.value.onGetKeyButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

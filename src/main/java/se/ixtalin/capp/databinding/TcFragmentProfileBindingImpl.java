/*
 * Keeps the views of the layout bound here in step with one ProfileViewModel. Changes the model
 * reports reach onFieldChange and onChangeViewModel, which set one bit of mDirtyFlags per
 * property. The base class then runs executeBindings, which takes and clears those bits under a
 * lock, calls only the getters whose masks match, and writes the results into the views. The
 * 0x40000 bit from invalidateAll matches every block, including the one that attaches the click
 * and switch listeners. Those listeners read mViewModel when an event fires and forward it by
 * source id.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.ixtalin.capp.R;

/**
 * Implements both callback listener interfaces so the five listener objects built in the
 * constructor can hand events back to _internalCallbackOnCheckedChanged and
 * _internalCallbackOnClick.
 */
public class TcFragmentProfileBindingImpl extends TcFragmentProfileBinding implements se.ixtalin.capp.generated.callback.OnCheckedChangeListener.Listener, se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression. Each id maps to its slot in the
     * bindings array, 21 to 25, after the tagged views in slots 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: 21 becomes the
        // toolbar, 22 the scroll view, and 23 to 25 the main, separator and footer lines.
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(se.ixtalin.capp.R.id.scroll, 22);
        sViewsWithIds.put(se.ixtalin.capp.R.id.line_main, 23);
        sViewsWithIds.put(se.ixtalin.capp.R.id.line_separator, 24);
        sViewsWithIds.put(se.ixtalin.capp.R.id.line_footer, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Slots 0, 9 and 11 are not passed to the superclass constructor, so the root layout and the
     * two edit-button icons live in these final fields. executeBindings tints the icons from the
     * model's colour getters.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView editButtonAccessoryIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView editButtonIcon;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback40;
    /**
     * Each listener wraps this binding with a fixed source id: 2 for the checked listener above,
     * and 3, 4, 5 and 1 for mCallback41, 42, 43 and 39. That id lets one pair of _internalCallback
     * methods tell them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array, indices 0 to 25, from the
     * layout's binding tags and the sViewsWithIds map, before the private constructor casts each
     * slot.
     */
    public TcFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. A layout change that moves a view to another slot or type
     * fails here with ClassCastException.
     */
    private TcFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, which setViewModel
        // watches in registration slot 0 and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (se.ixtalin.capp.widget.TcTextView) bindings[13]
            , (se.ixtalin.capp.widget.TcTextView) bindings[16]
            , (se.ixtalin.capp.widget.LineView) bindings[17]
            , (android.view.View) bindings[25]
            , (se.ixtalin.capp.widget.LineView) bindings[23]
            , (se.ixtalin.capp.widget.LineView) bindings[15]
            , (se.ixtalin.capp.widget.LineView) bindings[19]
            , (android.view.View) bindings[24]
            , (se.ixtalin.capp.widget.TcTextView) bindings[20]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.collapsingToolbar.setTag(null);
        this.dateOfBirth.setTag(null);
        this.editButtonHolder.setTag(null);
        this.editButtonText.setTag(null);
        this.email.setTag(null);
        this.emailSwitch.setTag(null);
        this.emailSwitchField.setTag(null);
        this.emailSwitchLabel.setTag(null);
        this.feedback.setTag(null);
        this.lineFeedback.setTag(null);
        this.lineNewsletter.setTag(null);
        this.linePrivacyPolicy.setTag(null);
        this.logOut.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editButtonAccessoryIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.editButtonAccessoryIcon.setTag(null);
        this.editButtonIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.editButtonIcon.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.privacyPolicy.setTag(null);
        this.profileImage.setTag(null);
        this.welcomeText.setTag(null);
        // setRootTag links the root view to this binding so the view can later be mapped back to
        // it.
        setRootTag(root);
        // listeners
        mCallback40 = new se.ixtalin.capp.generated.callback.OnCheckedChangeListener(this, 2);
        // Listeners are created once here and never replaced. They read mViewModel only when an
        // event fires, so swapping the model needs no new listeners.
        mCallback41 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 3);
        mCallback42 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 4);
        mCallback43 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 5);
        mCallback39 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Setting the 0x40000 bit makes the first executeBindings read every model getter and
        // attach the listeners, since that bit is in every mask it tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already set. That loses nothing, because 0x40000
                // alone satisfies every mask in executeBindings; it also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations in a row cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set the model by variable id instead of calling setViewModel; the result says
     * whether the id was recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id this binding uses for its view model variable, the same id setViewModel
        // passes to notifyPropertyChanged. A non-null variable of another type throws
        // ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.profile.ProfileViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false, so the caller knows
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.profile.ProfileViewModel ViewModel) {
        // Moves the property-change listener in slot 0 from the old model to the new one; a null
        // model just unregisters it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every read-and-apply mask except the listener-only 0x40000 block.
            // A new model therefore refreshes all model-driven views without reattaching
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model variable, id 79, changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so every other id returns false
        // and causes no rebind. A true result makes the base class request one.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.profile.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to one dirty bit and returns true so a rebind
     * follows; the bit then selects the matching getter block in executeBindings. For example, id
     * 76 sets 0x2000, which appears only in the 0x42001 mask. So just isNewsletterEnabled is
     * reread, and only the newsletter field and its line change visibility.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.profile.ProfileViewModel ViewModel, int fieldId) {
        // Field id 0 marks every property changed, so it sets the same 0x1 bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 195) {
            // Bit 0x2 is only in mask 0x40003, so this id rereads just getCollapsingTitleTextFont.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    // Bit 0x4 only matches 0x40005, the toolbar title block.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    // Bits 0x8 and 0x10, for ids 16 and 25, both fall in mask 0x40019. Either one
                    // reloads the profile image with a fresh loader and URL.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    // 0x20 drives only the name text, through getFullName.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    // 0x40 drives only the email text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // 0x80 drives only the date-of-birth text. Its hint changes only with a new
                    // model or full invalidation.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    // 0x100 drives only the phone text.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    // 0x200 selects the edit-enabled block, which shows or hides the edit button
                    // holder.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    // 0x400 retints only the edit button icon.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    // 0x800 restyles both the edit button text and the newsletter switch label
                    // with the one buttonTextStyle value.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    // 0x1000 retints only the accessory icon.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    // 0x2000 toggles the newsletter field and its line together.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    // 0x4000 resets the switch's checked state from the model.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    // 0x8000 rereads isOffline; the switch is enabled only when it returns false.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    // 0x10000 shows or hides the feedback row and its line.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    // 0x20000 applies getPrivacyPolicyVisibility to the privacy row and its line.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unknown ids set no bit and return false, so the base class skips the rebind.
        return false;
    }

    /**
     * Runs in two phases. First it reads every model value whose dirty bits are set into locals;
     * then it writes only the locals whose masks match into the views, so a view is never touched
     * for a property that did not change. When viewModel is null, every local keeps its default.
     * Texts and hints become null, and the newsletter, feedback and edit rows become GONE. Privacy
     * visibility 0 equals View.VISIBLE, and the email switch stays enabled because isOffline
     * defaults to false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCollapsingTitleTextFont = 0;
        java.lang.String viewModelEmailSwitchLabelGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleNewsletter = null;
        boolean viewModelEmailSwitchEnabled = false;
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;
        int viewModelEditButtonHolderVisibility = 0;
        java.lang.String viewModelWelcomeTextGetResourcesGetStringTcLocalizedMemberProfileWelcomeMessageSubtitle = null;
        int viewModelButtonTextStyle = 0;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelNameGetResourcesGetStringTcLocalizedMemberProfileFieldHintName = null;
        java.lang.String viewModelEmailGetResourcesGetStringTcLocalizedMemberProfileFieldHintEmail = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        int viewModelPrivacyPolicyVisibility = 0;
        boolean viewModelEmailSwitchChecked = false;
        int viewModelEditButtonAccessoryIconColor = 0;
        java.lang.String viewModelPrivacyPolicyGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitlePrivacyPolicy = null;
        boolean viewModelEditEnabled = false;
        java.lang.String viewModelLogOutGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleLogOut = null;
        int viewModelEmailSwitchFieldVisibility = 0;
        java.lang.String viewModelProfilePhotoUrl = null;
        int viewModelFeedbackVisibility = 0;
        boolean viewModelFeedbackEnabled = false;
        java.lang.String viewModelDateOfBirthGetResourcesGetStringTcLocalizedMemberProfileFieldHintDateOfBirth = null;
        java.lang.String viewModelEditButtonTextGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleEditProfile = null;
        java.lang.String viewModelFeedbackGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleAppFeedback = null;
        java.lang.String viewModelPhoneGetResourcesGetStringTcLocalizedMemberProfileFieldHintPhoneNumber = null;
        int viewModelEditButtonIconColor = 0;
        boolean viewModelNewsletterEnabled = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelIsOffline = false;
        java.lang.String viewModelToolbarTitle = null;
        java.lang.String viewModelFullName = null;
        java.lang.String viewModelDateOfBirthString = null;

        // 0x7ffff covers bits 0x1 through 0x40000, every bit the change handlers and invalidateAll
        // can set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            if ((dirtyFlags & 0x40003L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.collapsingTitleTextFont
                        viewModelCollapsingTitleTextFont = viewModel.getCollapsingTitleTextFont();
                    }
            }
            // The localized labels and hints depend on no single property, so they are rebuilt
            // only for a new model or a full invalidation. Each resource string is fetched from
            // its target view's resources and then passed through viewModel.getString, whose
            // result becomes the shown text.
            if ((dirtyFlags & 0x40001L) != 0) {

                    if (viewModel != null) {
                        // read emailSwitchLabel.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_newsletter)
                        viewModelEmailSwitchLabelGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleNewsletter = emailSwitchLabel.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_newsletter);
                        // read ViewModel.getString(emailSwitchLabel.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_newsletter))
                        viewModelEmailSwitchLabelGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleNewsletter = viewModel.getString(viewModelEmailSwitchLabelGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleNewsletter);
                        // read email.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_email)
                        viewModelEmailGetResourcesGetStringTcLocalizedMemberProfileFieldHintEmail = email.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_email);
                        // read ViewModel.getString(email.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_email))
                        viewModelEmailGetResourcesGetStringTcLocalizedMemberProfileFieldHintEmail = viewModel.getString(viewModelEmailGetResourcesGetStringTcLocalizedMemberProfileFieldHintEmail);
                        // read logOut.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_log_out)
                        viewModelLogOutGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleLogOut = logOut.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_log_out);
                        // read ViewModel.getString(logOut.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_log_out))
                        viewModelLogOutGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleLogOut = viewModel.getString(viewModelLogOutGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleLogOut);
                        // read name.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_name)
                        viewModelNameGetResourcesGetStringTcLocalizedMemberProfileFieldHintName = name.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_name);
                        // read ViewModel.getString(name.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_name))
                        viewModelNameGetResourcesGetStringTcLocalizedMemberProfileFieldHintName = viewModel.getString(viewModelNameGetResourcesGetStringTcLocalizedMemberProfileFieldHintName);
                        // read welcomeText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_welcome_message_subtitle)
                        viewModelWelcomeTextGetResourcesGetStringTcLocalizedMemberProfileWelcomeMessageSubtitle = welcomeText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_welcome_message_subtitle);
                        // read ViewModel.getString(welcomeText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_welcome_message_subtitle))
                        viewModelWelcomeTextGetResourcesGetStringTcLocalizedMemberProfileWelcomeMessageSubtitle = viewModel.getString(viewModelWelcomeTextGetResourcesGetStringTcLocalizedMemberProfileWelcomeMessageSubtitle);
                        // read phone.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_phone_number)
                        viewModelPhoneGetResourcesGetStringTcLocalizedMemberProfileFieldHintPhoneNumber = phone.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_phone_number);
                        // read ViewModel.getString(phone.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_phone_number))
                        viewModelPhoneGetResourcesGetStringTcLocalizedMemberProfileFieldHintPhoneNumber = viewModel.getString(viewModelPhoneGetResourcesGetStringTcLocalizedMemberProfileFieldHintPhoneNumber);
                        // read dateOfBirth.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_date_of_birth)
                        viewModelDateOfBirthGetResourcesGetStringTcLocalizedMemberProfileFieldHintDateOfBirth = dateOfBirth.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_date_of_birth);
                        // read ViewModel.getString(dateOfBirth.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_hint_date_of_birth))
                        viewModelDateOfBirthGetResourcesGetStringTcLocalizedMemberProfileFieldHintDateOfBirth = viewModel.getString(viewModelDateOfBirthGetResourcesGetStringTcLocalizedMemberProfileFieldHintDateOfBirth);
                        // read editButtonText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_edit_profile)
                        viewModelEditButtonTextGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleEditProfile = editButtonText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_edit_profile);
                        // read ViewModel.getString(editButtonText.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_edit_profile))
                        viewModelEditButtonTextGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleEditProfile = viewModel.getString(viewModelEditButtonTextGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleEditProfile);
                        // read privacyPolicy.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_privacy_policy)
                        viewModelPrivacyPolicyGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitlePrivacyPolicy = privacyPolicy.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_privacy_policy);
                        // read ViewModel.getString(privacyPolicy.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_privacy_policy))
                        viewModelPrivacyPolicyGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitlePrivacyPolicy = viewModel.getString(viewModelPrivacyPolicyGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitlePrivacyPolicy);
                        // read feedback.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_app_feedback)
                        viewModelFeedbackGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleAppFeedback = feedback.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_app_feedback);
                        // read ViewModel.getString(feedback.getResources().getString(se.ixtalin.capp.R.string.tc_localized_member_profile_field_action_title_app_feedback))
                        viewModelFeedbackGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleAppFeedback = viewModel.getString(viewModelFeedbackGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleAppFeedback);
                    }
            }
            // A false or missing newsletterEnabled maps to View.GONE, and that one value is later
            // applied to both emailSwitchField and lineNewsletter.
            if ((dirtyFlags & 0x42001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newsletterEnabled
                        viewModelNewsletterEnabled = viewModel.isNewsletterEnabled();
                    }
                if ((dirtyFlags & 0x42001L) != 0) {
                    if (viewModelNewsletterEnabled) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read ViewModel.newsletterEnabled ? View.VISIBLE : View.GONE
                    viewModelEmailSwitchFieldVisibility = viewModelNewsletterEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40101L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
            }
            // The privacy visibility is taken as an int straight from the model. The other rows
            // instead derive their visibility from a boolean.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.privacyPolicyVisibility
                        viewModelPrivacyPolicyVisibility = viewModel.getPrivacyPolicyVisibility();
                    }
            }
            if ((dirtyFlags & 0x44001L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.emailSwitchChecked
                    viewModelEmailSwitchChecked = viewModel.isEmailSwitchChecked();
                }
            }
            // The switch's enabled flag is the inverse of isOffline: online, or no model, gives
            // true.
            if ((dirtyFlags & 0x48001L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isOffline()
                    viewModelIsOffline = viewModel.isOffline();
                }


                // read !ViewModel.isOffline()
                viewModelEmailSwitchEnabled = !viewModelIsOffline;
            }
            if ((dirtyFlags & 0x40041L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            // The toolbar title and font blocks are separate, so a title change leaves the font
            // alone.
            if ((dirtyFlags & 0x40005L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
            }
            // Loader and URL are read together, so loadImageFromUrl receives both from the same
            // model read.
            if ((dirtyFlags & 0x40019L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.getImageLoader()
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read ViewModel.profileImageUrl
                    viewModelProfilePhotoUrl = viewModel.getProfileImageUrl();
                }
            }
            if ((dirtyFlags & 0x40081L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dateOfBirthString
                        viewModelDateOfBirthString = viewModel.getDateOfBirthString();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.buttonTextStyle
                    viewModelButtonTextStyle = viewModel.getButtonTextStyle();
                }
            }
            if ((dirtyFlags & 0x40021L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                }
            }
            // A false feedbackEnabled gives View.GONE for both the feedback row and lineFeedback.
            if ((dirtyFlags & 0x50001L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.feedbackEnabled
                    viewModelFeedbackEnabled = viewModel.isFeedbackEnabled();
                }
                if ((dirtyFlags & 0x50001L) != 0) {
                    if (viewModelFeedbackEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewModel.feedbackEnabled ? View.VISIBLE : View.GONE
                    viewModelFeedbackVisibility = viewModelFeedbackEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x41001L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.editButtonAccessoryIconColor
                    viewModelEditButtonAccessoryIconColor = viewModel.getEditButtonAccessoryIconColor();
                }
            }
            if ((dirtyFlags & 0x40401L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.editButtonIconColor
                    viewModelEditButtonIconColor = viewModel.getEditButtonIconColor();
                }
            }
            // A false editEnabled, including the no-model default, hides the edit button holder
            // with View.GONE.
            if ((dirtyFlags & 0x40201L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.editEnabled
                    viewModelEditEnabled = viewModel.isEditEnabled();
                }
                if ((dirtyFlags & 0x40201L) != 0) {
                    if (viewModelEditEnabled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read ViewModel.editEnabled ? View.VISIBLE : View.GONE
                viewModelEditButtonHolderVisibility = viewModelEditEnabled ? View.VISIBLE : View.GONE;
            }
        }
        // From here values are applied to views. Each test reuses the mask of the block that
        // computed the value, so a view is written only when its value was recomputed.
        if ((dirtyFlags & 0x40003L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCollapsingTitleTextFont(this.collapsingToolbar, viewModelCollapsingTitleTextFont);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            this.collapsingToolbar.setTitle(viewModelToolbarTitle);
        }
        // Hints are set on dateOfBirth, email, name and phone, while the other views get text.
        // dateOfBirth thus has both a hint here and its text from getDateOfBirthString.
        if ((dirtyFlags & 0x40001L) != 0) {

            this.dateOfBirth.setHint(viewModelDateOfBirthGetResourcesGetStringTcLocalizedMemberProfileFieldHintDateOfBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButtonText, viewModelEditButtonTextGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleEditProfile);
            this.email.setHint(viewModelEmailGetResourcesGetStringTcLocalizedMemberProfileFieldHintEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSwitchLabel, viewModelEmailSwitchLabelGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleNewsletter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedback, viewModelFeedbackGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleAppFeedback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logOut, viewModelLogOutGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitleLogOut);
            this.name.setHint(viewModelNameGetResourcesGetStringTcLocalizedMemberProfileFieldHintName);
            this.phone.setHint(viewModelPhoneGetResourcesGetStringTcLocalizedMemberProfileFieldHintPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyPolicy, viewModelPrivacyPolicyGetResourcesGetStringTcLocalizedMemberProfileFieldActionTitlePrivacyPolicy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, viewModelWelcomeTextGetResourcesGetStringTcLocalizedMemberProfileWelcomeMessageSubtitle);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirth, viewModelDateOfBirthString);
        }
        // Only invalidateAll sets 0x40000, so listeners and the right-hand drawables are attached
        // on the first pass and after each full invalidation, never on ordinary property changes.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.editButtonHolder.setOnClickListener(mCallback39);
            // A null inverse listener means switch toggles are not written back as a two-way
            // binding. They reach the model only through mCallback40 and onNewsletterSwitched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailSwitch, mCallback40, (androidx.databinding.InverseBindingListener)null);
            this.feedback.setOnClickListener(mCallback41);
            // Each action row gets the same drawable and colour, looked up from the row's own
            // resources.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDrawableRight(this.feedback, getDrawableFromResource(this.feedback, se.ixtalin.capp.R.drawable.tc_ic_profile_arrow_left), getColorFromResource(this.feedback, se.ixtalin.capp.R.color.tc_djuret_color_black_l1));
            this.logOut.setOnClickListener(mCallback43);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDrawableRight(this.logOut, getDrawableFromResource(this.logOut, se.ixtalin.capp.R.drawable.tc_ic_profile_arrow_left), getColorFromResource(this.logOut, se.ixtalin.capp.R.color.tc_djuret_color_black_l1));
            this.privacyPolicy.setOnClickListener(mCallback42);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDrawableRight(this.privacyPolicy, getDrawableFromResource(this.privacyPolicy, se.ixtalin.capp.R.drawable.tc_ic_profile_arrow_left), getColorFromResource(this.privacyPolicy, se.ixtalin.capp.R.color.tc_djuret_color_black_l1));
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            this.editButtonHolder.setVisibility(viewModelEditButtonHolderVisibility);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setStyle(this.editButtonText, viewModelButtonTextStyle);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setStyle(this.emailSwitchLabel, viewModelButtonTextStyle);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmail);
        }
        // When the bound value differs from the switch's current state, setChecked also fires the
        // checked listener, so onNewsletterSwitched runs with the model's own value.
        if ((dirtyFlags & 0x44001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelEmailSwitchChecked);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            this.emailSwitch.setEnabled(viewModelEmailSwitchEnabled);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            this.emailSwitchField.setVisibility(viewModelEmailSwitchFieldVisibility);
            this.lineNewsletter.setVisibility(viewModelEmailSwitchFieldVisibility);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            this.feedback.setVisibility(viewModelFeedbackVisibility);
            this.lineFeedback.setVisibility(viewModelFeedbackVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.linePrivacyPolicy.setVisibility(viewModelPrivacyPolicyVisibility);
            this.privacyPolicy.setVisibility(viewModelPrivacyPolicyVisibility);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageViewTint(this.editButtonAccessoryIcon, viewModelEditButtonAccessoryIconColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageViewTint(this.editButtonIcon, viewModelEditButtonIconColor);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelFullName);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x40019L) != 0) {

            // With no model, both the URL and the loader passed here are null.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.profileImage, viewModelProfilePhotoUrl, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback)null);
        }
    }
    /**
     * Only one checked listener exists, so sourceId is ignored, and the switch's new state goes to
     * onNewsletterSwitched.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;



        // The check uses the model read at event time, so events after setViewModel(null) are
        // dropped rather than sent to the old model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNewsletterSwitched(callbackArg_1);
        }
    }
    /**
     * Dispatches by the source id given in the constructor: 1 edit, 3 feedback, 4 privacy policy,
     * 5 log out. Id 2 belongs to the checked listener and never arrives here. Each case reads
     * mViewModel at click time and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is mCallback39, attached to editButtonHolder.
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditClick();
                }
                break;
            }
            // Id 3 is mCallback41 on the feedback row.
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFeedbackClick();
                }
                break;
            }
            // Id 4 is mCallback42 on the privacy policy row.
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyPolicyClick();
                }
                break;
            }
            // Id 5 is mCallback43 on the log-out row.
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                se.ixtalin.capp.viewmodels.profile.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLogoutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

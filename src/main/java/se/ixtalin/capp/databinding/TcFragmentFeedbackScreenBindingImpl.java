/*
 * Binds a feedback screen layout to a FeedbackViewModel and keeps the two in step. Changes
 * reported by the view model, or by its contact support card model, set bits in mDirtyFlags.
 * executeBindings later takes those bits and refreshes only the views whose mask includes them. In
 * the other direction, text watchers push edits in the email and feedback fields back through
 * setEmail and setFeedbackText. The switch and scroll view forward their events through cached
 * listener wrappers, and a submit click calls onSubmitPressed. The constructor calls
 * invalidateAll, so the first pass runs every block, including the one-time listener setup that
 * only bit 0x400 triggers.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

/**
 * Implements the generated click Listener so that the submit button's callback, created with
 * source id 1, arrives in _internalCallbackOnClick.
 */
public class TcFragmentFeedbackScreenBindingImpl extends TcFragmentFeedbackScreenBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two divider views fixed slots 12 and 13 in the 14-entry array that mapBindings
        // fills. The constructor passes entry 13 and entry 12 to the base class as the two divider
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_switch, 12);
        sViewsWithIds.put(R.id.divider_email, 13);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Touch-listener wrapper created lazily in executeBindings and reused on later passes. Each
     * pass swaps the current view model in through setValue.
     */
    private se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBindingImpl.OnTouchListenerImpl mViewModelScrollViewOnTouchAndroidViewViewOnTouchListener;
    // listeners
    private se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBindingImpl.OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes, once the watcher has been installed by the
        // 0x400 block of executeBindings. It copies the text into the view model's email. While
        // mViewModel is null the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) emailInputandroidTextVar)
            java.lang.String emailInputandroidTextVar = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelEmailJavaLangObjectNull = false;
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (emailInputandroidTextVar)));
            }
        }
    };
    /**
     * Feedback-field counterpart of the email listener. Each edit is read back with getTextString
     * and stored through setFeedbackText, and it is ignored while no view model is set.
     */
    private androidx.databinding.InverseBindingListener feedbackandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackText
            //         is viewModel.setFeedbackText((java.lang.String) feedbackandroidTextVar)
            java.lang.String feedbackandroidTextVar = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedback);
            // localize variables for thread safety
            se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelFeedbackTextJavaLangObjectNull = false;
            viewModelFeedbackTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFeedbackTextJavaLangObjectNull) {
                viewModel.setFeedbackText(((java.lang.String) (feedbackandroidTextVar)));
            }
        }
    };
    // State Fields.
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings collects 14 views from the root into an array, and the
     * private constructor unpacks that array into the typed fields.
     */
    public TcFragmentFeedbackScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TcFragmentFeedbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 observes the contact support card model and slot
        // 1 observes the FeedbackViewModel, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (se.ixtalin.capp.widget.booking.contact.ContactInfoView) bindings[11]
            , (se.ixtalin.capp.widget.ContactCardView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (se.ixtalin.capp.widget.TcEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcEditText) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        // Resets the tags of the collected views to null once they are held in fields. setRootTag
        // then associates the root with this binding.
        this.afterEmailDivider.setTag(null);
        this.anonymousSwitch.setTag(null);
        this.contactDestinationInfo.setTag(null);
        this.contactSupportInfo.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.emailTitle.setTag(null);
        this.feedback.setTag(null);
        this.personalDataPolicy.setTag(null);
        this.scrollView.setTag(null);
        this.submit.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 is assigned because the 0x400 block that this call schedules
        // attaches that callback to the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 instead of OR-ing it in. That bit is part of every mask checked in
                // executeBindings, so this single bit forces a full rebind and makes any bits
                // already pending redundant.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The result stays true from any flag change
        // until executeBindings clears the flags.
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
        // Variable id 79 is the one this binding routes to setViewModel. Any other id is left
        // alone and reported back as false, so the caller knows it was not consumed.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel ViewModel) {
        // Observes the new view model in slot 1 so its property changes reach onChangeViewModel.
        // Bit 0x2 is part of every view-model mask, so all derived values are re-read on the next
        // pass.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id 79 that setVariable accepts, then requests a
        // rebind. The views change only when executeBindings actually runs.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot of the changed object. Returning true tells the base
        // class there is pending work; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactSupportCardViewModel((se.ixtalin.capp.viewmodels.common.ContactCardViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactSupportCardViewModel(se.ixtalin.capp.viewmodels.common.ContactCardViewModel ViewModelContactSupportCardViewModel, int fieldId) {
        // Only field id 0 is handled, and it sets bit 0x1. The blocks masked with 0x403 then
        // re-read the card model from the view model and hand it to contactSupportInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel ViewModel, int fieldId) {
        // Each handled field id sets one bit, and executeBindings re-reads only the values whose
        // mask contains that bit. For example, id 42 sets 0x10; 0x412 & 0x10 is non-zero, while
        // the other value masks miss it, so only the email text is pushed to emailInput. Id 0 sets
        // 0x2, which every value mask contains, so everything derived from the view model
        // refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // Id 63 shares bit 0x1 with the card model's own change. Both lead to re-reading
            // contactSupportCardViewModel and re-registering it in slot 0.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Field ids not listed above return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives while this
        // pass runs therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelPrivacyPolicyStyledText = null;
        se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel viewModel = mViewModel;
        String viewModelPrivacyPolicyText = null;
        java.lang.String viewModelFeedbackPlaceholder = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelFeedbackText = null;
        java.lang.CharSequence viewModelSwitchText = null;
        int viewModelPersonalDataPolicyVisibility = 0;
        boolean viewModelIsContactSupportCardVisible = false;
        java.lang.String viewModelEmailTitle = null;
        int viewModelContactDestinationCardVisibility = 0;
        int viewModelAnonymousFeedbackVisibility = 0;
        int viewModelScrollViewVisibility = 0;
        boolean viewModelIsPrivacyPolicyVisible = false;
        boolean viewModelIsContactDestinationCardVisible = false;
        android.view.View.OnTouchListener viewModelScrollViewOnTouchAndroidViewViewOnTouchListener = null;
        java.lang.String viewModelSubmitText = null;
        boolean viewModelhasLoaded = false;
        se.ixtalin.capp.viewmodels.common.ContactCardViewModel viewModelContactSupportCardViewModel = null;
        se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate viewModelContactDestinationInfoDelegate = null;
        se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBindingImpl.OnTouchListenerImpl mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp = null;
        java.lang.String viewModelEmailPlaceholder = null;
        java.lang.String viewModelSubTitle = null;
        java.util.List<se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel> viewModelContactDestinationInfo = null;
        int viewModelContactSupportCardVisibility = 0;
        se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBindingImpl.OnCheckedChangeListenerImpl viewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x7ff covers the eleven bits from 0x1 to 0x400. If none of them is set, no view-model
        // value is read, and every setter block below is skipped too, since all of their masks
        // fall inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Values here are re-read only when the view model is replaced or everything is
            // invalidated. With a null viewModel every local keeps its default of null or false.
            // The scroll view then becomes GONE, and the switch and scroll view receive null
            // listeners.
            if ((dirtyFlags & 0x402L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contactDestinationInfoDelegate
                            viewModelContactDestinationInfoDelegate = viewModel.getContactDestinationInfoDelegate();
                            // read viewModel.feedbackPlaceholder
                            viewModelFeedbackPlaceholder = viewModel.getFeedbackPlaceholder();
                            // read viewModel.submitText
                            viewModelSubmitText = viewModel.getSubmitText();
                            // read viewModel::onScrollViewTouch
                            mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp = mViewModelScrollViewOnTouchAndroidViewViewOnTouchListener;
                            // The wrapper is allocated on first use only. setValue binds it to the
                            // current view model and returns null when that model is null.
                            if (mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp == null) {
                                mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp = new OnTouchListenerImpl();
                                mViewModelScrollViewOnTouchAndroidViewViewOnTouchListener = mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp;
                            }
                            viewModelScrollViewOnTouchAndroidViewViewOnTouchListener = mViewModelScrollViewOnTouchAndroidViewViewOnTouchListenerTemp.setValue(viewModel);

                            // read viewModel.subTitle
                            viewModelSubTitle = viewModel.getSubTitle();
                            // read viewModel.emailTitle
                            viewModelEmailTitle = viewModel.getEmailTitle();
                            // read viewModel.getSwitchText(getRoot().getContext())
                            viewModelSwitchText = viewModel.getSwitchText(getRoot().getContext());
                            // read viewModel.hasLoaded()
                            viewModelhasLoaded = viewModel.hasLoaded();
                            // read viewModel::onCheckedChanged
                            viewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                            // read viewModel.emailPlaceholder
                            viewModelEmailPlaceholder = viewModel.getEmailPlaceholder();
                        }
                    // Bits 0x8000 and 0x10000 only record the branch taken, in the local copy.
                    // mDirtyFlags was already cleared, so these bits never carry into a later
                    // pass.
                    if((dirtyFlags & 0x402L) != 0) {
                        if(viewModelhasLoaded) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.hasLoaded() ? View.VISIBLE : View.GONE
                        viewModelScrollViewVisibility = (viewModelhasLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Bit 0x20 re-reads the privacy policy text and then styles it with the root view's
            // context. Without a view model both reads are skipped, and null is set on
            // personalDataPolicy.
            if ((dirtyFlags & 0x422L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privacyPolicyText
                            viewModelPrivacyPolicyText = viewModel.getPrivacyPolicyText();
                        }

                        if (viewModel != null) {
                            // read viewModel.getPrivacyPolicyStyledText(privacyPolicyText, getRoot().getContext())
                            viewModelPrivacyPolicyStyledText = viewModel.getPrivacyPolicyStyledText(viewModelPrivacyPolicyText, getRoot().getContext());
                        }
            }

            // Only the support card's visibility depends on bit 0x80. A false result, or a missing
            // view model, maps to GONE.
            if ((dirtyFlags & 0x482L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isContactSupportCardVisible()
                            viewModelIsContactSupportCardVisible = viewModel.isContactSupportCardVisible();
                        }
                if((dirtyFlags & 0x482L) != 0) {
                    if(viewModelIsContactSupportCardVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                        // read viewModel.isContactSupportCardVisible() ? View.VISIBLE : View.GONE
                        viewModelContactSupportCardVisibility = (viewModelIsContactSupportCardVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

                    // Each of these three reads is tied to one bit besides 0x402. For example, a
                    // change that sets only 0x4 refreshes the feedback text alone.
                    if ((dirtyFlags & 0x412L) != 0 && viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    if ((dirtyFlags & 0x406L) != 0 && viewModel != null) {
                        // read viewModel.feedbackText
                        viewModelFeedbackText = viewModel.getFeedbackText();
                    }
                    // The int default 0 equals View.VISIBLE. With no view model, the email layout
                    // and the divider after it therefore stay shown.
                    if ((dirtyFlags & 0x40aL) != 0 && viewModel != null) {
                        // read viewModel.anonymousFeedbackVisibility
                        viewModelAnonymousFeedbackVisibility = viewModel.getAnonymousFeedbackVisibility();
                    }


            // Bit 0x100 drives only the destination card's visibility. As above, false maps to
            // GONE.
            if ((dirtyFlags & 0x502L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isContactDestinationCardVisible()
                            viewModelIsContactDestinationCardVisible = viewModel.isContactDestinationCardVisible();
                        }
                if((dirtyFlags & 0x502L) != 0) {
                    if(viewModelIsContactDestinationCardVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read viewModel.isContactDestinationCardVisible() ? View.VISIBLE : View.GONE
                        viewModelContactDestinationCardVisibility = (viewModelIsContactDestinationCardVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Bit 0x40 drives only the privacy policy's visibility, and false maps to GONE.
            if ((dirtyFlags & 0x442L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPrivacyPolicyVisible()
                            viewModelIsPrivacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                        }
                if((dirtyFlags & 0x442L) != 0) {
                    if(viewModelIsPrivacyPolicyVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read viewModel.isPrivacyPolicyVisible() ? View.VISIBLE : View.GONE
                        viewModelPersonalDataPolicyVisibility = (viewModelIsPrivacyPolicyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Bit 0x1 re-reads the card model. updateRegistration(0, …) then points slot 0 at the
            // newly read object, so later changes on that object still reach
            // onChangeViewModelContactSupportCardViewModel.
            if ((dirtyFlags & 0x403L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.contactSupportCardViewModel
                            viewModelContactSupportCardViewModel = viewModel.getContactSupportCardViewModel();
                        }
                        updateRegistration(0, viewModelContactSupportCardViewModel);
            }
            // Bit 0x200 re-reads the destination info list, which is applied to
            // contactDestinationInfo below.
            if ((dirtyFlags & 0x602L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contactDestinationInfo
                            viewModelContactDestinationInfo = viewModel.getContactDestinationInfo();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40aL) != 0) {

            // The divider and the email layout share one visibility value, so they always show or
            // hide together.
            this.afterEmailDivider.setVisibility(viewModelAnonymousFeedbackVisibility);
            this.emailLayout.setVisibility(viewModelAnonymousFeedbackVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anonymousSwitch, viewModelSwitchText);
            // The switch gets only the forwarding listener. With a null inverse listener, the
            // binding does not write the checked state back into the view model; any update has to
            // come from onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.anonymousSwitch, viewModelOnCheckedChangedAndroidWidgetCompoundButtonBooleanAndroidXAppcompatWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.contactDestinationInfo.setDelegate(viewModelContactDestinationInfoDelegate);
            this.emailInput.setHint(viewModelEmailPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTitle, viewModelEmailTitle);
            this.feedback.setHint(viewModelFeedbackPlaceholder);
            this.scrollView.setVisibility(viewModelScrollViewVisibility);
            // A null listener, as happens when no view model is set, leaves the scroll view
            // without a touch handler.
            this.scrollView.setOnTouchListener(viewModelScrollViewOnTouchAndroidViewViewOnTouchListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submit, viewModelSubmitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // The visibility value goes to setEnterAnimationForView rather than setVisibility, as
            // it does for the support card and the privacy policy below.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setEnterAnimationForView(this.contactDestinationInfo, viewModelContactDestinationCardVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.contactDestinationInfo.setContactInfo(viewModelContactDestinationInfo);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setEnterAnimationForView(this.contactSupportInfo, viewModelContactSupportCardVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            this.contactSupportInfo.setViewModel(viewModelContactSupportCardViewModel);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        // Only bit 0x400 reaches this block. The watchers, link movement method and click callback
        // are therefore installed on a full invalidation, and not again when setViewModel sets
        // only 0x2.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedback, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackandroidTextAttrChanged);
            // LinkMovementMethod lets links inside the styled privacy text respond to taps.
            this.personalDataPolicy.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            this.submit.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedback, viewModelFeedbackText);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // Receives the styled CharSequence computed from privacyPolicyText in the 0x422 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataPolicy, viewModelPrivacyPolicyStyledText);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setEnterAnimationForView(this.personalDataPolicy, viewModelPersonalDataPolicyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOnSubmitPressedJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback6 is the only callback routed here. The submit
        // press is skipped while no view model is bound.
        viewModelOnSubmitPressedJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnSubmitPressedJavaLangObjectNull) {




            viewModel.onSubmitPressed();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel value;
        /**
         * Returns null for a null view model, so a view is handed this listener only while it has
         * a target. It returns the same instance otherwise, which lets executeBindings reuse one
         * object across passes.
         */
        public OnCheckedChangeListenerImpl setValue(se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the switch event unchanged to the view model from the latest setValue.
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Same reuse pattern as the checked-change wrapper, but for the scroll view's touch events.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel value;
        public OnTouchListenerImpl setValue(se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // Returns the view model's result as the scroll view's flag for whether the touch
            // event was consumed.
            return this.value.onScrollViewTouch(arg0, arg1) ; 
        }
    }
}

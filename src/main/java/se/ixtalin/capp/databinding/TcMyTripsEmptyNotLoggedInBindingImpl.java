/*
 * Fills the not-logged-in trips layout from a MyTripsEmptyNotLoggedInViewModel: texts, click
 * handlers and the privacy policy link. setViewModel registers the model in observable slot 0,
 * sets dirty bit 0x1 and queues a rebind. A whole-object change from the model sets the same bit.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags, and if either
 * bit is set it reads every value from the model and writes all of them to the views. The flag
 * word starts with all bits set, and the constructor's invalidateAll then narrows it.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsEmptyNotLoggedInViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public class TcMyTripsEmptyNotLoggedInBindingImpl extends TcMyTripsEmptyNotLoggedInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 11 to 18 of the mapped array, for views that carry an id but take
        // no bound values. Slots 0 to 10 are filled from the views the layout marked itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc_my_trips_empty_background, 11);
        sViewsWithIds.put(R.id.tc_my_trips_empty_whitebackground, 12);
        sViewsWithIds.put(R.id.tc_relativelayout, 13);
        sViewsWithIds.put(R.id.tc_my_trips_empty_usp_one, 14);
        sViewsWithIds.put(R.id.tc_my_trips_empty_usp_two, 15);
        sViewsWithIds.put(R.id.tc_my_trips_empty_usp_three, 16);
        sViewsWithIds.put(R.id.tc_my_trips_empty_whitebackground_icon_bar, 17);
        sViewsWithIds.put(R.id.tc_linearlayout, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TcTextView mboundView2;
    @NonNull
    private final TcTextView mboundView3;
    @NonNull
    private final TcTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnCreateAccountClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLoginButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnAddBookingClickedAndroidViewViewOnClickListener;

    public TcMyTripsEmptyNotLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 to 18. The positions must match the indexes cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TcMyTripsEmptyNotLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the view model, which lives in slot 0 of
        // updateRegistration and onFieldChange. The slots passed below follow the base
        // constructor's argument order, not the array order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (TcTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (TcTextView) bindings[8]
            , (TcRoundedButton) bindings[5]
            , (TcTextView) bindings[1]
            , (TcTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on every view that was found by its marker, leaving the id-only views
        // untouched.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TcTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TcTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TcTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tcMyTripsEmptyAddBookingText.setTag(null);
        this.tcMyTripsEmptyCreateAccountText.setTag(null);
        this.tcMyTripsEmptyLoginButton.setTag(null);
        this.tcMyTripsEmptyLoginTitle.setTag(null);
        this.tcMyTripsEmptyPrivacyPolicy.setTag(null);
        setRootTag(root);
        // This first pass runs even with no model set. It writes null texts and removes the click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops a pending 0x1 bit. Nothing is lost, because either bit
                // triggers the same full pass under mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 79 is the variable id this binding treats as the view model. Any other id returns false,
        // so the caller knows this binding does not hold that variable.
        if (79 == variableId) {
            setViewModel((MyTripsEmptyNotLoggedInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyTripsEmptyNotLoggedInViewModel ViewModel) {
        // updateRegistration drops the callback on the previous model and registers one on the new
        // model in slot 0. Passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 79 changed, before the rebind that is
        // queued next runs.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyTripsEmptyNotLoggedInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MyTripsEmptyNotLoggedInViewModel ViewModel, int fieldId) {
        // fieldId 0 is what a whole-object notifyChange carries. A change to a specific property
        // id returns false and leaves the views as they are.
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
        // Defaults apply when the model is null: every text becomes null, every click handler is
        // removed and the link style is 0.
        long dirtyFlags = 0;
        java.lang.String viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTwoTcMyTripsEmptyUspTwoAndroidString = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsNotLoggedInUspThreeTcMyTripsEmptyUspThreeAndroidString = null;
        MyTripsEmptyNotLoggedInViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCreateAccountClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPrivacyPolicyLinkTitle = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsIconBarCreateAccountTitleTcMyTripsEmptyCreateAccountTextAndroidString = null;
        android.view.View.OnClickListener viewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsPrivacyPolicyPlaceholderTcMyTripsEmptyPrivacyPolicyAndroidString = null;
        int viewModelLinkStyle = 0;
        java.lang.String viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTitleTcMyTripsEmptyLoginTitleAndroidString = null;
        android.view.View.OnClickListener viewModelOnAddBookingClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsIconBarAddBookingTitleTcMyTripsEmptyAddBookingTextAndroidString = null;
        android.view.View.OnClickListener viewModelOnLoginButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsNotLoggedInOneTcMyTripsEmptyUspOneAndroidString = null;
        java.lang.String viewModelGetStringTcLocalizedMyTripsNotLoggedInButtonTcMyTripsEmptyLoginButtonAndroidString = null;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // queues another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both a model change (0x1) and a full invalidation (0x2). Both lead to
        // the same reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each text is a resource string, fetched through the target view's resources and
                // passed through viewModel.getString. Each listener is the cached instance,
                // created on first use and repointed at this model. With a null model, none of
                // these reads happen.
                if (viewModel != null) {
                    // read viewModel::onCreateAccountClicked
                    viewModelOnCreateAccountClickedAndroidViewViewOnClickListener = (((mViewModelOnCreateAccountClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCreateAccountClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCreateAccountClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read @string/tc_localized_my_trips_not_logged_in_usp_three
                    viewModelGetStringTcLocalizedMyTripsNotLoggedInUspThreeTcMyTripsEmptyUspThreeAndroidString = viewModel.getString(mboundView4.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_usp_three));
                    // read @string/tc_localized_my_trips_not_logged_in_button
                    viewModelGetStringTcLocalizedMyTripsNotLoggedInButtonTcMyTripsEmptyLoginButtonAndroidString = viewModel.getString(tcMyTripsEmptyLoginButton.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_button));
                    // read @string/tc_localized_my_trips_icon_bar_add_booking_title
                    viewModelGetStringTcLocalizedMyTripsIconBarAddBookingTitleTcMyTripsEmptyAddBookingTextAndroidString = viewModel.getString(tcMyTripsEmptyAddBookingText.getResources().getString(R.string.tc_localized_my_trips_icon_bar_add_booking_title));
                    // read viewModel::onPrivacyPolicyClicked
                    viewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener = (((mViewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read @string/tc_localized_my_trips_not_logged_in_usp_two
                    viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTwoTcMyTripsEmptyUspTwoAndroidString = viewModel.getString(mboundView3.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_usp_two));
                    // read viewModel.getLinkStyle()
                    viewModelLinkStyle = viewModel.getLinkStyle();
                    // read @string/tc_localized_my_trips_privacy_policy_placeholder
                    viewModelGetStringTcLocalizedMyTripsPrivacyPolicyPlaceholderTcMyTripsEmptyPrivacyPolicyAndroidString = viewModel.getString(tcMyTripsEmptyPrivacyPolicy.getResources().getString(R.string.tc_localized_my_trips_privacy_policy_placeholder));
                    // read viewModel.getPrivacyPolicyLinkTitle()
                    viewModelPrivacyPolicyLinkTitle = viewModel.getPrivacyPolicyLinkTitle();
                    // read @string/tc_localized_my_trips_not_logged_in_usp_title
                    viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTitleTcMyTripsEmptyLoginTitleAndroidString = viewModel.getString(tcMyTripsEmptyLoginTitle.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_usp_title));
                    // read @string/tc_localized_my_trips_not_logged_in_usp_one
                    viewModelGetStringTcLocalizedMyTripsNotLoggedInOneTcMyTripsEmptyUspOneAndroidString = viewModel.getString(mboundView2.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_usp_one));
                    // read viewModel::onLoginButtonClicked
                    viewModelOnLoginButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnLoginButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLoginButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read @string/tc_localized_my_trips_icon_bar_create_account_title
                    viewModelGetStringTcLocalizedMyTripsIconBarCreateAccountTitleTcMyTripsEmptyCreateAccountTextAndroidString = viewModel.getString(tcMyTripsEmptyCreateAccountText.getResources().getString(R.string.tc_localized_my_trips_icon_bar_create_account_title));
                    // read viewModel::onAddBookingClicked
                    viewModelOnAddBookingClickedAndroidViewViewOnClickListener = (((mViewModelOnAddBookingClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddBookingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnAddBookingClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Every view is written on every pass. Null values clear the texts and detach the click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetStringTcLocalizedMyTripsNotLoggedInOneTcMyTripsEmptyUspOneAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTwoTcMyTripsEmptyUspTwoAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetStringTcLocalizedMyTripsNotLoggedInUspThreeTcMyTripsEmptyUspThreeAndroidString);
            // The clicks for create account and add booking go to the LinearLayouts in slots 7 and
            // 9, not to the text views tcMyTripsEmptyCreateAccountText and
            // tcMyTripsEmptyAddBookingText.
            this.mboundView7.setOnClickListener(viewModelOnCreateAccountClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelOnAddBookingClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsEmptyAddBookingText, viewModelGetStringTcLocalizedMyTripsIconBarAddBookingTitleTcMyTripsEmptyAddBookingTextAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsEmptyCreateAccountText, viewModelGetStringTcLocalizedMyTripsIconBarCreateAccountTitleTcMyTripsEmptyCreateAccountTextAndroidString);
            this.tcMyTripsEmptyLoginButton.setOnClickListener(viewModelOnLoginButtonClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsEmptyLoginButton, viewModelGetStringTcLocalizedMyTripsNotLoggedInButtonTcMyTripsEmptyLoginButtonAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsEmptyLoginTitle, viewModelGetStringTcLocalizedMyTripsNotLoggedInUspTitleTcMyTripsEmptyLoginTitleAndroidString);
            // The click handler is set before the link is applied. The adapter then receives the
            // placeholder text, the link title and the integer link style.
            this.tcMyTripsEmptyPrivacyPolicy.setOnClickListener(viewModelOnPrivacyPolicyClickedAndroidViewViewOnClickListener);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setPrivacyPolicyLink(this.tcMyTripsEmptyPrivacyPolicy, viewModelGetStringTcLocalizedMyTripsPrivacyPolicyPlaceholderTcMyTripsEmptyPrivacyPolicyAndroidString, viewModelPrivacyPolicyLinkTitle, viewModelLinkStyle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on every binding pass.
         */
        private MyTripsEmptyNotLoggedInViewModel value;
        /**
         * Returning null for a null model makes the view receive a null listener, which removes
         * its click handler. The cached instance stays in place for reuse.
         */
        public OnClickListenerImpl setValue(MyTripsEmptyNotLoggedInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the model's handler unchanged.
            this.value.onCreateAccountClicked(arg0); 
        }
    }
    /**
     * Uses the same pattern as OnClickListenerImpl, but forwards to onPrivacyPolicyClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyTripsEmptyNotLoggedInViewModel value;
        public OnClickListenerImpl1 setValue(MyTripsEmptyNotLoggedInViewModel value) {
            this.value = value;
            // A null model yields a null listener, so tcMyTripsEmptyPrivacyPolicy loses its click
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyPolicyClicked(arg0); 
        }
    }
    /**
     * Uses the same pattern, forwarding the login button's clicks to onLoginButtonClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyTripsEmptyNotLoggedInViewModel value;
        public OnClickListenerImpl2 setValue(MyTripsEmptyNotLoggedInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginButtonClicked(arg0); 
        }
    }
    /**
     * Uses the same pattern, forwarding clicks from the container in slot 9 to
     * onAddBookingClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MyTripsEmptyNotLoggedInViewModel value;
        public OnClickListenerImpl3 setValue(MyTripsEmptyNotLoggedInViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the container's click handler is removed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddBookingClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a login start screen's views to a LoginStartViewModel. The constructor splits the inflated
 * layout into typed view fields and one included no-internet-message binding. setViewModel stores
 * and observes the model, and the model's property notifications reach onFieldChange, which sets
 * bits in mDirtyFlags. executeBindings then takes a snapshot of those bits and updates only the
 * views whose masks match. Texts and click listeners are refreshed only when the whole model
 * changes or everything is invalidated, while visibility and enabled states also follow their own
 * property notifications.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcFragmentLoginStartBindingImpl extends TcFragmentLoginStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the root at 0, bound views in 1 to 6, the included layout's binding
        // at 7 and the two id-only views at 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The no-internet message layout is included inside the view at slot 0, and its binding is
        // placed in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {7},
            new int[] {R.layout.tc_no_internet_message});
        // Views that have an id but no binding expression still get slots, so they can be handed
        // to the superclass constructor as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 8);
        sViewsWithIds.put(R.id.login_btns, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Binding of the included no-internet message; invalidation, pending checks, lifecycle owner
     * and execution of this binding are all forwarded to it.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView1;
    /**
     * Listener objects are created on the first pass with a non-null model and then reused; later
     * passes only point them at the current model.
     */
    private se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl mViewModelOnFacebookBtnClickAndroidViewViewOnClickListener;
    private se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl1 mViewModelOnLoginBtnClickAndroidViewViewOnClickListener;
    private se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl2 mViewModelOnRegisterBtnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings splits the inflated layout into ten slots before the private constructor casts
     * them into typed fields.
     */
    public TcFragmentLoginStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcFragmentLoginStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model, registered at local id 0, reports changes to
        // this binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcLoginButton) bindings[3]
            , (se.ixtalin.capp.widget.TcLoginButton) bindings[2]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            );
        // The binding tags that let mapBindings find these views are cleared, now that each view
        // is held in a field.
        this.facebookLoadingOverlay.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // mboundView1 must be assigned before invalidateAll runs at the end, because invalidateAll
        // calls mboundView1.invalidateAll().
        this.mboundView1 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.tcLoginOr.setTag(null);
        this.tcLoginStartButtonFacebook.setTag(null);
        this.tcLoginStartButtonLogin.setTag(null);
        this.tcLoginStartButtonRegister.setTag(null);
        this.tcLoginWelcome.setTag(null);
        setRootTag(root);
        // Marks everything dirty with flag 0x40 and schedules the first pass, so the views show
        // the model's values, or defaults while it is null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40 instead of OR-ing. Every mask in executeBindings includes
     * 0x40, so the next pass rereads every property and reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unprocessed flags or the included binding still has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 79 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing, and a value of the wrong type for id 79 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.login.LoginStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation at local id 0 from the old model to the new one; null
     * stops observing. Flag 0x1 then makes the next pass reread every model-driven value, and
     * property 79 is notified before a rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.login.LoginStartViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner, so both bindings update under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the model registered in setViewModel, exists here; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.login.LoginStartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to one dirty bit and returns true to request a rebind; unknown
     * ids return false. Example: fieldId 112 sets 0x2, so the next pass passes only the 0x7f and
     * 0x43 tests, reads isLoginBtnEnabled and calls setEnabled on the login button, leaving texts
     * and other views alone.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.login.LoginStartViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model, so every model-driven view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a notification that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null, and keep those values when viewModel is null. The
        // blocks below still apply them: visibility 0 is View.VISIBLE, buttons become disabled,
        // texts become null and click listeners are removed.
        java.lang.String viewModelGetStringTcLoginStartButtonRegisterAndroidStringTcLocalizedLoginLinktextsCreateNewMember = null;
        int viewModelNoInternetMessageVisibility = 0;
        int viewModelProgressOverlayVisibility = 0;
        se.ixtalin.capp.viewmodels.login.LoginStartViewModel viewModel = mViewModel;
        int viewModelFacebookBtnVisibility = 0;
        boolean viewModelLoginBtnEnabled = false;
        java.lang.String viewModelGetStringTcLoginWelcomeAndroidStringTcLoginWelcomeTitle = null;
        java.lang.String viewModelGetStringTcLoginStartButtonLoginAndroidStringTcLocalizedLoginLinktextsLogin = null;
        boolean viewModelRegisterBtnEnabled = false;
        java.lang.String viewModelGetStringNoInternetMessageAndroidStringTcLocalizedGeneralTextsNoInternetConnection = null;
        java.lang.String viewModelGetStringTcLoginOrAndroidStringTcLocalizedLoginOr = null;
        se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl2 viewModelOnRegisterBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetStringTcLoginStartButtonFacebookAndroidStringTcLocalizedLoginLinktextsLoginWithFacebook = null;
        se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl1 viewModelOnLoginBtnClickAndroidViewViewOnClickListener = null;
        se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl viewModelOnFacebookBtnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is 0x40 (invalidateAll) plus 0x1 (new model) plus one property bit, e.g.
            // 0x61 = 0x40 | 0x20 | 0x1 for the no-internet message visibility.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNoInternetMessageVisibility()
                        viewModelNoInternetMessageVisibility = viewModel.getNoInternetMessageVisibility();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFacebookBtnVisibility()
                        viewModelFacebookBtnVisibility = viewModel.getFacebookBtnVisibility();
                    }
            }
            // 0x41 has no property bit, so texts and listeners are recomputed only after
            // setViewModel or invalidateAll, never after a single property notification.
            if ((dirtyFlags & 0x41L) != 0) {



                    // Each text is a string resource read through the target view's Resources and
                    // passed to viewModel.getString; the no-internet text uses the root view's
                    // Resources.
                    if (viewModel != null) {
                        // read viewModel.getString(tcLoginStartButtonRegister.getResources().getString(R.string.tc_localized_login_linktexts_create_new_member))
                        viewModelGetStringTcLoginStartButtonRegisterAndroidStringTcLocalizedLoginLinktextsCreateNewMember = viewModel.getString(tcLoginStartButtonRegister.getResources().getString(R.string.tc_localized_login_linktexts_create_new_member));

                        // setValue points the reused listener at the current model and returns it.
                        if (mViewModelOnFacebookBtnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnFacebookBtnClickAndroidViewViewOnClickListener = new se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl();
                        }
                        viewModelOnFacebookBtnClickAndroidViewViewOnClickListener = mViewModelOnFacebookBtnClickAndroidViewViewOnClickListener.setValue(viewModel);

                        viewModelGetStringTcLoginStartButtonFacebookAndroidStringTcLocalizedLoginLinktextsLoginWithFacebook = viewModel.getString(tcLoginStartButtonFacebook.getResources().getString(R.string.tc_localized_login_linktexts_login_with_facebook));
                        viewModelGetStringNoInternetMessageAndroidStringTcLocalizedGeneralTextsNoInternetConnection = viewModel.getString(getRoot().getResources().getString(R.string.tc_localized_general_texts_no_internet_connection));
                        viewModelGetStringTcLoginOrAndroidStringTcLocalizedLoginOr = viewModel.getString(tcLoginOr.getResources().getString(R.string.tc_localized_login_or));

                        if (mViewModelOnLoginBtnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnLoginBtnClickAndroidViewViewOnClickListener = new se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl1();
                        }
                        viewModelOnLoginBtnClickAndroidViewViewOnClickListener = mViewModelOnLoginBtnClickAndroidViewViewOnClickListener.setValue(viewModel);

                        viewModelGetStringTcLoginWelcomeAndroidStringTcLoginWelcomeTitle = viewModel.getString(tcLoginWelcome.getResources().getString(R.string.tc_login_welcome_title));
                        viewModelGetStringTcLoginStartButtonLoginAndroidStringTcLocalizedLoginLinktextsLogin = viewModel.getString(tcLoginStartButtonLogin.getResources().getString(R.string.tc_localized_login_linktexts_login));

                        if (mViewModelOnRegisterBtnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnRegisterBtnClickAndroidViewViewOnClickListener = new se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl.OnClickListenerImpl2();
                        }
                        viewModelOnRegisterBtnClickAndroidViewViewOnClickListener = mViewModelOnRegisterBtnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getProgressOverlayVisibility()
                        viewModelProgressOverlayVisibility = viewModel.getProgressOverlayVisibility();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRegisterBtnEnabled()
                        viewModelRegisterBtnEnabled = viewModel.isRegisterBtnEnabled();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoginBtnEnabled()
                        viewModelLoginBtnEnabled = viewModel.isLoginBtnEnabled();
                    }
            }
        }
        // Views are written only after all reads, and each write is guarded by the same mask that
        // guarded the read of its value.
        if ((dirtyFlags & 0x51L) != 0) {

            this.facebookLoadingOverlay.setVisibility(viewModelProgressOverlayVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The visibility goes on the included layout's root view, so the whole message is
            // hidden or shown together.
            this.mboundView1.getRoot().setVisibility(viewModelNoInternetMessageVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The message is handed to the included binding, whose own pass runs at the end of
            // this method.
            this.mboundView1.setMessage(viewModelGetStringNoInternetMessageAndroidStringTcLocalizedGeneralTextsNoInternetConnection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcLoginOr, viewModelGetStringTcLoginOrAndroidStringTcLocalizedLoginOr);
            this.tcLoginStartButtonFacebook.setOnClickListener(viewModelOnFacebookBtnClickAndroidViewViewOnClickListener);
            this.tcLoginStartButtonFacebook.setText(viewModelGetStringTcLoginStartButtonFacebookAndroidStringTcLocalizedLoginLinktextsLoginWithFacebook);
            this.tcLoginStartButtonLogin.setOnClickListener(viewModelOnLoginBtnClickAndroidViewViewOnClickListener);
            this.tcLoginStartButtonLogin.setText(viewModelGetStringTcLoginStartButtonLoginAndroidStringTcLocalizedLoginLinktextsLogin);
            this.tcLoginStartButtonRegister.setOnClickListener(viewModelOnRegisterBtnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcLoginStartButtonRegister, viewModelGetStringTcLoginStartButtonRegisterAndroidStringTcLocalizedLoginLinktextsCreateNewMember);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcLoginWelcome, viewModelGetStringTcLoginWelcomeAndroidStringTcLoginWelcomeTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.tcLoginStartButtonFacebook.setVisibility(viewModelFacebookBtnVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.tcLoginStartButtonLogin.setEnabled(viewModelLoginBtnEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.tcLoginStartButtonRegister.setEnabled(viewModelRegisterBtnEnabled);
        }
        // Runs the included binding's pending pass after its message and visibility have been set
        // above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loginBtnEnabled
        flag 2 (0x4L): viewModel.facebookBtnVisibility
        flag 3 (0x8L): viewModel.registerBtnEnabled
        flag 4 (0x10L): viewModel.progressOverlayVisibility
        flag 5 (0x20L): viewModel.noInternetMessageVisibility
        flag 6 (0x40L): invalidateAll
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.login.LoginStartViewModel value;
        /**
         * Returns null for a null model, so the button ends up with no listener instead of one
         * holding a null model.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.login.LoginStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFacebookBtnClick(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to onLoginBtnClick; attached to the login
     * button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.login.LoginStartViewModel value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.login.LoginStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLoginBtnClick(view);
        }
    }
    /**
     * Same pattern, forwarding clicks to onRegisterBtnClick; attached to the register button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.login.LoginStartViewModel value;
        public OnClickListenerImpl2 setValue(se.ixtalin.capp.viewmodels.login.LoginStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRegisterBtnClick(view);
        }
    }
}

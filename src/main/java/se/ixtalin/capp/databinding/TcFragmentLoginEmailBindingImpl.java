/*
 * Binds a login screen to a LoginEmailViewModel. The screen holds an email input, a password
 * input, a progress button, a no-internet bar and two text links. Observed objects sit in seven
 * local field slots, and each change sets a bit in mDirtyFlags. requestRebind then schedules a
 * pass, and executeBindings takes a snapshot of the bits and re-reads only the parts of the view
 * model whose mask matches. Child view models for the inputs and the button are fetched from the
 * view model, registered for change events and handed to the included bindings, which are executed
 * in the same pass. mDirtyFlags is read and written only under the instance lock.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcFragmentLoginEmailBindingImpl extends TcFragmentLoginEmailBinding {

    /**
     * Describes the four layouts included under binding slot 1: two text input items in slots 5
     * and 6, the progress button in slot 7 and the no-internet message in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for ten binding slots, the same count that is later given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"tc_text_input_layout_item", "tc_text_input_layout_item", "tc_progress_button", "tc_no_internet_message"},
                new int[]{5, 6, 7, 8},
                new int[]{se.ixtalin.capp.R.layout.tc_text_input_layout_item, se.ixtalin.capp.R.layout.tc_text_input_layout_item, se.ixtalin.capp.R.layout.tc_progress_button, se.ixtalin.capp.R.layout.tc_no_internet_message});
        // Holds views that are found by id alone rather than by a binding tag; here the focus
        // holder lands in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixtalin.capp.R.id.dummy_focus_gainer, 9);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Kept only here and not passed to the base constructor, so it is linked to this binding
     * through setContainedBinding.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView11;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to the full-refresh bit 0x100.
     */
    private long mDirtyFlags = -1L;

    public TcFragmentLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-slot array by tag, include and id.
        // The private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TcFragmentLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local field slots, 0 through 6, are the same ones switched on in
        // onFieldChange; slot 9 is the view with the dummy_focus_gainer id.
        super(bindingComponent, root, 7
                , (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[7]
                , (View) bindings[3]
                , (View) bindings[9]
                , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[5]
                , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[6]
                , (se.ixtalin.capp.widget.TcTextView) bindings[2]
                , (se.ixtalin.capp.widget.TcTextView) bindings[4]
        );
        // Once a view has been picked up, its binding tag is cleared so the tag does not stay on
        // the view after mapping.
        this.divider.setTag(null);
        this.linkFirst.setTag(null);
        this.linkSecond.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[8];
        // Makes the no-internet binding a child of this one, as the base constructor does for the
        // other three includes.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed because 0x100 lies in every mask tested in
            // executeBindings, so this bit alone makes the next pass refresh everything.
            mDirtyFlags = 0x100L;
        }
        // Each included binding keeps its own flags, so each one is invalidated as well.
        inputEmail.invalidateAll();
        inputPassword.invalidateAll();
        buttonLogin.invalidateAll();
        mboundView11.invalidateAll();
        // The actual view updates happen later, in executeBindings, when the scheduled pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit of this binding, or any included binding that still has pending work,
            // makes the result true. Only the read of this binding's own flags is done under the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputEmail.hasPendingBindings()) {
            return true;
        }
        if (inputPassword.hasPendingBindings()) {
            return true;
        }
        if (buttonLogin.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is accepted; any other id returns false, so the caller knows the
        // variable is not part of this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.login.LoginEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.login.LoginEmailViewModel ViewModel) {
        // Moves the change listener in slot 6 from the previous view model to this one, so later
        // notifications arrive at onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in the mask of every view model read, so setting a new view model
            // refreshes all views.
            mDirtyFlags |= 0x40L;
        }
        // Notifies anything that observes this binding's own viewModel property of the swap.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to every included binding, so they follow this binding's
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        inputEmail.setLifecycleOwner(lifecycleOwner);
        inputPassword.setLifecycleOwner(lifecycleOwner);
        buttonLogin.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler; a true result tells the base class to schedule
        // a rebind, and false ignores the event. Slots 0, 1 and 4 are registered in
        // executeBindings, and slot 6 in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelEmailViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 2 :
                return onChangeInputEmail((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 3 :
                return onChangeButtonLogin((se.ixtalin.capp.databinding.TcProgressButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewModelButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
            case 5 :
                return onChangeInputPassword((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.login.LoginEmailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all); a change of a single property on the
     * password view model sets no dirty bit here.
     */
    private boolean onChangeViewModelPasswordViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelPasswordViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x142, which re-reads the email view model and hands it to inputEmail.
     */
    private boolean onChangeViewModelEmailViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelEmailViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x8 and 0x20 from the included bindings appear in no mask in executeBindings. They
     * only mark this binding as pending, and the next pass just re-executes the included bindings.
     */
    private boolean onChangeInputEmail(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputEmail, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLogin(se.ixtalin.capp.databinding.TcProgressButtonBinding ButtonLogin, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x150, which covers the button view model.
     */
    private boolean onChangeViewModelButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelButtonViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputPassword(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputPassword, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides whole-object changes, property id 199 sets bit 0x80, and only mask 0x1c0 contains
     * that bit. Such a change refreshes the online check and the visibility of the no-internet
     * bar, but skips the links and the child view models.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.login.LoginEmailViewModel ViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being set therefore records new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noConnectionBarText = null;
        android.view.View.OnClickListener viewModelCreateUserClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleGravityStartGravityCENTERHORIZONTAL = 0;
        boolean viewModelIsLinksDividerVisible = false;
        java.lang.String viewModelCreateUserLinkTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinksDividerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelResetPasswordLinkTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleGravityEndGravityCENTERHORIZONTAL = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsCreateUserLinkVisible = false;
        boolean viewModelIsOnline = false;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelPasswordViewModel = null;
        boolean viewModelIsResetPasswordLinkVisible = false;
        android.view.View.OnClickListener viewModelResetPasswordClickListener = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelButtonViewModel = null;
        // Every read below falls back to false or null when no view model is set.
        se.ixtalin.capp.viewmodels.login.LoginEmailViewModel viewModel = mViewModel;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelEmailViewModel = null;
        se.ixtalin.capp.models.ui.common.LinkUiModel viewModelCreateUserLink = null;
        se.ixtalin.capp.models.ui.common.LinkUiModel viewModelResetPasswordLink = null;

        // Mask 0x1c0 covers a new view model (0x40), property 199 (0x80) and a full refresh
        // (0x100). Example: with a null view model, isOnline is false, so the bar gets VISIBLE.
        if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.isOnline
                viewModelIsOnline = viewModel != null ? viewModel.isOnline() : false;
            if((dirtyFlags & 0x1c0L) != 0) {
                if(viewModelIsOnline) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read viewModel.isOnline ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE = ((viewModelIsOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x140 leaves out 0x80, so the link titles, listeners, visibility and the bar text
        // are read again only on a new view model or a full refresh.
        if ((dirtyFlags & 0x140L) != 0) {
                // read viewModel.isCreateUserLinkVisible
                viewModelIsCreateUserLinkVisible = viewModel != null ? viewModel.isCreateUserLinkVisible() : false;
                // read viewModel.noConnectionBarText
                noConnectionBarText = viewModel != null ? viewModel.getNoConnectionBarText() : null;
                // read viewModel.createUserClickListener
                viewModelCreateUserClickListener = viewModel != null ? viewModel.getCreateUserClickListener() : null;
                // read viewModel.isLinksDividerVisible
                viewModelIsLinksDividerVisible = viewModel != null ? viewModel.isLinksDividerVisible() : false;
                // read viewModel.isResetPasswordLinkVisible
                viewModelIsResetPasswordLinkVisible = viewModel != null ? viewModel.isResetPasswordLinkVisible() : false;
                // read viewModel.createUserLink
                viewModelCreateUserLink = viewModel != null ? viewModel.getCreateUserLink() : null;
                // read viewModel.resetPasswordClickListener
                viewModelResetPasswordClickListener = viewModel != null ? viewModel.getResetPasswordClickListener() : null;
                // read viewModel.resetPasswordLink
                viewModelResetPasswordLink = viewModel != null ? viewModel.getResetPasswordLink() : null;
            if((dirtyFlags & 0x140L) != 0) {
                if(viewModelIsCreateUserLinkVisible) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(viewModelIsLinksDividerVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(viewModelIsResetPasswordLinkVisible) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
                // read viewModel.isCreateUserLinkVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleViewVISIBLEViewGONE = ((viewModelIsCreateUserLinkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isCreateUserLinkVisible ? Gravity.START : Gravity.CENTER_HORIZONTAL
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleGravityStartGravityCENTERHORIZONTAL = ((viewModelIsCreateUserLinkVisible) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER_HORIZONTAL));
                // read viewModel.isLinksDividerVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinksDividerVisibleViewVISIBLEViewGONE = ((viewModelIsLinksDividerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isResetPasswordLinkVisible ? Gravity.END : Gravity.CENTER_HORIZONTAL
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleGravityEndGravityCENTERHORIZONTAL = ((viewModelIsResetPasswordLinkVisible) ? (android.view.Gravity.END) : (android.view.Gravity.CENTER_HORIZONTAL));
                // read viewModel.isResetPasswordLinkVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleViewVISIBLEViewGONE = ((viewModelIsResetPasswordLinkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.createUserLink.title
                viewModelCreateUserLinkTitle = (viewModelCreateUserLink) != null ? viewModelCreateUserLink.getTitle() : null;
                // read viewModel.resetPasswordLink.title
                viewModelResetPasswordLinkTitle = (viewModelResetPasswordLink) != null ? viewModelResetPasswordLink.getTitle() : null;
        }
        // Mask 0x141 also reacts to bit 0x1, so a notification from the current password view
        // model makes it be fetched again and re-registered in slot 0. If the getter now returns a
        // different object, updateRegistration moves the listener to it.
        if ((dirtyFlags & 0x141L) != 0) {
                // read viewModel.passwordViewModel
                viewModelPasswordViewModel = viewModel != null ? viewModel.getPasswordViewModel() : null;
                updateRegistration(0, viewModelPasswordViewModel);
        }
        // The email view model follows the same pattern, using slot 1 and mask 0x142.
        if ((dirtyFlags & 0x142L) != 0) {
                // read viewModel.emailViewModel
                viewModelEmailViewModel = viewModel != null ? viewModel.getEmailViewModel() : null;
                updateRegistration(1, viewModelEmailViewModel);
        }
        // The button view model uses slot 4 and mask 0x150, and its setter runs under the same
        // mask just below.
        if ((dirtyFlags & 0x150L) != 0) {
                // read viewModel.buttonViewModel
                viewModelButtonViewModel = viewModel != null ? viewModel.getButtonViewModel() : null;
                updateRegistration(4, viewModelButtonViewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // A null button view model is passed on as is when no view model is set.
            this.buttonLogin.setViewModel(viewModelButtonViewModel);
        }
        // Example: with the create-user link shown and the reset link hidden, linkFirst is VISIBLE
        // with CENTER_HORIZONTAL gravity and linkSecond is GONE, so a link shown on its own is
        // centred.
        if ((dirtyFlags & 0x140L) != 0) {
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLinksDividerVisibleViewVISIBLEViewGONE);
            // each link leans towards the other one while both are shown
            this.linkFirst.setGravity(androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleGravityEndGravityCENTERHORIZONTAL);
            this.linkFirst.setOnClickListener(viewModelCreateUserClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkFirst, viewModelCreateUserLinkTitle);
            this.linkFirst.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleViewVISIBLEViewGONE);
            this.linkSecond.setGravity(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateUserLinkVisibleGravityStartGravityCENTERHORIZONTAL);
            this.linkSecond.setOnClickListener(viewModelResetPasswordClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkSecond, viewModelResetPasswordLinkTitle);
            this.linkSecond.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsResetPasswordLinkVisibleViewVISIBLEViewGONE);
            // The bar message is set under mask 0x140, while its visibility is set later under
            // 0x1c0, so a change of online state alone leaves the text as it was.
            this.mboundView11.setMessage(noConnectionBarText);
        }
        // This is set after the links, but within the same pass, so its order relative to them has
        // no visible effect.
        if ((dirtyFlags & 0x142L) != 0) {
            this.inputEmail.setViewModel(viewModelEmailViewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.inputPassword.setViewModel(viewModelPasswordViewModel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Toggles the root of the included layout: GONE when online and VISIBLE when offline.
            this.mboundView11.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOnlineViewGONEViewVISIBLE);
        }
        // The included bindings run after their new view models have been set above, so they show
        // those view models in this same pass.
        executeBindingsOn(inputEmail);
        executeBindingsOn(inputPassword);
        executeBindingsOn(buttonLogin);
        executeBindingsOn(mboundView11);
    }
}

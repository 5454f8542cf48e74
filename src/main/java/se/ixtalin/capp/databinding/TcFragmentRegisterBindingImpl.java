/*
 * Binds the registration screen's views to a RegisterViewModel and keeps them in step with it.
 * Each observed object or property sets one bit in mDirtyFlags, and a rebind is then requested.
 * executeBindings takes those bits, reads from the view model only the values whose bits are set,
 * and writes them to the views and the included child bindings. Bit 0x10000 marks a full refresh,
 * and every update mask contains it. The terms-and-conditions checkbox also writes back through an
 * inverse listener. State on a fresh instance starts as a full refresh because the constructor
 * ends by calling invalidateAll.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.login.RegisterViewModel;

/**
 * Concrete binding whose views and child bindings come from the 17-slot array that mapBindings
 * fills. It shares one dirty-flag word between the UI path that writes flags and executeBindings,
 * which reads them.
 */
public class TcFragmentRegisterBindingImpl extends TcFragmentRegisterBinding  {

    /**
     * Describes where layouts are included. The key is the slot of the parent view (0 is the root,
     * 2 is the content layout, 6 is the success container), and the values are the slots that
     * receive the included bindings: 14 for the no-internet message, 9 to 12 for the three text
     * inputs and a progress button, and 13 for the second progress button.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {14},
            new int[] {R.layout.tc_no_internet_message});
        sIncludes.setIncludes(2, 
            new String[] {"tc_text_input_layout_item", "tc_text_input_layout_item", "tc_text_input_layout_item", "tc_progress_button"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.tc_text_input_layout_item, R.layout.tc_text_input_layout_item,
                R.layout.tc_text_input_layout_item, R.layout.tc_progress_button});
        sIncludes.setIncludes(6, 
            new String[] {"tc_progress_button"},
            new int[] {13},
            new int[] {R.layout.tc_progress_button});
        // Views that have an id but no binding expression. They still need a fixed slot (15 and
        // 16) so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_focus_gainer, 15);
        sViewsWithIds.put(R.id.icon, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Child binding for the offline banner in slot 14. It is registered as a contained binding, so
     * lifecycle, invalidation and execution are forwarded to it.
     */
    @Nullable
    private final TcNoInternetMessageBinding noInternetMessageBinding;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Progress-button binding from slot 12, which sIncludes places inside the content layout at
     * slot 2.
     */
    @Nullable
    private final TcProgressButtonBinding sentButtonBinding;
    // listeners
    private InverseBindingListener checkboxAcceptTermsAndConditionsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedTermsAndConditions
            //         is viewModel.setAcceptedTermsAndConditions((boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxAcceptTermsAndConditions.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            se.ixtalin.capp.viewmodels.login.RegisterViewModel viewModel = mViewModel;

            // The view model is read into a local once, so a concurrent setViewModel cannot swap
            // it between the null check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAcceptedTermsAndConditions(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * One bit per observed source: 0x1 to 0x200 for registered local fields and sub-view-models,
     * 0x400 to 0x8000 for individual view-model properties, and 0x10000 for a full refresh. It is
     * guarded by synchronized(this) because changes can arrive while executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public TcFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 17 slots using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TcFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local observable fields, matching cases 0 to 9 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[9]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[10]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[11]
            , (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[13]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            );
        // The tags that mapBindings used to find the bound views are cleared, so they do not leak
        // into app code that reads view tags.
        this.checkboxAcceptTermsAndConditions.setTag(null);
        this.informationText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noInternetMessageBinding = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[14];
        setContainedBinding(this.noInternetMessageBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.sentButtonBinding = (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[12];
        setContainedBinding(this.sentButtonBinding);
        this.successHeaderText.setTag(null);
        this.successInfoText.setTag(null);
        this.tcContainerEmailFields.setTag(null);
        this.tcContainerSuccessView.setTag(null);
        this.textTermsAndConditions.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them. No bits
                // are lost, because every mask in executeBindings includes 0x10000, so every block
                // runs on the next pass.
                mDirtyFlags = 0x10000L;
        }
        inputEmail.invalidateAll();
        inputPassword.invalidateAll();
        inputPasswordConfirm.invalidateAll();
        sentButtonBinding.invalidateAll();
        okButton.invalidateAll();
        noInternetMessageBinding.invalidateAll();
        // Child bindings are invalidated before the rebind request, so the closing
        // executeBindingsOn calls find them dirty too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (inputPasswordConfirm.hasPendingBindings()) {
            return true;
        }
        if (sentButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (okButton.hasPendingBindings()) {
            return true;
        }
        if (noInternetMessageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 79, the view model according to the comment below, is accepted. The
        // method returns false for any other id so the caller knows it was not handled. A value of
        // the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // variable id of viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.login.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.login.RegisterViewModel ViewModel) {
        // Moves observation at local field 6 to the new view model (or clears it when null), so
        // its property changes reach onChangeViewModel from now on.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 belongs to every view-model-dependent mask, so setting a new model
            // refreshes all the views that depend on it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child too, so LiveData-style expressions inside the included
        // layouts observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inputEmail.setLifecycleOwner(lifecycleOwner);
        inputPassword.setLifecycleOwner(lifecycleOwner);
        inputPasswordConfirm.setLifecycleOwner(lifecycleOwner);
        sentButtonBinding.setLifecycleOwner(lifecycleOwner);
        okButton.setLifecycleOwner(lifecycleOwner);
        noInternetMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputPasswordConfirm((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelEmailViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 3 :
                return onChangeInputEmail((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 4 :
                return onChangeOkButton((se.ixtalin.capp.databinding.TcProgressButtonBinding) object, fieldId);
            case 5 :
                return onChangeInputPassword((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.login.RegisterViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelConfirmPasswordViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelSentButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelOkButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputPasswordConfirm(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputPasswordConfirm, int fieldId) {
        // Field id 0 means the whole object reported a change. Other property ids of a child
        // binding are ignored here, because the child rebinds itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelPasswordViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelEmailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputEmail(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkButton(se.ixtalin.capp.databinding.TcProgressButtonBinding OkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputPassword(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit. For example, id 193 sets 0x1000, and
     * only the isEnabledUserInteraction block in executeBindings runs. Properties not listed here,
     * such as the info texts, return false. They refresh only through field id 0 or a new view
     * model.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.login.RegisterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // animateCreateMemberForm
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // acceptedTermsAndConditions
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // isEnabledUserInteraction
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // termsAndConditionsCheckBoxVisibility
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // sentButtonViewModel
        else if (fieldId == 186) {
            // This shares bit 0x100 with local field 8. Replacing the sent-button view model and a
            // change inside it therefore re-run the same read, re-register and set step.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // termsAndConditionVisibility
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // okButtonViewModel
        else if (fieldId == 122) {
            // This shares bit 0x200 with local field 9, for the same reason as the sent button
            // above.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // noInternetMessageVisibility
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelConfirmPasswordViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSentButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelSentButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOkButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelOkButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        // Defaults are used when the view model is null: null texts and sub-view-models, false
        // flags, and visibility 0. Visibility 0 is View.VISIBLE, so with no model every
        // visibility-bound view is shown and empty.
        java.lang.String viewModelAcceptTermsConditionsText = null;
        int viewModelNoInternetMessageVisibility = 0;
        int viewModelTermsAndConditionsCheckBoxVisibility = 0;
        boolean viewModelIsEnabledUserInteraction = false;
        java.lang.CharSequence viewModelTermsAndConditionsText = null;
        boolean viewModelAcceptedTermsAndConditions = false;
        int viewModelPasswordFieldVisibility = 0;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelPasswordViewModel = null;
        java.lang.String viewModelCreateMemberInfoText = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelEmailViewModel = null;
        boolean viewModelAnimateCreateMemberForm = false;
        java.lang.String viewModelNoInternetMessageText = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelSentButtonViewModel = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelOkButtonViewModel = null;
        int viewModelTermsAndConditionVisibility = 0;
        android.text.method.MovementMethod viewModelMovementMethod = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelConfirmPasswordViewModel = null;
        java.lang.String viewModelSentInfoText = null;
        java.lang.String viewModelSentHeaderText = null;

        // 0x1ffc6 covers the view-model bits and the full-refresh bit but leaves out 0x1, 0x8,
        // 0x10 and 0x20. A change that only touches an included binding therefore skips every
        // view-model read.
        if ((dirtyFlags & 0x1ffc6L) != 0) {

            if (((dirtyFlags & 0x18040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.noInternetMessageVisibility
                        viewModelNoInternetMessageVisibility = viewModel.getNoInternetMessageVisibility();
                    }
            }
            // These texts, the movement method and the password visibility are read only on a full
            // refresh or a view-model change (0x10000 | 0x40). They have no bit of their own.
            if (((dirtyFlags & 0x10040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.acceptTermsConditionsText
                        viewModelAcceptTermsConditionsText = viewModel.getAcceptTermsConditionsText();
                        // read viewModel.termsAndConditionsText
                        viewModelTermsAndConditionsText = viewModel.getTermsAndConditionsText();
                        // read viewModel.createMemberInfoText
                        viewModelCreateMemberInfoText = viewModel.getCreateMemberInfoText();
                        // read viewModel.noInternetMessageText
                        viewModelNoInternetMessageText = viewModel.getNoInternetMessageText();
                        // read viewModel.passwordFieldVisibility
                        viewModelPasswordFieldVisibility = viewModel.getPasswordFieldVisibility();
                        // read viewModel.movementMethod
                        viewModelMovementMethod = viewModel.getMovementMethod();
                        // read viewModel.sentInfoText
                        viewModelSentInfoText = viewModel.getSentInfoText();
                        // read viewModel.sentHeaderText
                        viewModelSentHeaderText = viewModel.getSentHeaderText();
                    }
            }
            if (((dirtyFlags & 0x14040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.termsAndConditionVisibility
                        viewModelTermsAndConditionVisibility = viewModel.getTermsAndConditionVisibility();
                    }
            }
            if (((dirtyFlags & 0x10042L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.passwordViewModel
                        viewModelPasswordViewModel = viewModel.getPasswordViewModel();
                    }
                    // This is called even when the value is null. That releases the previously
                    // observed password view model, so a stale one no longer marks bit 0x2.
                    updateRegistration(1, viewModelPasswordViewModel);
            }
            if (((dirtyFlags & 0x10044L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.emailViewModel
                        viewModelEmailViewModel = viewModel.getEmailViewModel();
                    }
                    updateRegistration(2, viewModelEmailViewModel);
            }
            if (((dirtyFlags & 0x10440L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.animateCreateMemberForm
                        viewModelAnimateCreateMemberForm = viewModel.getAnimateCreateMemberForm();
                    }
            }
            if (((dirtyFlags & 0x10840L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.acceptedTermsAndConditions
                        viewModelAcceptedTermsAndConditions = viewModel.getAcceptedTermsAndConditions();
                    }
            }
            if (((dirtyFlags & 0x12040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.termsAndConditionsCheckBoxVisibility
                        viewModelTermsAndConditionsCheckBoxVisibility = viewModel.getTermsAndConditionsCheckBoxVisibility();
                    }
            }
            if (((dirtyFlags & 0x11040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isEnabledUserInteraction
                        viewModelIsEnabledUserInteraction = viewModel.isEnabledUserInteraction();
                    }
            }
            if (((dirtyFlags & 0x100c0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.confirmPasswordViewModel
                        viewModelConfirmPasswordViewModel = viewModel.getConfirmPasswordViewModel();
                    }
                    updateRegistration(7, viewModelConfirmPasswordViewModel);
            }
            if (((dirtyFlags & 0x10140L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.sentButtonViewModel
                        viewModelSentButtonViewModel = viewModel.getSentButtonViewModel();
                    }
                    updateRegistration(8, viewModelSentButtonViewModel);
            }
            if (((dirtyFlags & 0x10240L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.okButtonViewModel
                        viewModelOkButtonViewModel = viewModel.getOkButtonViewModel();
                    }
                    updateRegistration(9, viewModelOkButtonViewModel);
            }
        }
        // 0x18040 is full refresh, view-model change or the noInternetMessageVisibility property
        // (0x8000). Each later mask is built the same way from 0x10040 plus one bit.
        if (((dirtyFlags & 0x18040L) != 0)) {
            this.noInternetMessageBinding.getRoot().setVisibility(viewModelNoInternetMessageVisibility);
        }
        if (((dirtyFlags & 0x10140L) != 0)) {
            this.sentButtonBinding.setViewModel(viewModelSentButtonViewModel);
        }
        if (((dirtyFlags & 0x10240L) != 0)) {
            this.okButton.setViewModel(viewModelOkButtonViewModel);
        }
        if (((dirtyFlags & 0x10840L) != 0)) {
            // This is skipped unless the value's own bit (0x800) or a refresh is set. A user
            // toggle that flows back through the inverse listener is therefore only rewritten when
            // the view model notifies.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAcceptTermsAndConditions, viewModelAcceptedTermsAndConditions);
        }
        if (((dirtyFlags & 0x10000L) != 0)) {
            // The inverse listener is attached only on a full refresh. It happens once per
            // invalidateAll and not on every property change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAcceptTermsAndConditions, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxAcceptTermsAndConditionsandroidCheckedAttrChanged);
        }
        if (((dirtyFlags & 0x10040L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxAcceptTermsAndConditions, viewModelAcceptTermsConditionsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationText, viewModelCreateMemberInfoText);
            // A single property drives both the password and confirm fields, so they always show
            // or hide together.
            this.inputPassword.getRoot().setVisibility(viewModelPasswordFieldVisibility);
            this.inputPasswordConfirm.getRoot().setVisibility(viewModelPasswordFieldVisibility);
            this.noInternetMessageBinding.setMessage(viewModelNoInternetMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successHeaderText, viewModelSentHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successInfoText, viewModelSentInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTermsAndConditions, viewModelTermsAndConditionsText);
            this.textTermsAndConditions.setMovementMethod(viewModelMovementMethod);
        }
        if (((dirtyFlags & 0x10044L) != 0)) {
            this.inputEmail.setViewModel(viewModelEmailViewModel);
        }
        if (((dirtyFlags & 0x10042L) != 0)) {
            this.inputPassword.setViewModel(viewModelPasswordViewModel);
        }
        if (((dirtyFlags & 0x10440L) != 0)) {
            // The animation flag is passed along with both containers, so the adapter decides how
            // the email form and the success view swap.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.fadeInView(this.tcContainerEmailFields, viewModelAnimateCreateMemberForm, this.tcContainerSuccessView);
        }
        if (((dirtyFlags & 0x100c0L) != 0)) {
            this.inputPasswordConfirm.setViewModel(viewModelConfirmPasswordViewModel);
        }
        if (((dirtyFlags & 0x12040L) != 0)) {
            this.checkboxAcceptTermsAndConditions.setVisibility(viewModelTermsAndConditionsCheckBoxVisibility);
        }
        if (((dirtyFlags & 0x14040L) != 0)) {
            this.textTermsAndConditions.setVisibility(viewModelTermsAndConditionVisibility);
        }
        if (((dirtyFlags & 0x11040L) != 0)) {
            this.checkboxAcceptTermsAndConditions.setEnabled(viewModelIsEnabledUserInteraction);
            this.textTermsAndConditions.setEnabled(viewModelIsEnabledUserInteraction);
        }
        // Children are executed last, after they have received their new view models above. Their
        // views are then current when this pass returns.
        executeBindingsOn(inputEmail);
        executeBindingsOn(inputPassword);
        executeBindingsOn(inputPasswordConfirm);
        executeBindingsOn(sentButtonBinding);
        executeBindingsOn(okButton);
        executeBindingsOn(noInternetMessageBinding);
    }
}

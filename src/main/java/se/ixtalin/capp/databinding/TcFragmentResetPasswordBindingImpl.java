/*
 * Binds a reset-password screen's views to a ResetPasswordViewModel and to four nested bindings:
 * an email input, two progress buttons and a no-internet message. View-model notifications enter
 * through onFieldChange, which ORs bits into mDirtyFlags, and requestRebind later runs
 * executeBindings. executeBindings takes and clears those bits, re-reads only the view-model
 * values whose masks match, and pushes them into the views and child bindings. It then flushes
 * each child binding. Every mask in executeBindings contains 0x8 (a new view model) and 0x100
 * (invalidateAll), so either of those rewrites everything.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

/**
 * Concrete binding for the reset-password layout; the superclass holds the public view fields and
 * mViewModel that this class fills and reads.
 */
public class TcFragmentResetPasswordBindingImpl extends TcFragmentResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. Slot 0 (root FrameLayout) includes the no-internet message at
        // index 9, slot 1 (LinearLayout) includes the email input at 6 and a progress button at 7,
        // and slot 3 (RelativeLayout) includes a progress button at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {9},
            new int[] { R.layout.tc_no_internet_message});
        sIncludes.setIncludes(1, 
            new String[] {"tc_text_input_layout_item", "tc_progress_button"},
            new int[] {6, 7},
            new int[] { R.layout.tc_text_input_layout_item,
                R.layout.tc_progress_button});
        sIncludes.setIncludes(3, 
            new String[] {"tc_progress_button"},
            new int[] {8},
            new int[] { R.layout.tc_progress_button});
        // Views that have an id but no binding tag are located by id instead: the focus-gainer
        // view goes to index 10 and the icon to index 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_focus_gainer, 10);
        sViewsWithIds.put(R.id.icon, 11);
    }
    /**
     * Root FrameLayout from binding index 0; it gets no values, only its tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Included no-internet message from index 9; executeBindings sets its message text and its
     * root's visibility.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView01;
    /**
     * Progress button included at index 7 inside the email container; it is fed the reset-button
     * view model.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcProgressButtonBinding mboundView1;

    public TcFragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-entry array by the tag and id tables
        // above; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TcFragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots (0 to 5) handled in onFieldChange; the casts must
        // match the index layout set in the static block.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[6]
            , (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tag mapBindings used to find each bound view, once the view is held in a
        // field.
        this.informationText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[9];
        // Registers the include as a child of this binding so it takes part in this binding's
        // rebinding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.successHeaderText.setTag(null);
        this.successInfoText.setTag(null);
        this.tcContainerEmailFields.setTag(null);
        this.tcContainerSuccessView.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; dropping earlier bits loses nothing because every
                // mask in executeBindings also matches 0x100.
                mDirtyFlags = 0x100L;
        }
        // Child bindings are invalidated too so their own first pass is complete as well.
        inputEmail.invalidateAll();
        mboundView1.invalidateAll();
        okButton.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several changes are merged
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use; any child with pending work also counts, since
        // executeBindings flushes children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputEmail.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (okButton.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 (the viewModel variable) is accepted; any other id returns false so the
        // caller knows this layout has no such variable.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel ViewModel) {
        // Moves the slot-3 observer from the previous view model to this one, or drops it on null;
        // its notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every executeBindings mask, so swapping the view model refreshes every
            // view and child.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding itself that its viewModel variable changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same lifecycle owner so their LiveData-style observation follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        inputEmail.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        okButton.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInputEmail((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelResetButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
            case 2 :
                return onChangeOkButton((se.ixtalin.capp.databinding.TcProgressButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelEmailViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelOkButtonViewModel((se.ixtalin.capp.viewmodels.ProgressButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputEmail(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding InputEmail, int fieldId) {
        // Only a whole-object change (BR._all) marks the email input dirty; other field ids are
        // ignored.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelResetButtonViewModel, int fieldId) {
        // Bit 0x2 re-reads the reset-button view model (mask 0x10a) and feeds it to mboundView1.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkButton(se.ixtalin.capp.databinding.TcProgressButtonBinding OkButton, int fieldId) {
        // Bit 0x4 appears in no executeBindings mask, so this only causes a rebind pass.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets 0x8, which every mask matches, so the
        // entire screen refreshes.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 177) {
            // Field 177 sets 0x40, which only mask 0x148 matches, so only the fade between the
            // email and success containers is redone.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Field 3 sets 0x2. For example, with dirtyFlags 0x2 only mask 0x10a matches, so the
            // reset-button view model is re-read and re-registered and nothing else runs.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Field 122 sets 0x20; only mask 0x128 matches, so just the OK-button view model is
            // re-read and re-registered.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Field 2 sets 0x80; only mask 0x188 matches, so just the no-internet message
            // visibility is re-read and applied.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelEmailViewModel, int fieldId) {
        // Bit 0x10 re-reads the email view model (mask 0x118) and passes it to inputEmail.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOkButtonViewModel(se.ixtalin.capp.viewmodels.ProgressButtonViewModel ViewModelOkButtonViewModel, int fieldId) {
        // Shares bit 0x20 with field 122 on the view model, so both paths refresh the OK button.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a notification that arrives during this
        // pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when viewModel is null: texts become null, the visibility is 0
        // (View.VISIBLE), and the success flag is false.
        java.lang.String viewModelSentInfoText = null;
        int viewModelNoInternetMessageVisibility = 0;
        se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel viewModel = mViewModel;
        boolean viewModelSuccessViewShown = false;
        java.lang.String viewModelSentHeaderText = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelResetButtonViewModel = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelEmailViewModel = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelOkButtonViewModel = null;
        java.lang.String viewModelNoInternetMessageText = null;
        java.lang.String viewModelResetInfoText = null;

        // 0x188 = view model (0x8) + visibility property (0x80) + full invalidation (0x100).
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noInternetMessageVisibility
                    viewModelNoInternetMessageVisibility = viewModel.getNoInternetMessageVisibility();
                }
        }
        // 0x108 has no property-specific bit, so the four texts refresh only on a new view model,
        // a whole-object change or invalidateAll.
        if ((dirtyFlags & 0x108L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sentInfoText
                    viewModelSentInfoText = viewModel.getSentInfoText();
                    // read viewModel.noInternetMessageText
                    viewModelNoInternetMessageText = viewModel.getNoInternetMessageText();
                    // read viewModel.resetInfoText
                    viewModelResetInfoText = viewModel.getResetInfoText();
                    // read viewModel.sentHeaderText
                    viewModelSentHeaderText = viewModel.getSentHeaderText();
                }
        }
        // 0x148 adds bit 0x40, set by field 177 in onChangeViewModel.
        if ((dirtyFlags & 0x148L) != 0) {



                if (viewModel != null) {
                    // read viewModel.successViewShown
                    viewModelSuccessViewShown = viewModel.isSuccessViewShown();
                }
        }
        if ((dirtyFlags & 0x10aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.resetButtonViewModel
                    viewModelResetButtonViewModel = viewModel.getResetButtonViewModel();
                }
                // Re-registers slot 1 on the current reset-button view model, null included, so
                // changes from a replaced one stop marking this binding dirty.
                updateRegistration(1, viewModelResetButtonViewModel);
        }
        if ((dirtyFlags & 0x118L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailViewModel
                    viewModelEmailViewModel = viewModel.getEmailViewModel();
                }
                // Slot 4 tracks the email view model the same way; its changes set 0x10.
                updateRegistration(4, viewModelEmailViewModel);
        }
        if ((dirtyFlags & 0x128L) != 0) {



                if (viewModel != null) {
                    // read viewModel.okButtonViewModel
                    viewModelOkButtonViewModel = viewModel.getOkButtonViewModel();
                }
                // Slot 5 tracks the OK-button view model; its whole-object changes set 0x20.
                updateRegistration(5, viewModelOkButtonViewModel);
        }

        // Views are written only after all reads, using the same masks, so each view gets values
        // from this single snapshot.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationText, viewModelResetInfoText);
            this.mboundView01.setMessage(viewModelNoInternetMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successHeaderText, viewModelSentHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successInfoText, viewModelSentInfoText);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.inputEmail.setViewModel(viewModelEmailViewModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Visibility goes on the included layout's root view, not on its binding.
            this.mboundView01.getRoot().setVisibility(viewModelNoInternetMessageVisibility);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.mboundView1.setViewModel(viewModelResetButtonViewModel);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.okButton.setViewModel(viewModelOkButtonViewModel);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The adapter is given the email container, the success flag and the success container
            // together.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.fadeInView(this.tcContainerEmailFields, viewModelSuccessViewShown, this.tcContainerSuccessView);
        }
        // Children are flushed last so they bind the view models set just above in this same pass.
        executeBindingsOn(inputEmail);
        executeBindingsOn(mboundView1);
        executeBindingsOn(okButton);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): inputEmail
        flag 1 (0x2L): viewModel.resetButtonViewModel
        flag 2 (0x4L): okButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.emailViewModel
        flag 5 (0x20L): viewModel.okButtonViewModel
        flag 6 (0x40L): viewModel.successViewShown
        flag 7 (0x80L): viewModel.noInternetMessageVisibility
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Keeps the add-booked-trip start form in step with an AddBookedTripViewModel. It observes the
 * model plus the three TextInputViewModels and the ProgressButtonViewModel that the model hands
 * out, and onFieldChange turns each reported change into a bit of mDirtyFlags. executeBindings
 * takes and clears those bits, re-reads only the properties whose masks match, and moves listeners
 * onto the current nested models. It then updates the header, info text, constraint layout and
 * error-card container, gives the nested models to the four included bindings, and finally runs
 * those bindings' own passes. invalidateAll, hasPendingBindings and setLifecycleOwner all reach
 * the same four included bindings.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;

public class TcIncludeAddBookedTripStartFormBindingImpl extends TcIncludeAddBookedTripStartFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 10 matches the number of binding slots. setIncludes(0, ...) says that the
        // four layouts sit directly under slot 0 and fill slots 4 to 7, in the order the names and
        // layout ids are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"tc_text_input_layout_item", "tc_text_input_layout_item", "tc_text_input_layout_item", "tc_progress_button"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.tc_text_input_layout_item, R.layout.tc_text_input_layout_item,
                R.layout.tc_text_input_layout_item, R.layout.tc_progress_button});
        // These two views have ids but no expressions; they are found by id and placed in slots 8
        // and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_background, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }

    public TcIncludeAddBookedTripStartFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot map used by the private constructor: 0 root, 1 header, 2 info, 3 error-card
        // container, 4 to 6 booking reference, name and surname bindings, 7 add button binding, 8
        // and 9 background and bottom views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcIncludeAddBookedTripStartFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 9 provides the local ids 0 to 8 that updateRegistration uses and
        // that the onFieldChange switch handles.
        super(bindingComponent, root, 9
            , (se.ixtalin.capp.databinding.TcProgressButtonBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[4]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[5]
            , (se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.constraintLayout.setTag(null);
        this.errorCardPlaceholder.setTag(null);
        this.tvHeader.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is part of every mask in executeBindings, so the next pass reapplies
                // everything. The included bindings keep their own flags, so they are invalidated
                // separately below.
                mDirtyFlags = 0x1000L;
        }
        etBookingRefNumber.invalidateAll();
        etName.invalidateAll();
        etSurname.invalidateAll();
        bAdd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding counts as pending here too, because executeBindings ends by
        // running the passes of all four included bindings.
        if (etBookingRefNumber.hasPendingBindings()) {
            return true;
        }
        if (etName.hasPendingBindings()) {
            return true;
        }
        if (etSurname.hasPendingBindings()) {
            return true;
        }
        if (bAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: viewModel variable id
        if (79 == variableId) {
            setViewModel((AddBookedTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddBookedTripViewModel ViewModel) {
        // Listens on the new model under local id 6, so its property changes come back through
        // onFieldChange case 6 and onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every viewModel mask in executeBindings, so swapping the model
            // refreshes every bound view and nested binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, because each one keeps its own
        // observation state.
        super.setLifecycleOwner(lifecycleOwner);
        etBookingRefNumber.setLifecycleOwner(lifecycleOwner);
        etName.setLifecycleOwner(lifecycleOwner);
        etSurname.setLifecycleOwner(lifecycleOwner);
        bAdd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2, 4 and 8 are the included bindings, and 1, 3, 5, 6 and 7 are the models
        // registered by updateRegistration. A true result marks this binding dirty and makes the
        // base class schedule a rebind; unknown ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEtName((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSurnameTextInputViewModel((TextInputViewModel) object, fieldId);
            case 2 :
                return onChangeEtBookingRefNumber((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNameTextInputViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 4 :
                return onChangeEtSurname((se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModelBookingRefNumberTextInputViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
            case 6 :
                return onChangeViewModel((AddBookedTripViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelProgressButtonViewModel((ProgressButtonViewModel) object, fieldId);
            case 8 :
                return onChangeBAdd((se.ixtalin.capp.databinding.TcProgressButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits set by the included bindings (0x1, 0x4, 0x10, 0x100) appear in no mask in
     * executeBindings. Such a change therefore reads no model values; it only causes a pass, which
     * ends by running the included bindings' passes.
     */
    private boolean onChangeEtName(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding EtName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole object changed) counts here. It sets 0x2, so mask 0x1042 re-reads
     * the surname model from viewModel, re-registers it and hands it to etSurname. Any other
     * fieldId returns false and is ignored by this binding.
     */
    private boolean onChangeViewModelSurnameTextInputViewModel(TextInputViewModel ViewModelSurnameTextInputViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtBookingRefNumber(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding EtBookingRefNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameTextInputViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelNameTextInputViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtSurname(se.ixtalin.capp.databinding.TcTextInputLayoutItemBinding EtSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingRefNumberTextInputViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModelBookingRefNumberTextInputViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps model events to narrow bits. For example, fieldId 84 sets 0x400, and in the next pass
     * only the masks that contain 0x400 match: 0x1eea and 0x1440. The pass therefore re-reads
     * contactCardsVisibility and sets the error-card container's visibility, while the header text
     * (0x1040), the inputs and the button are left as they are. fieldId 0 sets 0x40, which
     * refreshes everything.
     */
    private boolean onChangeViewModel(AddBookedTripViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressButtonViewModel(ProgressButtonViewModel ViewModelProgressButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBAdd(se.ixtalin.capp.databinding.TcProgressButtonBinding BAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so that changes arriving during the pass set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelConstraintResId = null;
        androidx.transition.Transition.TransitionListener viewModelConstraintTransitionListener = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelNameTextInputViewModel = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelBookingRefNumberTextInputViewModel = null;
        int viewModelContactCardsVisibility = 0;
        java.util.List viewModelContactCardViewModels = null;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModelSurnameTextInputViewModel = null;
        java.lang.CharSequence viewModelHeaderText = null;
        AddBookedTripViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelInfoText = null;
        se.ixtalin.capp.viewmodels.ProgressButtonViewModel viewModelProgressButtonViewModel = null;


        // 0x1eea combines bit 0x1000, the viewModel bit and every nested-model and property bit.
        // It leaves out only the included-binding bits, so no model reads happen when only a child
        // binding changed.
        if ((dirtyFlags & 0x1eeaL) != 0) {


            if ((dirtyFlags & 0x1040L) != 0) {

                    // With a null model, every local keeps its default (null, or 0 for
                    // visibility), and those defaults are what reach the views and included
                    // bindings.
                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surnameTextInputViewModel
                        viewModelSurnameTextInputViewModel = viewModel.getSurnameTextInputViewModel();
                    }
                    // Called after every read, so the listener always follows the object currently
                    // returned. A replaced surname model stops marking this binding dirty, and a
                    // null result drops the listener.
                    updateRegistration(1, viewModelSurnameTextInputViewModel);
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactCardsVisibility
                        viewModelContactCardsVisibility = viewModel.getContactCardsVisibility();
                    }
            }
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.constraintResId
                        viewModelConstraintResId = viewModel.getConstraintResId();
                        // read viewModel.constraintTransitionListener
                        viewModelConstraintTransitionListener = viewModel.getConstraintTransitionListener();
                    }
            }
            if ((dirtyFlags & 0x1048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameTextInputViewModel
                        viewModelNameTextInputViewModel = viewModel.getNameTextInputViewModel();
                    }
                    updateRegistration(3, viewModelNameTextInputViewModel);
            }
            if ((dirtyFlags & 0x1060L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingRefNumberTextInputViewModel
                        viewModelBookingRefNumberTextInputViewModel = viewModel.getBookingRefNumberTextInputViewModel();
                    }
                    updateRegistration(5, viewModelBookingRefNumberTextInputViewModel);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactCardViewModels
                        viewModelContactCardViewModels = viewModel.getContactCardViewModels();
                    }
            }

            // 0x10c0 is 0x1000, 0x80 and 0x40: invalidation, a change of the button model itself,
            // or a new viewModel.
            if ((dirtyFlags & 0x10c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressButtonViewModel
                        viewModelProgressButtonViewModel = viewModel.getProgressButtonViewModel();
                    }
                    updateRegistration(7, viewModelProgressButtonViewModel);
            }
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            // Handing over the model only stores it in the child; the child's pass at the end of
            // this method applies it.
            this.bAdd.setViewModel(viewModelProgressButtonViewModel);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            // The Integer resource id and the listener are passed as read, so both are null when
            // no model is set.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.applyConstraint(this.constraintLayout, viewModelConstraintResId, viewModelConstraintTransitionListener);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            this.errorCardPlaceholder.setVisibility(viewModelContactCardsVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Receives the raw list from the model, which is null when no model is set.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.populateErrorCards(this.errorCardPlaceholder, viewModelContactCardViewModels);
        }
        if ((dirtyFlags & 0x1060L) != 0) {

            this.etBookingRefNumber.setViewModel(viewModelBookingRefNumberTextInputViewModel);
        }
        if ((dirtyFlags & 0x1048L) != 0) {

            this.etName.setViewModel(viewModelNameTextInputViewModel);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            this.etSurname.setViewModel(viewModelSurnameTextInputViewModel);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, viewModelHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelInfoText);
        }
        // The included bindings run last, so they apply the view models set on them earlier in
        // this same pass.
        executeBindingsOn(etBookingRefNumber);
        executeBindingsOn(etName);
        executeBindingsOn(etSurname);
        executeBindingsOn(bAdd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): etName
        flag 1 (0x2L): viewModel.surnameTextInputViewModel
        flag 2 (0x4L): etBookingRefNumber
        flag 3 (0x8L): viewModel.nameTextInputViewModel
        flag 4 (0x10L): etSurname
        flag 5 (0x20L): viewModel.bookingRefNumberTextInputViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.progressButtonViewModel
        flag 8 (0x100L): bAdd
        flag 9 (0x200L): viewModel.constraintResId, viewModel.constraintTransitionListener
        flag 10 (0x400L): viewModel.contactCardsVisibility
        flag 11 (0x800L): viewModel.contactCardViewModels
    flag mapping end*/
}

/*
 * Binds a TextInputViewModel to the TcTextInputLayout at the root of the layout, and passes the
 * field's text and focus events back to it. Setting the view model through setViewModel or
 * setVariable registers it for property-change notices. onChangeViewModel turns each notice into
 * one bit in mDirtyFlags, and in executeBindings those bits decide which getters are read and
 * which view setters run. Bit 0x8000 marks a full refresh: invalidateAll sets it, and it is the
 * only bit that reattaches the text-change and focus-change listeners. Those listeners read
 * mViewModel when they fire, so swapping the view model needs no new listener objects.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.generated.callback.OnFocusChangeListener;
import se.ixtalin.capp.generated.callback.OnTextChanged;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor can route events to _internalCallbackOnTextChanged and
 * _internalCallbackOnFocusChange, which forward them to the current view model.
 */
@SuppressWarnings("unchecked")
public class TcTextInputLayoutItemBindingImpl extends TcTextInputLayoutItemBinding implements OnFocusChangeListener.Listener, OnTextChanged.Listener {

    /**
     * Both lookup tables are null because the root field is the only view bound here, so
     * mapBindings needs no included layouts and no id-mapped views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // callbacks
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mboundView0android;
    /**
     * This focus listener and the text-changed listener above are created once per binding and
     * reused for every view model.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mboundView02;
    // variables
    private se.ixtalin.capp.databinding.TcTextInputLayoutItemBindingImpl.OnClickListenerImpl mViewModelOnClickListener;

    /**
     * mapBindings looks up 1 view under root, the TcTextInputLayout itself at index 0, and hands
     * the array to the private constructor.
     */
    public TcTextInputLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcTextInputLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base class counts observable slots, not views; slot 0 is the one
        // setViewModel registers the view model in.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextInputLayout) bindings[0]
            );
        // Clears the tag the layout put on the field, then setRootTag ties root to this binding.
        this.singleInputField.setTag(null);
        setRootTag(root);
        // listeners
        mboundView02 = new OnFocusChangeListener(this, 2);
        // The ids 1 and 2 come back as sourceId in the callbacks, which ignore them. invalidateAll
        // then queues the first full pass.
        mboundView0android = new OnTextChanged(this, 1);
        // initiate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced and only 0x8000 is pending. Every mask tested in executeBindings
                // includes 0x8000, so the next pass re-reads every getter and reattaches the
                // listeners.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings; the views are not touched in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setViewModel or property notice until executeBindings takes its
        // snapshot and zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 79 returns false, which tells the caller the variable is not part of
        // this layout. A non-null object of another type passed for 79 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModel) {
        // Slot 0 is what routes this view model's property notices into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-only 0x8000, so a new view model,
            // including null, re-reads and re-applies every bound value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that variable 79 changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId reports no change. A true
        // result means a property this binding uses has changed and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each observed property id of the view model to its dirty flag bit
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as a view-model swap, so a notice for id 0 refreshes every value
        // read from the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 153) {
            // For example, id 153 sets 0x20, and the only mask containing 0x20 is 0x8021. The next
            // pass therefore reads getDrawableRight alone and calls only setDrawableRight.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // Ids 29 and 165 set 0x80 and 0x100, and both bits sit in mask 0x8181. Either one
            // re-reads both helperMessage and helperMessageStyle, and setError is called once with
            // the pair.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown ids leave the flags untouched and return false, so no rebind follows.
        return false;
    }

    /**
     * Works in two phases. First, each getter whose mask meets the snapshot is read into a local;
     * with a null view model the local keeps its default of null, 0 or false. Then each view
     * setter whose mask meets the snapshot is called with that local. Each property uses the same
     * mask for reading and writing, so nothing is pushed unless it was read in the same pass. With
     * a null view model the defaults reach the view, for example setEnabled(false) and
     * setText(null).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. Notices that arrive while the views are being
        // updated set new bits, which stay pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHint = null;
        int viewModelDrawableRight = 0;
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModel = mViewModel;
        int viewModelContentDescription = 0;
        int viewModelHelperMessageStyle = 0;
        java.lang.String viewModelHelperMessage = null;
        android.graphics.Typeface viewModelHintTypeface = null;
        se.ixtalin.capp.graphics.DrawableClickListener viewModelDrawableClickListener = null;
        boolean viewModelIsEnabled = false;
        java.lang.CharSequence viewModelText = null;
        int viewModelInputType = 0;
        boolean viewModelIsFocusable = false;
        int viewModelDrawablePadding = 0;
        boolean viewModelPasswordToggleVisible = false;
        int viewModelImeOptions = 0;
        int viewModelPasswordToggleTint = 0;
        int viewModelHintStyle = 0;
        android.widget.TextView.OnEditorActionListener viewModelOnEditorActionListener = null;
        se.ixtalin.capp.databinding.TcTextInputLayoutItemBindingImpl.OnClickListenerImpl viewModelOnClickListenerAndroidViewViewOnClickListenerNull = null;

        // 0x8005 is the full-refresh bit 0x8000, plus the hint bit 0x4, plus the view-model bit
        // 0x1. The blocks below follow the same pattern, except 0x8001, which has no property bit
        // of its own.
        if ((dirtyFlags & 0x8005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
        }
        if ((dirtyFlags & 0x8021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawableRight
                    viewModelDrawableRight = viewModel.getDrawableRight();
                }
        }
        if ((dirtyFlags & 0x8181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.helperMessageStyle
                    viewModelHelperMessageStyle = viewModel.getHelperMessageStyle();
                    // read viewModel.helperMessage
                    viewModelHelperMessage = viewModel.getHelperMessage();
                }
        }
        if ((dirtyFlags & 0x8401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintTypeface
                    viewModelHintTypeface = viewModel.getHintTypeface();
                }
        }
        // Because 0x8001 has no property bit, inputType, contentDescription, isFocusable and the
        // click listener change only on a new view model, an id 0 notice or a full refresh.
        if ((dirtyFlags & 0x8001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputType
                    viewModelInputType = viewModel.getInputType();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.isFocusable
                    viewModelIsFocusable = viewModel.isFocusable();


                    // Created lazily and reused across passes. setValue repoints it at the current
                    // view model, and since the model is non-null here it returns the same
                    // instance.
                    if (mViewModelOnClickListener == null) {
                        mViewModelOnClickListener = new se.ixtalin.capp.databinding.TcTextInputLayoutItemBindingImpl.OnClickListenerImpl();
                    }
                    viewModelOnClickListenerAndroidViewViewOnClickListenerNull = mViewModelOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x8009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawableClickListener
                    viewModelDrawableClickListener = viewModel.getDrawableClickListener();
                }
        }
        if ((dirtyFlags & 0xc001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x9001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordToggleVisible
                    viewModelPasswordToggleVisible = viewModel.isPasswordToggleVisible();
                }
        }
        if ((dirtyFlags & 0xa001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordToggleTint
                    viewModelPasswordToggleTint = viewModel.getPasswordToggleTint();
                }
        }
        if ((dirtyFlags & 0x8041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imeOptions
                    viewModelImeOptions = viewModel.getImeOptions();
                }
        }
        if ((dirtyFlags & 0x8011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawablePadding
                    viewModelDrawablePadding = viewModel.getDrawablePadding();
                }
        }
        if ((dirtyFlags & 0x8201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintStyle
                    viewModelHintStyle = viewModel.getHintStyle();
                }
        }
        if ((dirtyFlags & 0x8801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onEditorActionListener
                    viewModelOnEditorActionListener = viewModel.getOnEditorActionListener();
                }
        }
        if ((dirtyFlags & 0x8003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8003L) != 0) {

            this.singleInputField.setEnabled(viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.singleInputField.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.singleInputField.setFocusable(viewModelIsFocusable);
            this.singleInputField.setContentDescription(viewModelContentDescription);
            this.singleInputField.setEditTextOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListenerNull);
            this.singleInputField.setInputType(viewModelInputType);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.singleInputField.setDrawableClickListener(viewModelDrawableClickListener);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDrawablePadding(this.singleInputField, viewModelDrawablePadding);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setDrawableRight(this.singleInputField, viewModelDrawableRight);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.singleInputField.setImeOptions(viewModelImeOptions);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.singleInputField.setHintTextAppearance(viewModelHintStyle);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.handleHintTypeface(this.singleInputField, viewModelHintTypeface);
        }
        // This block tests 0x8000 alone, so setViewModel and property notices never reattach these
        // two listeners.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.singleInputField.setOnTextChangedListener(mboundView0android);
            this.singleInputField.setOnFocusChangedListener(mboundView02);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.singleInputField.setOnEditorActionListener(viewModelOnEditorActionListener);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.singleInputField.setPasswordToggleVisible(viewModelPasswordToggleVisible);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.singleInputField.setPasswordToggleTint(viewModelPasswordToggleTint);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.singleInputField.setText(viewModelText);
        }
        if ((dirtyFlags & 0x8181L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setError(this.singleInputField, viewModelHelperMessage, viewModelHelperMessageStyle);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModel = mViewModel;

        // callbackArg_1 is the has-focus flag: true calls onFocusGained and false calls
        // onFocusLost. With no view model the event is dropped.
        if(callbackArg_1) {
            if((viewModel != null)) {
                viewModel.onFocusGained();
            }
        }
        else {
            if((viewModel != null)) {
                viewModel.onFocusLost();
            }
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel viewModel = mViewModel;

        boolean viewModelNonNull = false;

        // viewModel != null
        viewModelNonNull = (viewModel) != (null);

        // Only the new text is passed on; callbackArg_1 to callbackArg_3, the start, before and
        // count values of the text change, are not used.
        if(viewModelNonNull) {
            viewModel.onTextChanged(callbackArg_0);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model whose onClick receives the click. setValue overwrites it on each full or
         * view-model pass.
         */
        private se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller install no click listener in that
            // case.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null. executeBindings installs this object only after setValue
            // with a non-null view model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isEnabled
        flag 2 (0x4L): viewModel.hint
        flag 3 (0x8L): viewModel.drawableClickListener
        flag 4 (0x10L): viewModel.drawablePadding
        flag 5 (0x20L): viewModel.drawableRight
        flag 6 (0x40L): viewModel.imeOptions
        flag 7 (0x80L): viewModel.helperMessage / helperMessageStyle
        flag 8 (0x100L): viewModel.helperMessage / helperMessageStyle
        flag 9 (0x200L): viewModel.hintStyle
        flag 10 (0x400L): viewModel.hintTypeface
        flag 11 (0x800L): viewModel.onEditorActionListener
        flag 12 (0x1000L): viewModel.passwordToggleVisible
        flag 13 (0x2000L): viewModel.passwordToggleTint
        flag 14 (0x4000L): viewModel.text
        flag 15 (0x8000L): null
    flag mapping end
    */
}

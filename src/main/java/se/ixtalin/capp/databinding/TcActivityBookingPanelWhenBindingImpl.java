/*
 * Binds the when booking panel to a WhenBookingPanelViewModel, observed as local field 0.
 * onChangeViewModel turns each observed property id into one dirty bit. Bit 0x1 stands for the
 * whole view model and 0x100 for a full refresh. executeBindings takes these bits under the lock
 * and reads and writes only the values whose mask matches. Clicks do not depend on rebinds: three
 * listeners are created once in the constructor and attached on a full refresh. They call
 * _internalCallbackOnClick with ids 1 to 3, which reads mViewModel at click time.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcActivityBookingPanelWhenBindingImpl extends TcActivityBookingPanelWhenBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts here, so mapBindings receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the shadow divider is found by id, in slot 6.
        sViewsWithIds.put(se.ixtalin.capp.R.id.shadow_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * mCallback28 handles the flexible label. Together with mCallback27 (checkbox) and mCallback29
     * (choose button), these listeners are final and reused for the binding's whole lifetime.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public TcActivityBookingPanelWhenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 week days, 2 calendar, 3 checkbox, 4 flexible label, 5 choose
        // button, 6 shadow divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcActivityBookingPanelWhenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (se.ixtalin.capp.widget.calendar.TcInlineLabelsLayout) bindings[1]
            );
        this.calendar.setTag(null);
        this.chooseButton.setTag(null);
        this.flexibleCheckbox.setTag(null);
        this.flexibleLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weekDays.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // checkbox, 2 label, 3 choose button.
        mCallback28 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 2);
        mCallback29 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x100, which every mask in executeBindings includes. The first pass
        // therefore writes every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the view model variable's id. Any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel ViewModel) {
        // Registers the view model as local field 0 so that its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every property mask (0x103 through 0x181), so a new view model causes all
            // values to be reread. The listeners are not reattached, because they look up
            // mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel ViewModel, int fieldId) {
        // Bit table: _all 0x1, 77 0x2 (week days), 21 0x4 (adapter), 131 0x8 (start position), 31
        // 0x10 (checked), 1 0x20 (flexible label), 68 0x40 (choose enabled), 170 0x80 (choose
        // label). For example, a change to id 68 leaves dirty at 0x40. 0x40 & 0x141 is nonzero and
        // no other mask matches, so only setEnabled runs.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognized property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means bits set while this pass runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChooseEnabled = false;
        java.lang.String viewModelChooseLabel = null;
        int viewModelSetupPosition = 0;
        java.lang.String[] viewModelWeekDays = null;
        se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter viewModelAdapter = null;
        boolean viewModelFlexible = false;
        java.lang.String viewModelFlexibleLabel = null;
        // A null view model leaves each local at its default (false, null or 0), and that default
        // is written to the view.
        se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChooseEnabled()
                    viewModelChooseEnabled = viewModel.isChooseEnabled();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChooseLabel()
                    viewModelChooseLabel = viewModel.getChooseLabel();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSetupPosition()
                    viewModelSetupPosition = viewModel.getSetupPosition();
                }
        }
        if ((dirtyFlags & 0x103L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWeekDays()
                    viewModelWeekDays = viewModel.getWeekDays();
                }
        }
        if ((dirtyFlags & 0x105L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFlexible()
                    viewModelFlexible = viewModel.isFlexible();
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFlexibleLabel()
                    viewModelFlexibleLabel = viewModel.getFlexibleLabel();
                }
        }
        // Each view is written under the same mask as the value it shows, so a view is touched
        // only when its own bit, 0x1 or 0x100 is set.
        if ((dirtyFlags & 0x105L) != 0) {

            this.calendar.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setupAdapterStartPosition(this.calendar, viewModelSetupPosition);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.chooseButton.setEnabled(viewModelChooseEnabled);
        }
        // Listeners are attached only on a full refresh. Because they read mViewModel when
        // clicked, changing the view model or its properties needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            // The checkbox (id 1) and the label (id 2) both call onFlexibleOptionClicked, so
            // tapping either has the same effect. The choose button (id 3) calls applyFilter.
            this.chooseButton.setOnClickListener(mCallback29);
            this.flexibleCheckbox.setOnClickListener(mCallback27);
            this.flexibleLabel.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseButton, viewModelChooseLabel);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.flexibleCheckbox, viewModelFlexible);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flexibleLabel, viewModelFlexibleLabel);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Receives null when no view model is bound.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setWeekDays(this.weekDays, viewModelWeekDays);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. An id with no case does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // A checkbox click with no view model bound is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFlexibleOptionClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A label click with no view model bound is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFlexibleOptionClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A choose click with no view model bound is ignored; otherwise it calls
                // applyFilter.
                if (viewModelJavaLangObjectNull) {




                    viewModel.applyFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the guests booking panel layout to a GuestsBookingPanelViewModel and to an embedded alert
 * bar binding. The constructor maps the inflated views into eight slots and schedules a first full
 * bind. Changes from the view model or the alert bar arrive through onFieldChange, which sets one
 * bit per source in mDirtyFlags. executeBindings later takes and clears those bits, rereads only
 * the view-model values whose masks match, and writes them to the list, info text and done button.
 * It then runs the alert bar's own pending bindings. After construction, every change to
 * mDirtyFlags is made inside synchronized(this).
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcActivityBookingPanelGuestsBindingImpl extends TcActivityBookingPanelGuestsBinding  {

    /**
     * Describes the one included layout: the root (slot 0) contains tc_widget_alert_bar, and its
     * binding is stored in slot 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"tc_widget_alert_bar"},
            new int[] {4},
            new int[] {se.ixtalin.capp.R.layout.tc_widget_alert_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixtalin.capp.R.id.bottom_panel, 5);
        sViewsWithIds.put(se.ixtalin.capp.R.id.line, 6);
        sViewsWithIds.put(se.ixtalin.capp.R.id.cancelable_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Created on the first bind that has a view model and reused after that; later binds only
     * change the view model it forwards to.
     */
    private OnClickListenerImpl mViewModelOnDoneClickedAndroidViewViewOnClickListener;

    public TcActivityBookingPanelGuestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 root, 1 list, 2 info text, 3 done button, 4 alert bar
        // binding, and 5 to 7 the id-mapped views. The private constructor casts these into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TcActivityBookingPanelGuestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is the included alert bar and 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[3]
            , (android.view.View) bindings[7]
            , (se.ixtalin.capp.widget.LineView) bindings[6]
            , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.btDone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first bind sees all views. It replaces the
        // initial all-ones dirty value with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the next pass rereads
                // every value. It is also the only bit that passes the cancelable view to the
                // alert bar.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        tcAlertBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the alert bar also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (tcAlertBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id of this layout's view model variable. Any other id returns false to show
        // the variable was not set here.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel ViewModel) {
        // Registers the view model under local field 1 so that its property changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every view-model mask (0x22, 0x26, 0x2a, 0x32), so a new view model causes
            // all its values to be reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included alert bar observes lifecycle-aware data with the same owner.
        tcAlertBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
        // A change to any property of the alert bar sets bit 0x1, which marks a rebind as pending.
        // The alert bar's own values are refreshed by executeBindingsOn.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel ViewModel, int fieldId) {
        // Bit table: _all sets 0x2, id 21 sets 0x4 (adapter, mask 0x26), id 54 sets 0x8 (info
        // title, mask 0x2a), and id 134 sets 0x10 (button title, mask 0x32). For example, a change
        // to id 54 leaves dirty at 0x8. Since 0x8 & 0x2a is nonzero, only the info text is
        // rewritten.
        if (fieldId == se.ixtalin.capp.BR._all) {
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
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelDoneButtonTitle = null;
        se.ixtalin.capp.adapters.DataBindingWithFooterRecyclerViewAdapter viewModelAdapter = null;
        int viewModelItemDecorationResource = 0;
        // Read once, so all reads in this pass use the same view model reference.
        se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // With no view model, the locals keep their defaults (null and 0), and those defaults are
        // written to the views below.
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // With no view model the listener stays null, so setOnClickListener below removes
                // the done button's click handling.
                if (viewModel != null) {
                    // read viewModel::onDoneClicked
                    androidViewViewOnClickListener = (((mViewModelOnDoneClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDoneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDoneClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getItemDecorationResource()
                    viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoTitle
                    viewModelInfoTitle = viewModel.getInfoTitle();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneButtonTitle
                    viewModelDoneButtonTitle = viewModel.getDoneButtonTitle();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btDone.setOnClickListener(androidViewViewOnClickListener);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecorationResource(this.mboundView1, viewModelItemDecorationResource);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDone, viewModelDoneButtonTitle);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView1.setAdapter(viewModelAdapter);
        }
        // Only invalidateAll sets 0x20, so the cancelable view is passed to the alert bar on full
        // refreshes, not on single property changes.
        if ((dirtyFlags & 0x20L) != 0) {

            tcAlertBar.setCancelableView(cancelableView);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelInfoTitle);
        }
        // Runs the alert bar's pending bindings after this layout's values are written, including
        // the cancelable view set above.
        executeBindingsOn(tcAlertBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener. Otherwise it
            // returns itself so it can be passed straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is always set first, because executeBindings calls setValue before attaching
            // this listener.
            this.value.onDoneClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

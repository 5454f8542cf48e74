/*
 * Implements the from panel binding by mapping seven views, including the included alert bar and
 * an id-only cancelable view. It observes both the FromBookingPanelViewModel and the alert bar
 * binding. Each model property notification sets its own dirty bit, so executeBindings reads only
 * the getters behind the set bits. It then rewrites the button text, listener and enabled state,
 * the counter text, the list adapter and decoration, and the loader visibility. invalidateAll,
 * hasPendingBindings and setLifecycleOwner cascade to the alert bar, and every pass ends by
 * running the alert bar's own bindings.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.adapters.databinding.TcBindingAdapters;
import se.ixtalin.capp.viewmodels.bookingpanel.FromBookingPanelViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public class TcActivityBookingPanelFromBindingImpl extends TcActivityBookingPanelFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 4 are tagged views, 5 is the include and 6 is the
        // cancelable view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The alert bar is included directly under the root (index 0), and its binding is stored
        // in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"tc_widget_alert_bar"},
            new int[] {5},
            new int[] {R.layout.tc_widget_alert_bar});
        sViewsWithIds = new SparseIntArray();
        // cancelable_view is found by its id and placed in slot 6.
        sViewsWithIds.put(R.id.cancelable_view, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Cached listener reused across rebinds, so each pass updates its model instead of allocating
     * a new listener.
     */
    private OnClickListenerImpl mViewModelOnChooseClickAndroidViewViewOnClickListener;

    public TcActivityBookingPanelFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcActivityBookingPanelFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the alert bar binding and 1 for the view model; onFieldChange
        // dispatches on these indexes.
        super(bindingComponent, root, 2
            , (TcRoundedButton) bindings[3]
            , (View) bindings[6]
            , (TcTextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[1]
            , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[5]
            );
        // Only tag-mapped views are cleared; cancelableView, mapped by id, is left as is.
        this.airportSelectorNextButton.setTag(null);
        this.fromAirportCounter.setTag(null);
        this.fromAirportProgressLoader.setTag(null);
        this.fromAirportSelectorAirportList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; it appears in every mask in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x40L;
        }
        // Cascades so the included alert bar also rebinds from scratch.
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
        // Pending work in the included alert bar counts as pending here too.
        if (tcAlertBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 routes to setView and 79 to setViewModel; any other id returns false.
        if (62 == variableId) {
            setView((android.view.View) variable);
        }
        else if (79 == variableId) {
            setViewModel((FromBookingPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable FromBookingPanelViewModel ViewModel) {
        // Re-registers local field 1 on the new model, so the old model stops delivering callbacks
        // here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every group mask in executeBindings, so a new model refreshes all
            // model-driven views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle as this
        // one.
        this.tcAlertBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((FromBookingPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
        // Field id 0 from the alert bar sets 0x1 and returns true, which asks for a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FromBookingPanelViewModel ViewModel, int fieldId) {
        // Each recognized id sets one bit, so only its view is refreshed: 0 sets 0x2 (all model
        // views), 176 sets 0x8 (counter text), 68 sets 0x10 (button enabled) and 126 sets 0x20
        // (loader).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 126) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchButtonTitle=null;
        java.lang.String selectedAirportsText=null;
        int viewModelItemDecorationResource=0;
        DataBindingRecyclerViewAdapter<FromBookingPanelItemViewModel> viewModelAdapter=null;
        android.view.View.OnClickListener viewModelOnChooseClickAndroidViewViewOnClickListener=null;
        boolean viewModelIsChooseEnabled=false;
        int viewModelIsLoadingViewVISIBLEViewGONE=0;
        boolean viewModelIsLoading=false;
        FromBookingPanelViewModel viewModel = mViewModel;

        // 0x7a is the union of 0x2, 0x8, 0x10, 0x20 and 0x40; when none of these is set, no model
        // getter runs.
        if ((dirtyFlags & 0x7aL) != 0) {


            if ((dirtyFlags & 0x42L) != 0) {
                    // With a null model every value keeps its default: null title, adapter and
                    // listener, decoration 0, and enabled and loading both false.
                    if (viewModel != null) {
                        // read viewModel.searchButtonTitle
                        searchButtonTitle = viewModel.getSearchButtonTitle();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel::onChooseClick
                        viewModelOnChooseClickAndroidViewViewOnClickListener = (((mViewModelOnChooseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChooseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnChooseClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.itemDecorationResource
                        viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                    }
            }
            // Example: a notification with field id 176 sets 0x8. 0x8 & 0x7a passes, 0x8 & 0x42 is
            // 0 and 0x8 & 0x4a passes, so only the counter text is reread and rewritten.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedAirportsText
                        selectedAirportsText = viewModel.getSelectedAirportsText();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChooseEnabled
                        viewModelIsChooseEnabled = viewModel.isChooseEnabled();
                    }
            }
            // Example: field id 126 sets 0x20, which passes only 0x62 among the group masks, so
            // only isLoading is reread and only the loader changes.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsLoading) {
                            // Records in the local copy of the flags which branch of the
                            // visibility expression applies.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


            // read viewModel.isLoading ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }


        if ((dirtyFlags & 0x42L) != 0) {
            // These four values are applied together because all were read under the same 0x42
            // test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airportSelectorNextButton, searchButtonTitle);
            // A null listener here removes any earlier click handler from the button.
            this.airportSelectorNextButton.setOnClickListener(viewModelOnChooseClickAndroidViewViewOnClickListener);
            this.fromAirportSelectorAirportList.setAdapter(viewModelAdapter);
                TcBindingAdapters.setItemDecorationResource(this.fromAirportSelectorAirportList, (int) viewModelItemDecorationResource);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.airportSelectorNextButton.setEnabled(viewModelIsChooseEnabled);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromAirportCounter, selectedAirportsText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.fromAirportProgressLoader.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The cancelable view is fixed for this binding's lifetime, so it is passed to the alert
        // bar only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tcAlertBar.setCancelableView(cancelableView);
        }
        // Runs the included alert bar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(tcAlertBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks forward to; replaced on each rebind through setValue.
         */
        private FromBookingPanelViewModel value;
        public OnClickListenerImpl setValue(FromBookingPanelViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener rather than one with
            // no model behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onChooseClick.
            this.value.onChooseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tcAlertBar
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): viewModel.selectedAirportsText
        flag 4 (0x10L): viewModel.chooseEnabled
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Connects a seven-day weather forecast view model to its layout: a swipe-refresh container, a
 * forecast list, a rotating refresh icon, two last-updated text views and an included no-internet
 * message binding. setViewModel observes the model as local field 0 and sets dirty bit 0x1. Each
 * later property change sets one bit of its own through onChangeViewModel, and invalidateAll sets
 * the full-rebind bit 0x400. executeBindings takes and clears the bits under the lock, reads only
 * the properties whose masks match, writes the results into the views and finally runs the
 * included binding. Every mask contains both 0x1 and 0x400, so replacing the model or invalidating
 * refreshes every view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentSevenDayWeatherForecastBindingImpl extends TcFragmentSevenDayWeatherForecastBinding {

    /**
     * Describes the single include at the root (slot 0): the tc_no_internet_message layout lands
     * in slot 6 of the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; the guideline and divider go into slots 7
     * and 8 so the constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, indices 0 to 8, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {6},
            new int[] {se.ixtalin.capp.R.layout.tc_no_internet_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixtalin.capp.R.id.update_icon_guideline, 7);
        sViewsWithIds.put(se.ixtalin.capp.R.id.divider, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Invalidation, pending checks, the lifecycle owner and executeBindings are all forwarded to
     * this included binding, and its visibility and message come from the view model.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView6;

    public TcFragmentSevenDayWeatherForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-element array by slot, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TcFragmentSevenDayWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only for the view model; each cast
        // must match the slot the layout gave that view, or the cast fails at runtime.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.LineView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (se.ixtalin.capp.widget.RotatedImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView6 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView6);
        this.tcList.setTag(null);
        this.tcRefresh.setTag(null);
        this.tcTitleIcRefresh.setTag(null);
        this.titleLastUpdatedText.setTag(null);
        this.titleLastUpdatedTitle.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view gets the model's values before any property
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any single bits already pending are dropped, which is
                // harmless because 0x400 is in every mask executeBindings checks.
                mDirtyFlags = 0x400L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 62 (view) or 79 (viewModel) returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 62: view
        if (62 == variableId) {
            setView((android.view.View) variable);
        }
        // 79: viewModel
        else if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
        // Only stores the value; no dirty bit is set, so no rebind follows.
        this.mView = View;
    }
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel ViewModel) {
        // Observes the new model as local field 0 and drops the observer on any previous model, so
        // its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or null, rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that viewModel (id 79) changed, then schedules
        // executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other field returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own dirty bit, from 0x4 for loading up to 0x200 for offlineString,
     * so executeBindings touches only the views that depend on that property; an unknown id
     * returns false and sets nothing.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // refreshIconVisible
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rotating
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lastUpdatedTitle
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // lastUpdatedDate
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // adapter
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // online
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // offlineString
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the bind sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: isOnline stays false, so
        // the no-internet message is shown, and refreshIconVisible stays false, so the icon is
        // hidden.
        int viewModelSwipeRefreshColor = 0;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel viewModel = mViewModel;
        boolean viewModelLoading = false;
        int viewModelItemDecorationResource = 0;
        boolean viewModelIsOnline = false;
        java.lang.String viewModelLastUpdatedDate = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        int viewModelRefreshIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOfflineString = null;
        int viewModelIsOnlineViewGONEViewVISIBLE = 0;
        boolean viewModelIsRotating = false;
        se.ixtalin.capp.adapters.weather.SevenDayWeatherAdapter viewModelAdapter = null;
        java.lang.String viewModelLastUpdatedTitle = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        boolean viewModelRefreshIconVisible = false;

        // 0x7fd covers every bit tested below; if none is set, no model property is read at all.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Example: only loading changed, so dirtyFlags is 0x4; 0x4 & 0x405 is non-zero, so
            // isLoading is read, while every other mask gives zero and those reads are skipped.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
            // The offline message is hidden (GONE) while online and shown (VISIBLE) otherwise.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(viewModelIsOnline) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isOnline ? View.GONE : View.VISIBLE
                    viewModelIsOnlineViewGONEViewVISIBLE = ((viewModelIsOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedDate
                        viewModelLastUpdatedDate = viewModel.getLastUpdatedDate();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRotating
                        viewModelIsRotating = viewModel.isRotating();
                    }
            }
            // The swipe color, click listener, item decoration and refresh listener have no
            // property bit of their own, so they are re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshColor
                        viewModelSwipeRefreshColor = viewModel.getSwipeRefreshColor();
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                        // read viewModel.itemDecorationResource
                        viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastUpdatedTitle
                        viewModelLastUpdatedTitle = viewModel.getLastUpdatedTitle();
                    }
            }
            // The icon is VISIBLE when refreshIconVisible is true and GONE otherwise.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshIconVisible
                        viewModelRefreshIconVisible = viewModel.isRefreshIconVisible();
                    }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelRefreshIconVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.refreshIconVisible ? View.VISIBLE : View.GONE
                    viewModelRefreshIconVisibleViewVISIBLEViewGONE = ((viewModelRefreshIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offlineString
                        viewModelOfflineString = viewModel.getOfflineString();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
        }
        // The second phase writes to the views under the same masks, so each view is updated
        // exactly when its value was read above.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView6.getRoot().setVisibility(viewModelIsOnlineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView6.setMessage(viewModelOfflineString);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.tcList.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Item decoration and progress color are applied through the app's own binding
            // adapters.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecorationResource(this.tcList, viewModelItemDecorationResource);
            this.tcRefresh.setOnRefreshListener(viewModelOnRefreshListener);
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setProgressColor(this.tcRefresh, viewModelSwipeRefreshColor);
            this.tcTitleIcRefresh.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Shows the swipe-refresh spinner for as long as the model reports it is loading.
            this.tcRefresh.setRefreshing(viewModelLoading);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.tcTitleIcRefresh.setVisibility(viewModelRefreshIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Starts or stops the refresh icon's rotation from the model's rotating flag.
            this.tcTitleIcRefresh.setRotating(viewModelIsRotating);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLastUpdatedText, viewModelLastUpdatedDate);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLastUpdatedTitle, viewModelLastUpdatedTitle);
        }
        // Runs the included binding's pending work after its visibility and message were set
        // above.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

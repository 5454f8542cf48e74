/*
 * Binds the wishlist screen: the list's adapter, the swipe container's refreshing state, listener
 * and colour, and an included alert bar fed from the view model. Three objects are observed: the
 * alert bar view model as local field 0, the wishlist model as 1 and the included binding as 2.
 * Each notification sets its own dirty bit. executeBindings takes and clears the bits, reads only
 * the values whose mask matches, applies them, then runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the included binding, so the two act as
 * one.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentWishlistBindingImpl extends TcFragmentWishlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at index 0 includes tc_widget_alert_bar, whose binding is
        // placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"tc_widget_alert_bar"},
            new int[] {3},
            new int[] {se.ixtalin.capp.R.layout.tc_widget_alert_bar});
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TcFragmentWishlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcFragmentWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observed objects; index 1 is the swipe container
        // and 2 the list.
        super(bindingComponent, root, 3
            , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcMyTripsRefresh.setTag(null);
        this.wishList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough, since that bit is part of every read mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its own views are rebound as well.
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
        // Pending work in the included binding counts as pending here.
        if (tcAlertBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.wishlist.WishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.wishlist.WishListViewModel ViewModel) {
        // Observed as local field 1, which matches case 1 in onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        tcAlertBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlertBarViewModel((se.ixtalin.capp.viewmodels.AlertBarViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.wishlist.WishListViewModel) object, fieldId);
            case 2 :
                return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlertBarViewModel(se.ixtalin.capp.viewmodels.AlertBarViewModel ViewModelAlertBarViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.wishlist.WishListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 196 sets bit 0x8, which occurs only in mask 0x2a, the one that reads
            // isRefreshing and calls setRefreshing.
            case 196: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field 21 sets bit 0x10, which occurs only in mask 0x32, the one that reads and sets
            // the adapter.
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is in none of the read masks; it only makes hasPendingBindings
                        // true, while executeBindingsOn brings the included views up to date.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        se.ixtalin.capp.viewmodels.AlertBarViewModel viewModelAlertBarViewModel = null;
        boolean viewModelIsRefreshing = false;
        se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter viewModelAdapter = null;
        int viewModelSwipeRefreshColor = 0;
        se.ixtalin.capp.viewmodels.wishlist.WishListViewModel viewModel = mViewModel;

        // 0x3b is the union of the four read masks below, so a pass with only 0x4 set reads
        // nothing.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // Example: an alert-bar-model change sets 0x1, and 0x1 & 0x23 is non-zero, so that
            // model is read again and handed to the included binding; the list and swipe masks
            // give zero.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alertBarViewModel
                        viewModelAlertBarViewModel = viewModel.getAlertBarViewModel();
                    }
                    // Re-registers local field 0 on whatever alert bar model the wishlist model
                    // now returns, or on null when there is no wishlist model.
                    updateRegistration(0, viewModelAlertBarViewModel);
            }
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshColor
                        viewModelSwipeRefreshColor = viewModel.getSwipeRefreshColor();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.tcAlertBar.setViewModel(viewModelAlertBarViewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.tcMyTripsRefresh.setRefreshing(viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The view model itself serves as the refresh listener; this line runs only under mask
            // 0x22, when the model is replaced or everything is invalidated.
            this.tcMyTripsRefresh.setOnRefreshListener(viewModel);
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setProgressColor(this.tcMyTripsRefresh, viewModelSwipeRefreshColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.wishList.setAdapter(viewModelAdapter);
        }
        // Runs after tcAlertBar.setViewModel above, so the included binding applies the new model
        // in the same pass.
        executeBindingsOn(tcAlertBar);
    }
}

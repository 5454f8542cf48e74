/*
 * Binds the recent-items layout to a RecentSearchesViewModel that is itself observed in slot 0, so
 * its property notifications drive updates. Bit 0x1 marks a new view model or a whole-object
 * change, 0x2 marks a change to property id 21, and 0x4 marks a full refresh. executeBindings
 * turns those bits into calls that set the list's item decoration, the title text and the adapter;
 * a change with id 21 refreshes only the adapter.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TcWidgetBookingPanelRecentItemsBindingImpl extends TcWidgetBookingPanelRecentItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TcWidgetBookingPanelRecentItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root ConstraintLayout, 1 for the title text view and 2 for
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetBookingPanelRecentItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcRecentItems.setTag(null);
        this.tcRecentItemsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, 0x5 and 0x7, so it forces every
                // write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel ViewModel) {
        // Registering before the assignment moves the observer from the previous view model to the
        // new one, so the new one's notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object, so it sets the same bit as a new view
        // model; id 21 sets 0x2, and every other id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes raised during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter viewModelAdapter = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 excludes bit 0x2, so an id-21 change does not reread the decoration or the
            // title.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // Worked case: an id-21 notification gives dirtyFlags 0x2, where 0x2 & 0x5 is 0 and
            // 0x2 & 0x7 is 2, so only getAdapter is read and only setAdapter runs.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null view model passes a null decoration and null title through.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecoration(this.tcRecentItems, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) viewModelItemDecoration);
            this.tcRecentItemsTitle.setText(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or adapter leaves the RecyclerView with no adapter.
            this.tcRecentItems.setAdapter(viewModelAdapter);
        }
    }
}

/*
 * Configures the icon bar's RecyclerView from an IconBarViewModel, which supplies the adapter,
 * layout manager, item decoration and item animator. Replacing the model or a whole-object change
 * sets bit 0x1 and refreshes all four. Change notifications with field ids 21, 107 and 121 each
 * set one bit that refreshes only the adapter, the layout manager or the decoration.
 * executeBindings reads only the getters whose masks match, then applies them to the RecyclerView
 * in a fixed order.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcMyTripsIconBarBindingImpl extends TcMyTripsIconBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public TcMyTripsIconBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root ConstraintLayout and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcMyTripsIconBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask (0x1f, 0x11, 0x13, 0x15, 0x19), so the first pass
                // sets all four RecyclerView properties.
                mDirtyFlags = 0x10L;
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
        // Only variable id 79 is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel ViewModel) {
        // Slot 0 is the only tracked observable, so the listener moves to the new model or is
        // dropped when it is null.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and marks everything for refresh. The item animator
        // has no bit of its own and only changes through 0x1 or 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Id 21 sets 0x2, which only the adapter mask 0x13 tests.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            // Id 107 sets 0x4, which only the layout manager mask 0x15 tests.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // Id 121 sets 0x8, which only the decoration mask 0x19 tests.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Clearing under the lock means a notification that arrives mid-pass schedules a new
            // pass.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemAnimator viewModelItemAnimator = null;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapter = null;
        se.ixtalin.capp.adapters.iconbar.IconBarDecoration viewModelDecoration = null;
        se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null model every getter is skipped, so each property whose mask matches
                // is set to null; for example, setAdapter(null) detaches the adapter.
                if (viewModel != null) {
                    // Worked case: a change with id 107 gives dirty 0x4. That enters the 0x1f
                    // block, but only 0x4 & 0x15 is non-zero, so only getLayoutManager is read and
                    // later applied.
                    if ((dirtyFlags & 0x11L) != 0) {
                        // read viewModel.itemAnimator
                        viewModelItemAnimator = viewModel.getItemAnimator();
                    }
                    if ((dirtyFlags & 0x13L) != 0) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.decoration
                        viewModelDecoration = viewModel.getDecoration();
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter is applied before the layout manager, then the decoration and the item
            // animator. Each step is skipped unless its own mask matches.
            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The decoration goes through the app's binding adapter instead of a direct
            // RecyclerView call.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecoration(this.mboundView1, viewModelDecoration);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setItemAnimator(viewModelItemAnimator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.layoutManager
        flag 3 (0x8L): viewModel.decoration
        flag 4 (0x10L): null
    flag mapping end*/
}

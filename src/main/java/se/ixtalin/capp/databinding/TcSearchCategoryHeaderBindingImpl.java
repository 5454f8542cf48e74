/*
 * Binds a search category header. It shows the view model's title and count in two text views and
 * sends taps on the root LinearLayout to the view model's onClick. The view model is registered as
 * an observable in slot 0, so a whole-object change notification sets dirty bit 0x1 through
 * onFieldChange and requests a rebind, just as setViewModel does. executeBindings takes and clears
 * the dirty mask under the lock. It attaches the click listener only when bit 0x2 (set by
 * invalidateAll) is present, and rewrites both texts when either bit is set.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.widget.TcTextView;

public class TcSearchCategoryHeaderBindingImpl extends TcSearchCategoryHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TcTextView mboundView1;
    @NonNull
    private final TcTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // Field variables
    private long mDirtyFlags = -1;


    public TcSearchCategoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots are found by binding tags: 0 is the root LinearLayout, 1 the title text
        // and 2 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcSearchCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which the view model uses.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TcTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TcTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // The first pass attaches the click listener and writes a null title and count, since no
        // view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also satisfies the 0x3 checks, so a full invalidation rereads the title
                // and count as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 79 is the id that setViewModel reports via notifyPropertyChanged. Other ids return false
        // and have no effect.
        boolean variableSet = true;
        // 79: id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel ViewModel) {
        // Moves the observer from any previous view model to this one. A null argument only
        // removes it.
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
            // Slot 0 is the only registered observable, so any other slot id falls through to
            // false.
            return onChangeViewModel((se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. A notification naming one property returns false, so the title
     * and count keep their old text.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a bit set by a concurrent change
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCount = null;
        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // Example: after setViewModel the mask is 0x1, so this block and the text update run but
        // the listener is not reattached. After invalidateAll the mask is 0x2, which passes all
        // three tests.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener resolves mViewModel only when tapped, so one attachment serves every
            // later view model.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to the first text view and the count to the second. A null view model
            // sets both to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCount);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call act on the same
        // instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Calls onClick, not onItemClick as the row bindings do. sourceId is ignored because
            // only callback id 1 exists.
            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}

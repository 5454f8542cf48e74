/*
 * Binds a SearchTabResultFAQItemViewModel to an FAQ result row. The view model's title goes into
 * tcSearchFaqTitle, and a tap on the root ConstraintLayout calls the view model's onItemClick.
 * Setters and change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and updates only the views
 * those bits cover.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcSearchFaqBindingImpl extends TcSearchFaqBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is looked up by id and lands in slot 2. Slots 0 and 1 are filled by
        // mapBindings without an id, and the constructor clears their tags afterwards.
        sViewsWithIds.put(R.id.tc_search_faq_arrow, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public TcSearchFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: root layout at 0, title at 1, arrow at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcSearchFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcSearchFaqTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener is attached
        // in executeBindings only when the invalidateAll bit (0x2) is set.
        mCallback42 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with 0x2. That still passes both 0x3 checks and the
        // 0x2 check, so the first pass sets the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 79 is the only variable id accepted here. Any other id returns false so the caller knows
        // the value was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel ViewModel) {
        // Registers the view model as local field 0 so its change events reach onFieldChange
        // before the reference is stored.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the viewModel bit. Any other field id returns false and schedules
     * nothing, because the title is re-read only for that bit or invalidateAll.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means bits set while views are being updated
            // survive for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel viewModel = mViewModel;

        // With a null view model the title stays null and is passed to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The listener uses no view-model value, so it is attached on a full invalidate rather
        // than on every view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchFaqTitle, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel viewModel = mViewModel;

        // The view model is read at tap time, so taps do nothing once it is null. sourceId is not
        // consulted because this binding has one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

/*
 * Drives the progress overlay's visibility from a single boolean. setVisible stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and shows the FrameLayout as VISIBLE or GONE. Nothing is observed, so the flag changes
 * only through setVisible or setVariable.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcProgressOverlayBindingImpl extends TcProgressOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has its own id slot, so mapBindings gathers only the root FrameLayout into index
        // 0 of a one-slot array.
        sViewsWithIds = null;
    }

    public TcProgressOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.progressOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; on its own it satisfies the 0x3 mask in
                // executeBindings and re-applies the current flag.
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
        // Only id 169 is handled; the value must be a non-null Boolean because the cast unboxes
        // it.
        if (169 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock means a setVisible call that arrives mid-pass is not
            // lost: it sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        boolean viewVISIBLEViewGONE = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read visible ? View.VISIBLE : View.GONE
            viewVISIBLEViewGONE = visible;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // true shows the overlay, and false uses GONE rather than INVISIBLE, so the overlay
            // takes no space. Before any setVisible call the flag is false, so the first bind
            // hides it.
            this.progressOverlay.setVisibility((viewVISIBLEViewGONE) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
}

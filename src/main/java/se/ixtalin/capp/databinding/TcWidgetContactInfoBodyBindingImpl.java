/*
 * Binds a ContactBodyViewModel to the contact info body layout by copying its extra information
 * text and visibility onto tvExtraInformation; the table container is only looked up, never
 * written. setViewModel or a whole-object change sets a bit in mDirtyFlags and requests a rebind,
 * and executeBindings later takes those flags and writes the view. The constructor ends with
 * invalidateAll, so a first pass runs before any view model is set.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWidgetContactInfoBodyBindingImpl extends TcWidgetContactInfoBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the table container slot 2 so mapBindings finds it by id even though no expression
        // writes to it; the root and tvExtraInformation fill slots 0 and 1.
        sViewsWithIds.put(R.id.tl_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TcWidgetContactInfoBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, which the private constructor reads at indexes
        // 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetContactInfoBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TableLayout) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExtraInformation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, so any pending 0x1 is dropped; 0x2 is inside the
                // 0x3 mask in executeBindings, so a full pass still follows.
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
        // 79 is the only variable id accepted; any other id leaves the view model alone and
        // returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one before storing it,
        // so changes on the old object stop reaching this binding.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; a change reported for any other property id
        // returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means a change that arrives while the
            // view is being written sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelExtraInformationTextVisibility = 0;
        java.lang.CharSequence viewModelExtraInformationText = null;
        se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the text stays null and the visibility stays 0
                // (View.VISIBLE), so after invalidateAll (0x2 & 0x3 = 2) the text view is emptied
                // and shown.
                if (viewModel != null) {
                    // read viewModel.extraInformationText
                    viewModelExtraInformationText = viewModel.getExtraInformationText();
                    // read viewModel.extraInformationTextVisibility
                    viewModelExtraInformationTextVisibility = viewModel.getExtraInformationTextVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraInformation, viewModelExtraInformationText);
            this.tvExtraInformation.setVisibility(viewModelExtraInformationTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Copies the title and address of an AddressItemViewModel into the label and text views of a table
 * row. setViewModel stores the model, observes it as field 0 and marks bit 0x1, and invalidateAll
 * marks bit 0x2. executeBindings clears these bits under the lock; if either bit was set, it reads
 * both texts and sets them on the two views.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TcWidgetContactInfoAddressItemBindingImpl extends TcWidgetContactInfoAddressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TableRow mboundView0;

    public TcWidgetContactInfoAddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the TableRow root, 1 the label and 2 the address text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetContactInfoAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, for the observed model.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddressLabel.setTag(null);
        this.tvAddressText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both text views.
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
        // Only variable id 79 is accepted and routed to setViewModel; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel ViewModel) {
        // Moves observation from any previous model to this one, as local field 0.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            // Only a whole-object notification (field id 0) triggers a rebind. A single-property
            // id returns false, so the views keep their text until the next whole-object
            // notification, setViewModel or invalidateAll.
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
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelAddress = null;
        java.lang.CharSequence viewModelTitle = null;

        // Either bit (0x1 for the model, 0x2 for a refresh) re-reads both values together. A null
        // model leaves both null, which clears the label and address text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressLabel, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressText, viewModelAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

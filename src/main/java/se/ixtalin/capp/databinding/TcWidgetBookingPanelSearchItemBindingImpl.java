/*
 * Binds a rounded button in the search-item layout to a BookingPanelFooterViewModel, which is
 * observed in slot 0. Four dirty bits split the work: 0x1 for a new or wholly changed view model,
 * 0x2 for property id 10, 0x4 for property id 200, and 0x8 for a full refresh. executeBindings
 * tests masks 0xb, 0xd and 0x9, so each kind of change rewrites only what it affects: the enabled
 * flag, the title text or the click listener.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TcWidgetBookingPanelSearchItemBindingImpl extends TcWidgetBookingPanelSearchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * A cached listener reused across passes; setValue points it at the current view model.
     */
    private OnClickListenerImpl mViewModelOnSearchButtonClickedAndroidViewViewOnClickListener;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcRoundedButton mboundView1;

    public TcWidgetBookingPanelSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are 0 for the root ConstraintLayout and 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcWidgetBookingPanelSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the view model itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcRoundedButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xf, 0xb, 0xd and 0x9), so it
                // rewrites all three button properties.
                mDirtyFlags = 0x8L;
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
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel ViewModel) {
        // The observer moves to the new view model before it is stored, so its notifications map
        // to bits in onChangeViewModel.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel ViewModel, int fieldId) {
        // Id 0 means the whole object changed and sets the same bit as a new view model. Ids 10
        // and 200 set 0x2 and 0x4, and any other id returns false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchButtonTitle = null;
        boolean viewModelSearchButtonEnabled = false;
        OnClickListenerImpl viewModelOnSearchButtonClickedAndroidViewViewOnClickListenerValue = null;
        se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: an id-10 notification gives dirtyFlags 0x2, where 0x2 & 0xb is 2, 0x2 &
            // 0xd is 0 and 0x2 & 0x9 is 0, so only the enabled flag is read and written.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchButtonEnabled
                        viewModelSearchButtonEnabled = viewModel.isSearchButtonEnabled();
                    }
            }
            // 0xd admits bits 0x1, 0x4 and 0x8, so an id-200 change rereads only the title.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchButtonTitle
                        viewModelSearchButtonTitle = viewModel.getSearchButtonTitle();
                    }
            }
            // 0x9 leaves out both property bits, so the listener is rebuilt only for a new view
            // model or a full refresh.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSearchButtonClicked
                        if (mViewModelOnSearchButtonClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnSearchButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // For a non-null view model this returns the cached listener, now pointing
                        // at that view model.
                        viewModelOnSearchButtonClickedAndroidViewViewOnClickListenerValue = mViewModelOnSearchButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model leaves the enabled value at false, which disables the button.
            this.mboundView1.setEnabled(viewModelSearchButtonEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null view model leaves the value null, which clears the button's click handler.
            this.mboundView1.setOnClickListener(viewModelOnSearchButtonClickedAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or title sets null text on the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchButtonTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click handler instead
            // of installing an unbound listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded to the view model from the latest setValue.
            this.value.onSearchButtonClicked(arg0); 
        }
    }
}

/*
 * Binds a ContactItemViewModel to one table row: the label shows the title, and the contact,
 * description and opening hours views each get text and visibility, the contact view also a click
 * handler. setViewModel or a whole-object change sets bits in mDirtyFlags and requests a rebind;
 * executeBindings then reads every value from the model in one pass and writes all views together.
 * Contact clicks go through a reused OnClickListenerImpl that forwards to the model's
 * onContactClick.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetContactInfoContactItemBindingImpl extends TcWidgetContactInfoContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view here is found through layout tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TableRow mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnContactClickAndroidViewViewOnClickListener;

    public TcWidgetContactInfoContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root row at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcWidgetContactInfoContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields out of order: tvContact is 3, tvDescription 2, tvLabel 1 and
        // tvOpenTime 4.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContact.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLabel.setTag(null);
        this.tvOpenTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone; that bit is inside the 0x3 mask, so the next
                // pass still rewrites every view.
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
        // Only id 79 is accepted; other ids return false and change nothing.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel ViewModel) {
        // Moves the observer in slot 0 to the new model first, so a replaced model can no longer
        // mark this row dirty.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel ViewModel, int fieldId) {
        // Only field id 0 triggers a rebind; a change reported for a single property id returns
        // false and leaves the row as it is.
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
            // Snapshot and clear under the lock; changes during the write set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelHours = null;
        java.lang.CharSequence viewModelContact = null;
        int viewModelHoursVisibility = 0;
        java.lang.CharSequence viewModelTitle = null;
        java.lang.CharSequence viewModelDescription = null;
        int viewModelContactVisibility = 0;
        se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel viewModel = mViewModel;
        se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel viewModelCom = null;
        OnClickListenerImpl viewModelOnContactClickAndroidViewViewOnClickListener = null;
        int viewModelDescriptionVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every text stays null, every visibility 0 (View.VISIBLE) and
                // the click listener null, so the row shows empty visible views with no click
                // handling.
                if (viewModel != null) {
                    // read viewModel.hours
                    viewModelHours = viewModel.getHours();
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                    // read viewModel.hoursVisibility
                    viewModelHoursVisibility = viewModel.getHoursVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.contactVisibility
                    viewModelContactVisibility = viewModel.getContactVisibility();
                    // read viewModel::onContactClick
                    viewModelCom = viewModel;
                    if(viewModelCom != null) {
                        if (mViewModelOnContactClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnContactClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the shared listener for a non-null model and null for a
                        // null one, so the value attached below follows whether a model is
                        // present.
                        viewModelOnContactClickAndroidViewViewOnClickListener = mViewModelOnContactClickAndroidViewViewOnClickListener.setValue(viewModelCom);
                    }
                    // read viewModel.descriptionVisibility
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, viewModelContact);
            // Passing null here removes any listener left from an earlier model.
            this.tvContact.setOnClickListener(viewModelOnContactClickAndroidViewViewOnClickListener);
            this.tvContact.setVisibility(viewModelContactVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            this.tvDescription.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, viewModelHours);
            this.tvOpenTime.setVisibility(viewModelHoursVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener instead of one
            // whose onClick would have no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model last given to setValue.
            this.value.onContactClick(view); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

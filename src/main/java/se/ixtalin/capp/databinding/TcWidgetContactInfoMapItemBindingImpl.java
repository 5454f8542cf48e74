/*
 * Binds a map item view model to a table row that holds a label and a clickable map text.
 * setViewModel stores and observes the model, sets a dirty bit and requests a rebind.
 * executeBindings then reads the title, the map text and a click target from the model and writes
 * them into the two text views. The dirty bits sit in one long guarded by synchronized(this): 0x1
 * marks a new or wholly changed model and 0x2 a full refresh.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetContactInfoMapItemBindingImpl extends TcWidgetContactInfoMapItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings locates views only by their binding tags, not through
        // included layouts or plain ids.
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickListener;
    
    /**
     * Reusable click listener that forwards to the current model; one instance is kept in
     * mViewModelOnClickListener and re-pointed on each rebind instead of being allocated again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's click listener in
            // the same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null model, since only then is this instance
            // handed back to be installed.
            this.value.onClick(arg0);
        }
    }

    // views
    @NonNull
    private final android.widget.TableRow mboundView0;

    
        public TcWidgetContactInfoMapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Three slots: index 0 is the root row and indexes 1 and 2 are the two text views,
            // which the private constructor casts in that order.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private TcWidgetContactInfoMapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the number of observed local fields; slot 0 holds the view model that
            // setViewModel registers.
            super(bindingComponent, root, 1
                , (se.ixtalin.capp.widget.TcTextView) bindings[1]
                , (se.ixtalin.capp.widget.TcTextView) bindings[2]
                );
            this.mboundView0 = (android.widget.TableRow) bindings[0];
            // The binding tags that mapBindings matched are cleared once the views are captured.
            this.mboundView0.setTag(null);
            this.tvLabel.setTag(null);
            this.tvMapText.setTag(null);
            
            // Tagging the root lets a later bind on the same view find this binding.
            setRootTag(root);
            // Forces the first pass to write every view even before any model is set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // This assigns rather than ORs, replacing pending bits; because
                    // executeBindings tests mask 0x3, the 0x2 bit alone rebinds every view.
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

        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 79 is the id that setViewModel also passes to notifyPropertyChanged; any other id
            // returns false so the caller knows the variable is not part of this layout.
            if (79 == variableId) {
                setViewModel((se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel ViewModel) {
            // Moves observation slot 0 to the new model, so the old model's notifications no
            // longer reach onFieldChange.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
            // Schedules executeBindings instead of updating views right away, so several changes
            // in a row are applied in one pass.
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only local field 0 is observed; any other id reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel ViewModel, int fieldId) {
            switch (fieldId) {
                // Field id 0 is the whole-object change; notifications for single properties
                // return false and trigger no rebind here.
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
                // Copying and zeroing under the lock in one step keeps bits set during this pass
                // for the next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.CharSequence viewModelViewOnMapText = null;
            se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel viewModel = mViewModel;
            java.lang.CharSequence viewModelTitle = null;
            TcWidgetContactInfoMapItemBindingImpl.OnClickListenerImpl viewModelOnClickListenerJavaLangObjectNullViewModelOnClickListenerImpl = null;

            // Either bit triggers the reads; with a null model all three values stay null, which
            // clears both texts and the click listener.
            if ((dirtyFlags & 0x3L) != 0) {



                    // The listener wrapper is created on first use and then reused, re-pointed at
                    // the current model by setValue.
                    if (viewModel != null) {
                        // read viewModel.viewOnMapText
                        viewModelViewOnMapText = viewModel.getViewOnMapText();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();


                        // read (viewModel != null) ? viewModel.onClick(viewModel::onClick) : null
                        viewModelOnClickListenerJavaLangObjectNullViewModelOnClickListenerImpl = (((viewModel != null) ? ((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel) : null));
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelTitle);
                // A null listener removes click handling, so a row without a model does not
                // respond to taps.
                this.tvMapText.setOnClickListener(viewModelOnClickListenerJavaLangObjectNullViewModelOnClickListenerImpl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMapText, viewModelViewOnMapText);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): null
        flag mapping end*/
}

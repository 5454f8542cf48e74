/*
 * Keeps the row's click handler, icon, title and icon tint in step with a view model. Setting the
 * model, or a change notification from it, ORs a bit into mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings later takes and clears those bits and reapplies only the
 * views they touch. Bit 0x1 marks the model itself, 0x2 a change reported with field id 198, and
 * 0x4 a full invalidation; one listener object is reused across passes.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcBookTripBoldchatListItemBindingImpl extends TcBookTripBoldchatListItemBinding  {

    /**
     * Both tables are null, so mapBindings gets no include or id tables and collects the four
     * views into bindings 0 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnItemSelectedAndroidViewViewOnClickListener;

    /**
     * mapBindings returns four views indexed 0 to 3: the FrameLayout root, the button row, the
     * icon and the text, matching the casts in the private constructor.
     */
    public TcBookTripBoldchatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcBookTripBoldchatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the view model, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is reset once mapped; setRootTag then links the root back to this
        // binding so a later bind on it can find it.
        this.mboundView0.setTag(null);
        this.bookTripButton.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so every view is filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x7 masks in executeBindings, so every view is
                // refreshed; it replaces any pending bits, which this covers anyway.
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
        // Only id 79 is recognised; any other id returns false, telling the caller the variable
        // was not consumed.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel ViewModel) {
        // Moves the slot 0 observer from the old model to the new one before storing it, so a
        // replaced model can no longer mark this binding dirty.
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
            // Slot 0 is the only observed object, so a change from any other slot is ignored.
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as assigning a new model, so title, icon, listener and
            // tint are all reloaded.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 198 sets only 0x2, which passes the 0x7 mask but not 0x5. Example: flags 0x2
            // skips the title and icon reads and only reapplies getIconColor as the tint.
            case 198: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copy and clear under the lock, so changes arriving while the views update set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelIconColor = 0;
        OnClickListenerImpl viewModelOnItemSelectedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }


                    // The listener is created once and re-pointed at the current model on each
                    // pass rather than allocated anew.
                    if (viewModel != null) {
                        // read viewModel::onItemSelected
                        viewModelOnItemSelectedAndroidViewViewOnClickListener = (((mViewModelOnItemSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if (viewModel != null) {
                // read viewModel.iconColor
                viewModelIconColor = viewModel.getIconColor();
            }
        }
        // With a null model the listener, drawable and text are all set to null, clearing the row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bookTripButton.setOnClickListener(viewModelOnItemSelectedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the colour is read but
            // never applied; a null model gives colour 0.
            if (getBuildSdkInt() >= 21) {

                    this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIconColor));
            }
        }
    }


	// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel value;
        /**
         * Returns null for a null model so the result can go straight to setOnClickListener,
         * leaving the row without a handler.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands back
            // null otherwise.
            this.value.onItemSelected(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

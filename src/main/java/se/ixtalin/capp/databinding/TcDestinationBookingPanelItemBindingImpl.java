/*
 * Binds one destination item to a single text view that is also the layout root. The view shows
 * the item's destination text, is dimmed when the item is disabled, and passes clicks to the item.
 * Setting the view model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the item, and
 * applies the text, alpha and click listener to the view. One reusable OnClickListenerImpl holds
 * the current item, so no new listener is created on each pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.models.bookingpanel.destination.DestinationItem;

public class TcDestinationBookingPanelItemBindingImpl extends TcDestinationBookingPanelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnItemClickAndroidViewViewOnClickListener;

    public TcDestinationBookingPanelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root at index 0, because this layout has no
        // included layouts and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TcDestinationBookingPanelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so changes inside the item never
        // trigger a rebind; only setViewModel and invalidateAll do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (se.ixtalin.capp.widget.TcTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind even before any view model is set; with no item the view gets null
        // text, alpha 0.5 and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it replaces the initial all-ones value; 0x2 is
                // inside the 0x3 mask that executeBindings checks, so a full rebind follows.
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
        // Only variable id 79 is accepted, the same id that setViewModel announces; any other id
        // returns false and nothing is stored.
        if (79 == variableId) {
            setViewModel((DestinationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DestinationItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so the next pass rereads the text, the enabled state
            // and the listener from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next frame merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // records its bit for the next pass and the bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null item yields: not enabled, so alpha 0.5, with null text
        // and a null listener.
        boolean viewModelIsEnabled = false;
        float viewModelIsEnabledViewAndroidfAlphaFloat05f = 0f;
        se.ixtalin.capp.models.bookingpanel.destination.DestinationItem viewModel = mViewModel;
        java.lang.CharSequence viewModelDestination = null;
        android.view.View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused; setValue stores the
                // current item and returns the same object.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelIsEnabled = viewModel.isEnabled();
                    // read viewModel.destination
                    viewModelDestination = viewModel.getDestination();
                    // read viewModel::onItemClick
                    modelOnItemClickAndroidViewViewOnClickListener = (((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.enabled ? 1f : 0.5f
                viewModelIsEnabledViewAndroidfAlphaFloat05f = viewModelIsEnabled ? 1f : 0.5f;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha needs API 11, so below that level the disabled item is not dimmed,
            // while its text and click handling still bind.
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(viewModelIsEnabledViewAndroidfAlphaFloat05f);
            }
            // Passing null removes any listener left over from a previous item.
            this.mboundView0.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelDestination);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DestinationItem value;
        /**
         * Called on every bind pass, so the listener always forwards to the most recently bound
         * item.
         */
        public OnClickListenerImpl setValue(DestinationItem value) {
            this.value = value;
            // Returning null for a null item makes the binding clear the click listener, so
            // onClick only runs while a non-null item is stored.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to whichever item setValue last stored.
            this.value.onItemClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.enabled ? 1f : 0.5f
        flag 3 (0x8L): viewModel.enabled ? 1f : 0.5f
    flag mapping end*/
}

/*
 * Keeps the from-airport row in step with its view model. Setting the model, or a change
 * notification from it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes those flags under the lock and updates only the views the set bits cover. Bit 0x1 marks a
 * new model, 0x2 and 0x4 mark changes to fields 144 and 136, and 0x8 marks a full invalidate. The
 * checkbox follows airportSelected, the name follows airportName, and the name's text colour
 * follows enabled.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import se.ixtalin.capp.R;

public class TcWidgetFromBookingPanelItemBindingImpl extends TcWidgetFromBookingPanelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public TcWidgetFromBookingPanelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, which match the three casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetFromBookingPanelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, where setViewModel registers the model and which onFieldChange
        // maps back to onChangeViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        // The views have already been collected, so their layout tags are cleared.
        this.fromAirportRoot.setTag(null);
        this.fromAirportRowCheckbox.setTag(null);
        this.fromAirportRowName.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside every mask that executeBindings
                // tests, so all three views are rewritten.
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
        // 79 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel ViewModel) {
        // Moves the change registration from the old model to this one, so later notifications
        // arrive as localFieldId 0.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel ViewModel, int fieldId) {
        // A notification for all properties is treated like a newly set model and sets the same
        // bit, 0x1.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id returns false, so the notification causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewTextViewFromAirportRowNameAndroidColorTcDjuretColorBlackL1TcDjuretColorBlackL3 = 0;
        boolean viewModelAirportSelected = false;
        java.lang.String viewModelAirportName = null;
        boolean viewModelEnabled = false;
        se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel viewModel = mViewModel;

        // Example: the first pass runs with 0x8 and no model, so enabled stays false, the checkbox
        // is unchecked, the name text is null and the colour is tc_djuret_color_black_l3.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: a new model, a change on field 136, or a full
            // invalidate. Each of these re-reads enabled and picks l1 when it is true and l3
            // otherwise, including when the model is null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                        // read viewModel.enabled ? @color/tc_djuret_color_black_l1 : @color/tc_djuret_color_black_l3
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewTextViewFromAirportRowNameAndroidColorTcDjuretColorBlackL1TcDjuretColorBlackL3 = getColorFromResource(fromAirportRowName, viewModelEnabled ? R.color.tc_djuret_color_black_l1: R.color.tc_djuret_color_black_l3);
            }


                // Mask 0xb is bits 0x1, 0x2 and 0x8: a new model, a change on field 144, or a full
                // invalidate.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.airportSelected
                            viewModelAirportSelected = viewModel.isAirportSelected();
                        }
                }
                // Mask 0x9 holds neither field-change bit, so the name is re-read only for a new
                // model or a full invalidate.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.airportName
                            viewModelAirportName = viewModel.getAirportName();
                        }
                }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view is written only in a pass that also read its value.
        if ((dirtyFlags & 0xbL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fromAirportRowCheckbox, viewModelAirportSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromAirportRowName, viewModelAirportName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.fromAirportRowName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewTextViewFromAirportRowNameAndroidColorTcDjuretColorBlackL1TcDjuretColorBlackL3);
        }
    }
}

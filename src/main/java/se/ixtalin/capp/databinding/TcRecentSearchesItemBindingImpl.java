/*
 * Fills one recent-search row from a RecentSearchItemUiModel. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, reads all five values from the model together, and writes the four texts and the
 * three-days label's visibility. The model is not registered for observation, so its own changes
 * reach the views only through another setViewModel or invalidateAll call.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TcRecentSearchesItemBindingImpl extends TcRecentSearchesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without id slots, mapBindings finds all five views by their layout tags and fills a
        // five-slot array with the root at index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TcRecentSearchesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcRecentSearchesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes date, destination, duration and three-days in that order, so the
        // slots passed are 2, 1, 4 and 3; the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared; setRootTag then ties this binding to root, and
        // invalidateAll queues the first bind.
        this.mboundView0.setTag(null);
        this.tcDate.setTag(null);
        this.tcDestination.setTag(null);
        this.tcDuration.setTag(null);
        this.tcThreeDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; it falls inside the 0x3 mask, so every view is
                // rewritten.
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
        // Only id 79 is handled; other ids return false, and a value of another type fails the
        // cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel ViewModel) {
        // Replacing the model sets bit 0x1; no observer is registered on the model, which matches
        // the zero local fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification applies here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a setViewModel call during this pass sets its bit
            // again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String threeDaysLabelText = null;
        int viewModelThreeDaysLabelVisibility = 0;
        se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel viewModel = mViewModel;
        java.lang.String viewModelDestinationLabelText = null;
        java.lang.String viewModelDurationLabelText = null;
        java.lang.String viewModelDateLabelText = null;

        // Both defined bits lead to the same work here: all five values are read together, never
        // one at a time.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the texts stay null and the visibility stays 0, which is
            // View.VISIBLE, so the texts are emptied but the three-days label stays shown.
            if (viewModel != null) {
                // read viewModel.threeDaysLabelText
                threeDaysLabelText = viewModel.getThreeDaysLabelText();
                // read viewModel.threeDaysLabelVisibility()
                viewModelThreeDaysLabelVisibility = viewModel.threeDaysLabelVisibility();
                // read viewModel.destinationLabelText
                viewModelDestinationLabelText = viewModel.getDestinationLabelText();
                // read viewModel.durationLabelText
                viewModelDurationLabelText = viewModel.getDurationLabelText();
                // read viewModel.dateLabelText
                viewModelDateLabelText = viewModel.getDateLabelText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same values does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcDate, viewModelDateLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcDestination, viewModelDestinationLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcDuration, viewModelDurationLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcThreeDays, threeDaysLabelText);
            // The model's visibility value is passed through unchanged, after the label's text has
            // been set.
            this.tcThreeDays.setVisibility(viewModelThreeDaysLabelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

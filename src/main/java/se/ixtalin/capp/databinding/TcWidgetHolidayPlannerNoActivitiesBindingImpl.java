/*
 * Binds a HolidayNoActivitiesViewModel to a layout that has a root RelativeLayout and two
 * TcTextViews, using the Android data binding library. Both setViewModel and setVariable store the
 * model, register it for change notifications and set dirty bit 0x1. invalidateAll sets bit 0x2.
 * Either path requests a rebind, and executeBindings later reads and clears the bits under the
 * object lock, then pushes the model's texts, visibility and click handler into the views. One
 * OnClickListenerImpl is kept across rebinds and pointed at the current model, so taps on the
 * second text view reach onClearFiltersClick.
 */
package se.ixtalin.capp.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayNoActivitiesViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcWidgetHolidayPlannerNoActivitiesBindingImpl extends TcWidgetHolidayPlannerNoActivitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TcTextView mboundView2;
    /**
     * Created on the first pass with a non-null model and reused after that; later passes only
     * change the model it forwards to.
     */
    private OnClickListenerImpl mViewModelOnClearFiltersClickAndroidViewViewOnClickListener;

    public TcWidgetHolidayPlannerNoActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns three views: index 0 is the root, 1 the
        // no-activity text and 2 the clear-filter text, which the private constructor casts in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcWidgetHolidayPlannerNoActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which setViewModel uses to observe the view
        // model.
        super(bindingComponent, root, 1
            , (TcTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TcTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noActivityText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // movement method that is applied only on full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 mask in
                // executeBindings and also triggers the movement-method step.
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
        // Only variable id 79 is accepted; any other id returns false so the caller can see that
        // this layout has no such variable.
        if (79 == variableId) {
            setViewModel((HolidayNoActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HolidayNoActivitiesViewModel ViewModel) {
        // Puts the model in observed slot 0 so its notifications reach onFieldChange, replacing
        // whatever was observed there before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first; requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HolidayNoActivitiesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HolidayNoActivitiesViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and schedules nothing.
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
            // The bits are read and reset under the lock, so a change that arrives during binding
            // sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNoContentTextViewGetContextJavaLangStringViewModelGetClearFilterText = null;
        java.lang.CharSequence viewModelNoContentTextViewGetContextJavaLangStringViewModelNoContentText = null;
        int viewModelClearFilterVisibility = 0;
        HolidayNoActivitiesViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClearFiltersClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers a new model (0x1) and full invalidation (0x2). With a null model every
        // local keeps its default, so the views get null text, visibility 0 (View.VISIBLE) and no
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getNoContentText(context)
                    viewModelNoContentTextViewGetContextJavaLangStringViewModelNoContentText = viewModel.getNoContentText(getRoot().getContext());
                    // read viewModel.clearFilterVisibility and viewModel.clearFilterText
                    viewModelClearFilterVisibility = viewModel.getClearFilterVisibility();
                    viewModelNoContentTextViewGetContextJavaLangStringViewModelGetClearFilterText = viewModel.getClearFilterText();
            if(mViewModelOnClearFiltersClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClearFiltersClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
            // The same listener instance is pointed at the current model. Its return value is not
            // used, because the model is known to be non-null here.
            mViewModelOnClearFiltersClickAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelOnClearFiltersClickAndroidViewViewOnClickListener = mViewModelOnClearFiltersClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setText(viewModelNoContentTextViewGetContextJavaLangStringViewModelGetClearFilterText);
            this.mboundView2.setVisibility(viewModelClearFilterVisibility);
            this.mboundView2.setOnClickListener(viewModelOnClearFiltersClickAndroidViewViewOnClickListener);
            this.noActivityText.setText(viewModelNoContentTextViewGetContextJavaLangStringViewModelNoContentText);
        }
        // Example: the first pass after construction sees 0x2 and sets LinkMovementMethod, so
        // links in the no-activity text respond to taps. A later setViewModel sets only 0x1 and
        // skips this step, leaving the earlier movement method in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noActivityText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HolidayNoActivitiesViewModel value;
        public OnClickListenerImpl setValue(HolidayNoActivitiesViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result would set no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the model given in the latest setValue call.
            this.value.onClearFiltersClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

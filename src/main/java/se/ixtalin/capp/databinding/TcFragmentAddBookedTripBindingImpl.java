/*
 * Binds an AddBookedTripViewModel to a ScrollView layout that contains an included start-form
 * binding. The model reaches three places: the include's own setViewModel, the ScrollView's touch
 * listener, and a scroll direction applied through TcBindingAdapters.scroll. Dirty bits are 0x1
 * for an include change, 0x2 for a whole-model change, 0x4 for one model property and 0x8 for full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the include so that both refresh together.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentAddBookedTripBindingImpl extends TcFragmentAddBookedTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root ScrollView, 1 is the LinearLayout holding the
        // include, 2 is the include's binding, and 3 is the wallpaper. setIncludes places the
        // start-form layout inside view 1 at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"tc_include_add_booked_trip_start_form"},
            new int[] {2},
            new int[] {se.ixtalin.capp.R.layout.tc_include_add_booked_trip_start_form});
        sViewsWithIds = new android.util.SparseIntArray();
        // The wallpaper has no binding expression and is only collected by id into slot 3.
        sViewsWithIds.put(se.ixtalin.capp.R.id.wallpaper, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TcFragmentAddBookedTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcFragmentAddBookedTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes clInputForm and slot 1 observes the view model.
        super(bindingComponent, root, 2
            , (se.ixtalin.capp.databinding.TcIncludeAddBookedTripStartFormBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well makes its bindings reapply on the next pass.
        clInputForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty include still reports pending work.
        if (clInputForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the include's lifecycle-aware observation in step with this
        // binding.
        this.clInputForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClInputForm((se.ixtalin.capp.databinding.TcIncludeAddBookedTripStartFormBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClInputForm(se.ixtalin.capp.databinding.TcIncludeAddBookedTripStartFormBinding ClInputForm, int fieldId) {
        // 0x1 lies outside masks 0xa and 0xe, so this starts a pass that re-reads no model value
        // and only runs the include's bindings.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel ViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel viewModel = mViewModel;
        android.view.View.OnTouchListener viewModelTouchListener = null;
        java.lang.Integer viewModelScrollDirection = null;

        // 0xe is 0x8, 0x4 and 0x2, which are every bit that affects a model-derived value.
        if ((dirtyFlags & 0xeL) != 0) {


            // 0xa is 0x8 and 0x2, so the touch listener depends only on which model is set, not on
            // property 113.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTouchListener(scrollView)
                        viewModelTouchListener = viewModel.getTouchListener(scrollView);
                    }
            }

                    if (viewModel != null) {
                        // read viewModel.scrollDirection
                        viewModelScrollDirection = viewModel.getScrollDirection();
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.clInputForm.setViewModel(viewModel);
            this.scrollView.setOnTouchListener(viewModelTouchListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model leaves the direction null, and that null is still passed to the
            // adapter.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.scroll(this.scrollView, viewModelScrollDirection);
        }
        // This runs after the include received the model above, so the include binds the new model
        // in the same pass.
        executeBindingsOn(clInputForm);
    }
}

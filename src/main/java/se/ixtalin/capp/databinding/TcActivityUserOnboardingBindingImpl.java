/*
 * Binds the onboarding screen's pager, dot list and button to a UserOnboardingViewModel that is
 * itself observed in slot 0. Bit 0x1 marks a new or wholly changed view model, 0x2 a buttonText
 * change and 0x4 a full invalidation. setViewModel and onChangeViewModel set bits, and
 * executeBindings takes the mask and updates only the matching views. Button clicks go through
 * mCallback2 to _internalCallbackOnClick, which calls onSkipClicked on the current view model.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.generated.callback.OnClickListener;

public class TcActivityUserOnboardingBindingImpl extends TcActivityUserOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id map, mapBindings finds every view through its binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TcActivityUserOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcActivityUserOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the view model itself, which setViewModel registers as slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userOnboardingDots.setTag(null);
        this.userOnboardingSlideButton.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Runs after mCallback2 is assigned, so the first binding pass installs a non-null click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 and 0x7 masks and is tested alone, so every block runs on
                // the first pass.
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
        // Only id 79 is accepted, and its value is cast to UserOnboardingViewModel; any other id
        // returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel ViewModel) {
        // Observes the new view model in slot 0 and drops the observer on any previous one; a null
        // argument only unregisters.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, which rereads the adapters, page listener and text. Example: a
        // buttonText notification sets only 0x2, so in executeBindings the 0x5 block is skipped
        // and only the 0x7 text block runs.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // buttonText property
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.viewpager.widget.PagerAdapter viewModelSlidesAdapter = null;
        se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel ViewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelDotAdapter = null;

        // Adapters and the page listener are reread only for a new view model or a full
        // invalidation, not for buttonText changes.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.dotAdapter
                    viewModelDotAdapter = ViewModel.getDotAdapter();
                    // read ViewModel.pageChangeListener
                    viewModelPageChangeListener = ViewModel.getPageChangeListener();
                    // read ViewModel.slidesAdapter
                    viewModelSlidesAdapter = ViewModel.getSlidesAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.buttonText
                    viewModelButtonText = ViewModel.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.userOnboardingDots.setAdapter(viewModelDotAdapter);
            this.viewPager.setAdapter(viewModelSlidesAdapter);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.viewPager, viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback2 never changes, so it is set only on a full invalidation.
            this.userOnboardingSlideButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model this sets null text on the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOnboardingSlideButton, viewModelButtonText);
        }
    }
    // callback functions
    @SuppressWarnings("unused")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing. sourceId is not checked because mCallback2
        // is the only callback created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSkipClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.buttonText
    flag mapping end*/
}

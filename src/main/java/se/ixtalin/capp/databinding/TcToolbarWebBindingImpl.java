/*
 * Binds a web-screen toolbar layout to a WebViewToolbarViewModel, pushing its progress LiveData
 * into a ProgressBar, its screen-title LiveData into a TcTextView and its max value into the bar's
 * maximum. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose bits are set. Bit 0x1 tracks progress, 0x2 the title, 0x4 a new view model and 0x8 the
 * first or a forced full pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.ixtalin.capp.R;

public class TcToolbarWebBindingImpl extends TcToolbarWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are found by id rather than by tag, which puts the toolbar and logo
        // into array slots 3 and 4 of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(se.ixtalin.capp.R.id.logo, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TcToolbarWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root RelativeLayout, 1 the title, 2 the progress
        // bar, 3 the toolbar and 4 the logo, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TcToolbarWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, one for the progress LiveData and one for the
        // title LiveData; the indexes given to updateLiveDataRegistration must stay below it.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Bit 0x8 is in every mask in executeBindings, so the first pass sets progress, title and
        // max even with no view model, giving 0, null and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 79 returns false, so a caller can tell that the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.presentation.viewmodel.web.WebViewToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.presentation.viewmodel.web.WebViewToolbarViewModel ViewModel) {
        // Only the two LiveData fields are observed, not the view model itself, so a later change
        // to getMax() reaches the bar only through another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the slots used in executeBindings: 0 is progress and 1 is the
        // title.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelScreenTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only field id 0 counts as a change; returning true lets the base class schedule a
        // rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelScreenTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelScreenTitle = null;
        java.lang.CharSequence viewModelScreenTitleGetValue = null;
        se.ixtalin.capp.presentation.viewmodel.web.WebViewToolbarViewModel viewModel = mViewModel;
        int viewModelMax = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers the progress, view model and initial bits. For a progress-only
            // update, dirtyFlags is 0x1: 0x1&0xd is 1, so this block runs, while 0x1&0xe and
            // 0x1&0xc are 0, so title and max are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.getProgress() : null
                    viewModelProgress = (viewModel != null) ? viewModel.getProgress() : null;
                    // Re-registering moves the observer to the current view model's LiveData, or
                    // drops it when the view model is null.
                    updateLiveDataRegistration(0, viewModelProgress);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getProgress() : null.getValue())
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.getScreenTitle() : null
                    viewModelScreenTitle = (viewModel != null) ? viewModel.getScreenTitle() : null;
                    updateLiveDataRegistration(1, viewModelScreenTitle);
                    // read viewModel != null ? viewModel.getScreenTitle() : null.getValue()
                    viewModelScreenTitleGetValue = viewModelScreenTitle != null ? viewModelScreenTitle.getValue() : null;
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.getMax()
                    viewModelMax = viewModel != null ? viewModel.getMax() : 0;
            }
        }
        // The maximum is set before the progress adapter runs, so the bar already has its new
        // maximum when progress is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progress.setMax(viewModelMax);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setProgress(this.progress, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.toolbarTitle.setText(viewModelScreenTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.screenTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}

/*
 * Binds one onboarding dot: a FrameLayout holding an ImageView whose image comes from the view
 * model's dot resource. setViewModel and onChangeViewModel only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the same lock and pushes
 * the resource into the image. Bit 0x1 marks a new view model or a change of all its properties,
 * 0x2 a change of property 180, and 0x4 a full invalidation; executeBindings tests all three at
 * once with mask 0x7.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;

public class TcWidgetUserOnboardingDotBindingImpl extends TcWidgetUserOnboardingDotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout dotContainer;

    @NonNull
    private final android.widget.ImageView dotImage;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public TcWidgetUserOnboardingDotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns two views, index 0 the container and
        // index 1 the image, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TcWidgetUserOnboardingDotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The last argument, 1, reserves one observable slot, slot 0, which setViewModel registers
        // the view model into.
        super(bindingComponent, root, 1);
        this.dotContainer = (android.widget.FrameLayout) bindings[0];
        // Drops the tag the view carried from the layout, now that the view is held in a field.
        this.dotContainer.setTag(null);
        this.dotImage = (android.widget.ImageView) bindings[1];
        this.dotImage.setTag(null);
        setRootTag(root);
        // Forces a first bind so the image is set even if no view model is ever supplied; in that
        // case executeBindings passes resource 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; bit 0x4 alone passes the 0x7 test, since 0x4 & 0x7 = 4.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 79: id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel ViewModel) {
        // Moves the slot-0 observer to the new model, so later property changes of any earlier
        // model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change of the viewModel variable, id 79 as in setVariable, to observers of
        // this binding.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object; any other slot id returns false and causes
                // no rebind.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            // Property 180 gets its own bit, 0x2, which still passes the 0x7 mask; every other
            // property id falls through to false and leaves the image as it is.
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
            // Reading and clearing under one lock means a change that lands while views are being
            // set marks a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDotResourceGet = 0;
        se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel viewModel = mViewModel;

        // Any of the three bits triggers the read; with a null view model the resource stays 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dotResource
                    viewModelDotResourceGet = viewModel.getDotResource();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever the 0x7 mask matched, so a null view model still pushes 0 to the image
            // view.
            ImageViewBindingAdapter.setImageResource(this.dotImage, viewModelDotResourceGet);
        }
    }
}

/*
 * Fills the onboarding slide's image and two texts from its view model. setViewModel observes the
 * model as local field 0 and sets dirty bit 0x1, and a field-0 notification from the model sets
 * the same bit; invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock.
 * If either bit is set, it reads the image URL, loader, placeholder and fallback ids, body and
 * title, and pushes them into the three views. Without a model, the same setters receive nulls and
 * zeros.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentUserOnboardingSlideBindingImpl extends TcFragmentUserOnboardingSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TcFragmentUserOnboardingSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root RelativeLayout, 1 the image, 2 the title and
        // 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcFragmentUserOnboardingSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the view model is observed; the subtitle comes from
        // index 3 and the title from index 2, the reverse of the parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of all four views once they are mapped.
        this.mboundView0.setTag(null);
        this.onBoardingTextImage.setTag(null);
        this.userOnboardingSlideSubtitle.setTag(null);
        this.userOnboardingSlideTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty state so that the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1; the mask 0x3 still covers it.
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
        // Any id other than 79 is rejected with false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel ViewModel) {
        // Moves observation to this model, so its changes come back through onFieldChange as local
        // field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 79 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field-0 change on the model reruns every binding, because the single
                        // mask 0x3 covers the whole layout.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together lets changes made during binding mark the next
            // pass.
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        int viewModelPlaceholderImage = 0;
        java.lang.CharSequence viewModelGetTitle = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        android.content.Context getRootContext = null;
        int viewModelFallbackImage = 0;
        java.lang.String viewModelBody = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.placeholderImage
                    viewModelPlaceholderImage = viewModel.getPlaceholderImage();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                    // read viewModel.getTitle(getRoot().getContext())
                    getRootContext = getRoot().getContext();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                    // The title is the only value read through a method with an argument: getTitle
                    // takes the root view's Context fetched above, and it returns a CharSequence
                    // rather than a String.
                    viewModelGetTitle = viewModel.getTitle(getRootContext);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives no callback, and 0 for both drawable ids when there is no view model.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.onBoardingTextImage, viewModelImageUrl, viewModelImageLoader, viewModelPlaceholderImage, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOnboardingSlideSubtitle, viewModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOnboardingSlideTitle, viewModelGetTitle);
        }
    }
}

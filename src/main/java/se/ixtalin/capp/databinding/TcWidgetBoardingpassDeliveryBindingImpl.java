/*
 * Binds the current boarding-pass state of a WebViewOverlayViewModel onto a RelativeLayout root, a
 * rounded button, two text views, an image and a progress bar. The public constructor maps six
 * views by index and passes them to the superclass. setViewModel registers the model as observable
 * field 0, sets dirty bit 0x1 and requests a rebind, and onFieldChange sets the same bit when the
 * model reports a change. Later, executeBindings swaps the dirty flags to zero under the instance
 * lock; if bit 0x1 or 0x2 was set, it copies every state value onto the views.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetBoardingpassDeliveryBindingImpl extends TcWidgetBoardingpassDeliveryBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all six views by
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TcWidgetBoardingpassDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots, indices 0 to 5. The private constructor casts
        // these to the concrete view types, with index 0 as the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetBoardingpassDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; slot 0 is the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After mapping, each view's tag is cleared so the tag is free for other use; setRootTag
        // then links this binding to root.
        this.mboundView0.setTag(null);
        this.tcButton.setTag(null);
        this.tcDescr.setTag(null);
        this.tcImage.setTag(null);
        this.tcProgress.setTag(null);
        this.tcTitle.setTag(null);
        setRootTag(root);
        // Invalidating here forces the first executeBindings to write every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value collapses to 0x2,
                // which still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setViewModel or field change until the next executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted, the same id that setViewModel reports to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a variable of another type throws
        // ClassCastException at the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel ViewModel) {
        // Registering the model as local field 0 routes its property-change callbacks to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only local field, since the constructor declared a count of 1.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which schedules a rebind. A change
            // reported under any other field id returns false and leaves the views as they are.
            case 0: {
                synchronized(this) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are being written sets a fresh bit and schedules another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its state is null: null strings clear the
        // texts, a null listener removes the button's click handler, and 0 for each visibility
        // equals View.VISIBLE.
        java.lang.String viewModelCurrentBoardingPassStateButtonText = null;
        se.ixtalin.capp.viewmodels.webview.WebViewOverlayModel viewModelCurrentBoardingPassState = null;
        int viewModelCurrentBoardingPassStateProgressBarVisibility = 0;
        int viewModelCurrentBoardingPassStateImageResId = 0;
        se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel viewModel = mViewModel;
        int viewModelCurrentBoardingPassStateImageTintColor = 0;
        java.lang.String viewModelCurrentBoardingPassStateDescription = null;
        int viewModelCurrentBoardingPassStateImageBottomPadding = 0;
        int viewModelCurrentBoardingPassStateImageTopPadding = 0;
        java.lang.String viewModelCurrentBoardingPassStateTitle = null;
        android.view.View.OnClickListener viewModelGetOnButtonClickListener = null;
        int viewModelCurrentBoardingPassStateVisibility = 0;
        int viewModelCurrentBoardingPassStateButtonVisibility = 0;

        // The 0x3 mask covers both bits, so either a new view model or invalidateAll triggers a
        // full read. For example, flags 0x1 give 0x1 & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentBoardingPassState
                    viewModelCurrentBoardingPassState = viewModel.getCurrentBoardingPassState();
                    // read viewModel.getOnButtonClickListener()
                    viewModelGetOnButtonClickListener = viewModel.getOnButtonClickListener();
                }


                // A null state leaves every state value at its default, while a listener read from
                // a non-null model is still applied.
                if (viewModelCurrentBoardingPassState != null) {
                    // read viewModel.currentBoardingPassState.buttonText
                    viewModelCurrentBoardingPassStateButtonText = viewModelCurrentBoardingPassState.getButtonText();
                    // read viewModel.currentBoardingPassState.progressBarVisibility
                    viewModelCurrentBoardingPassStateProgressBarVisibility = viewModelCurrentBoardingPassState.getProgressBarVisibility();
                    // read viewModel.currentBoardingPassState.imageResId
                    viewModelCurrentBoardingPassStateImageResId = viewModelCurrentBoardingPassState.getImageResId();
                    // read viewModel.currentBoardingPassState.description
                    viewModelCurrentBoardingPassStateDescription = viewModelCurrentBoardingPassState.getDescription();
                    // read viewModel.currentBoardingPassState.imageTintColor
                    viewModelCurrentBoardingPassStateImageTintColor = viewModelCurrentBoardingPassState.getImageTintColor();
                    // read viewModel.currentBoardingPassState.title
                    viewModelCurrentBoardingPassStateTitle = viewModelCurrentBoardingPassState.getTitle();
                    // read viewModel.currentBoardingPassState.imageTopPadding
                    viewModelCurrentBoardingPassStateImageTopPadding = viewModelCurrentBoardingPassState.getImageTopPadding();
                    // read viewModel.currentBoardingPassState.visibility
                    viewModelCurrentBoardingPassStateVisibility = viewModelCurrentBoardingPassState.getVisibility();
                    // read viewModel.currentBoardingPassState.buttonVisibility
                    viewModelCurrentBoardingPassStateButtonVisibility = viewModelCurrentBoardingPassState.getButtonVisibility();
                    // read viewModel.currentBoardingPassState.imageBottomPadding
                    viewModelCurrentBoardingPassStateImageBottomPadding = viewModelCurrentBoardingPassState.getImageBottomPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's visibility comes from the state, so the whole widget can be hidden; with
            // no state it is 0 and the widget shows.
            this.mboundView0.setVisibility(viewModelCurrentBoardingPassStateVisibility);
            this.tcButton.setOnClickListener(viewModelGetOnButtonClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcButton, viewModelCurrentBoardingPassStateButtonText);
            this.tcButton.setVisibility(viewModelCurrentBoardingPassStateButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcDescr, viewModelCurrentBoardingPassStateDescription);
            // The image resource and its tint go through one app adapter call, and the top and
            // bottom paddings through another; with no state all four values are 0.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageViewResource(this.tcImage, viewModelCurrentBoardingPassStateImageResId, viewModelCurrentBoardingPassStateImageTintColor);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setImageViewPaddings(this.tcImage, viewModelCurrentBoardingPassStateImageTopPadding, viewModelCurrentBoardingPassStateImageBottomPadding);
            this.tcProgress.setVisibility(viewModelCurrentBoardingPassStateProgressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcTitle, viewModelCurrentBoardingPassStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

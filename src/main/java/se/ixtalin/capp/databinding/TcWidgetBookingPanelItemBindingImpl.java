/*
 * Binds a booking panel item layout to a BaseBookingPanelItemViewModel: an icon, a title, value
 * text and an info message inside a clickable ConstraintLayout held in a shimmer container. A
 * three-bit dirty mask records what changed. Bit 0x1 is set when the view model's shimmer
 * ObservableField fires, 0x2 when setViewModel is called, and 0x4 when invalidateAll runs. Setters
 * and change callbacks only set bits and request a rebind; executeBindings later takes and clears
 * the mask under the lock, reads the view model and pushes the values to the views. Only the
 * shimmer field is observed, so other view model values reach the views only through setViewModel
 * or invalidateAll.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.animation.AnimationState;

public class TcWidgetBookingPanelItemBindingImpl extends TcWidgetBookingPanelItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every bound view through its binding markers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; it is
     * read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * A single cached listener, created on the first pass that has a non-null view model and
     * pointed at each later view model through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcShimmerLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public TcWidgetBookingPanelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array indexed by binding position; slots 6, 5, 4 and 3
        // become the base class's icon, infoMessage, text and title fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcWidgetBookingPanelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses as slot 0 for the shimmer
        // ObservableField.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.ResizableImageView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        // The markers that mapBindings read are cleared once each view has been captured into a
        // field.
        this.icon.setTag(null);
        this.infoMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcShimmerLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // With the full-refresh bit set, the first executeBindings writes every view even before a
        // view model is set; with a null view model that means resource 0, null text and null
        // backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x4 already satisfies both masks tested in
                // executeBindings, 0x6 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as unbound work, including the shimmer-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id this binding accepts; for any other id the view model is left
        // untouched and false is returned.
        if (79 == variableId) {
            // The cast throws ClassCastException if the object is not a
            // BaseBookingPanelItemViewModel.
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel ViewModel) {
        // Unlike the shimmer field, the view model itself is not registered as an observable, so
        // its property changes do not trigger a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that variable 79 changed before the rebind runs.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; it holds whichever shimmer field the last
        // executeBindings registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShimmerAnimationState((ObservableField<AnimationState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShimmerAnimationState(ObservableField<AnimationState> ViewModelShimmerAnimationState, int fieldId) {
        // Field id 0 means the ObservableField's value changed. Returning true makes the base
        // class schedule a rebind, and any other id is ignored.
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
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // this pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconTint = 0;
        se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelTextItemBackground = null;
        java.lang.String viewModelInfoMessage = null;
        int viewModelIcon = 0;
        int viewModelInfoMessageTextColor = 0;
        se.ixtalin.capp.animation.AnimationState viewModelShimmerAnimationStateGet = null;
        java.lang.String viewModelValue = null;
        android.graphics.drawable.Drawable viewModelTitleItemBackground = null;
        int viewModelValueVisibility = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListenerValue = null;
        int viewModelInfoMessageVisibility = 0;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<se.ixtalin.capp.animation.AnimationState> viewModelShimmerAnimationState = null;

        // 0x7 covers every bit, so this block runs whenever anything is dirty; a pass with no bits
        // writes nothing.
        if ((dirtyFlags & 0x7L) != 0) {


            // Worked case: a shimmer-only change leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so
            // these reads and the view writes below are skipped while the shimmer block still
            // runs.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconTint
                        viewModelIconTint = viewModel.getIconTint();
                        // read viewModel.textItemBackground
                        viewModelTextItemBackground = viewModel.getTextItemBackground();
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                        // read viewModel.infoMessage
                        viewModelInfoMessage = viewModel.getInfoMessage();
                        // read viewModel.infoMessageTextColor
                        viewModelInfoMessageTextColor = viewModel.getInfoMessageTextColor();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.titleItemBackground
                        viewModelTitleItemBackground = viewModel.getTitleItemBackground();
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                        // read viewModel.valueVisibility
                        viewModelValueVisibility = viewModel.getValueVisibility();
                        // read viewModel.infoMessageVisibility
                        viewModelInfoMessageVisibility = viewModel.getInfoMessageVisibility();

                        // read viewModel::onClick
                        if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null only for a null view model, which cannot reach
                        // this line, so the cached listener comes back.
                        viewModelOnClickAndroidViewViewOnClickListenerValue = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // This uses the same mask as the outer test, so the shimmer field is read again on
            // every pass.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shimmerAnimationState
                        viewModelShimmerAnimationState = viewModel.getShimmerAnimationState();
                    }
                // Moves slot 0's observer to the field just read. When the view model or its field
                // is null, the slot is left observing nothing.
                updateRegistration(0, viewModelShimmerAnimationState);


                    if (viewModelShimmerAnimationState != null) {
                        // read viewModel.shimmerAnimationState.get()
                        viewModelShimmerAnimationStateGet = viewModelShimmerAnimationState.get();
                    }
            }
        }
        // These writes also run with a null view model, passing 0 (View.VISIBLE) for the
        // visibilities and null for the texts, backgrounds and listener.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageResource(this.icon, viewModelIcon);
            ImageViewBindingAdapter.setColorTint(this.icon, viewModelIconTint, false);
            // infoMessage and text share the text item background, while title gets its own.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.infoMessage, viewModelTextItemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMessage, viewModelInfoMessage);
            this.infoMessage.setVisibility(viewModelInfoMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelValue);
            this.text.setVisibility(viewModelValueVisibility);

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTextColor(this.infoMessage, viewModelInfoMessageTextColor);
            // A null listener clears the click handler on the item container.
            this.mboundView2.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.text, viewModelTextItemBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, viewModelTitleItemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any dirty bit and passes a null state through when no shimmer field or
            // value exists.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.shimmerAnimation(this.mboundView1, (se.ixtalin.capp.animation.AnimationState) viewModelShimmerAnimationStateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings hand setOnClickListener a
            // null listener instead of one tied to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded to the view model given by the latest setValue.
            this.value.onClick(arg0); 
        }
    }
}

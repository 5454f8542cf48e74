/*
 * Binds a PersonalizedPromotionSimplePushItem to a row made of a root RelativeLayout, a small
 * title, three headers and a rounded button, writing texts, visibilities, a background color and
 * two click listeners. Setting the view model, or a whole-object change it reports through
 * observer slot 0, raises bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2. requestRebind
 * then leads to executeBindings, which takes and clears those bits under the lock. executeBindings
 * reads all values from the view model first and writes the views afterwards, adding bit 0x4 or
 * 0x8 to its local copy of the flags to decide whether the background color is read. The two click
 * listeners are cached objects that are reused across binds and re-pointed at the current view
 * model.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSimplePushItem;

public class TcPersonalizedPromotionSimplePushItemBindingImpl extends TcPersonalizedPromotionSimplePushItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The header container has an id but no bound value, so it is listed here to place it at
        // index 6 of the bindings array; indices 0 to 5 hold the root and the views that have
        // expressions.
        sViewsWithIds.put(R.id.simple_push_header_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl1 mViewModelOnButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnElementClickedAndroidViewViewOnClickListener;

    public TcPersonalizedPromotionSimplePushItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 views: 0 is the root, 1 the small title, 2 to 4 headers one to
        // three, 5 the button and 6 the header container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionSimplePushItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simplePushButton.setTag(null);
        this.simplePushHeader1.setTag(null);
        this.simplePushHeader2.setTag(null);
        this.simplePushHeader3.setTag(null);
        this.simplePushSmallTitle.setTag(null);
        setRootTag(root);
        // Runs the first bind; it replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 79 is the binding id of the viewModel variable
        if (79 == variableId) {
            // An object of the wrong type for id 79 fails this cast with a ClassCastException.
            setViewModel((PersonalizedPromotionSimplePushItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalizedPromotionSimplePushItem ViewModel) {
        // Moves slot 0's observer to the new view model; when the model is null, slot 0 is left
        // unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property, id 79, before the rebind is
        // requested.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PersonalizedPromotionSimplePushItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalizedPromotionSimplePushItem ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a change made during binding
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalizedPromotionSimplePushItem viewModel = mViewModel;
        int viewModelBackgroundColor = 0;
        int viewModelGetHeaderOneVisibility = 0;
        OnClickListenerImpl viewModelOnElementClickedAndroidViewViewOnClickListener = null;
        int viewModelGetHeaderThreeVisibility = 0;
        boolean viewModelHasBackgroundColor = false;
        java.lang.String viewModelGetHeaderThree = null;
        java.lang.String viewModelGetHeaderTwo = null;
        java.lang.String viewModelGetButtonText = null;
        java.lang.String viewModelGetHeaderSmall = null;
        OnClickListenerImpl1 viewModelOnButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelGetHeaderTwoVisibility = 0;
        java.lang.String viewModelGetHeaderOne = null;
        int viewModelGetHeaderSmallVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its default: texts and both listeners
                // stay null, each visibility stays 0 (View.VISIBLE), and hasBackgroundColor stays
                // false.
                if (viewModel != null) {
                    // read viewModel.headerOneVisibility
                    viewModelGetHeaderOneVisibility = viewModel.getHeaderOneVisibility();
                    // read viewModel::onElementClicked
                    viewModelOnElementClickedAndroidViewViewOnClickListener = (((mViewModelOnElementClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnElementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnElementClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.headerThreeVisibility
                    viewModelGetHeaderThreeVisibility = viewModel.getHeaderThreeVisibility();
                    // read viewModel.hasBackgroundColor()
                    viewModelHasBackgroundColor = viewModel.hasBackgroundColor();
                    // read viewModel.headerThree
                    viewModelGetHeaderThree = viewModel.getHeaderThree();
                    // read viewModel.headerTwo
                    viewModelGetHeaderTwo = viewModel.getHeaderTwo();
                    // read viewModel.buttonText
                    viewModelGetButtonText = viewModel.getButtonText();
                    // read viewModel.headerSmall
                    viewModelGetHeaderSmall = viewModel.getHeaderSmall();
                    // read viewModel::onButtonClicked
                    viewModelOnButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.headerTwoVisibility
                    viewModelGetHeaderTwoVisibility = viewModel.getHeaderTwoVisibility();
                    // read viewModel.headerOne
                    viewModelGetHeaderOne = viewModel.getHeaderOne();
                    // read viewModel.headerSmallVisibility
                    viewModelGetHeaderSmallVisibility = viewModel.getHeaderSmallVisibility();
                }
            // Chooses which background bit to add: 0x8 when the model reports a background color,
            // and 0x4 otherwise, including for a null model. These bits exist only in the local
            // copy and are never stored in mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasBackgroundColor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


        }
        // The color is read only under 0x8. For example, hasBackgroundColor true with color
        // 0xFF112233 sets 0x8 and passes that value on, while false leaves the color at 0.
        if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
            // read viewModel.backgroundColor
            viewModelBackgroundColor = viewModel.getBackgroundColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A color of 0 gives a ColorDrawable with zero alpha, so the root is transparent when
            // no background color is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable((viewModelHasBackgroundColor) ? viewModelBackgroundColor : 0));
            // Both listeners are null when the view model is null, which removes any earlier click
            // handlers from the root and the button.
            this.rootLayout.setOnClickListener(viewModelOnElementClickedAndroidViewViewOnClickListener);
            this.simplePushButton.setOnClickListener(viewModelOnButtonClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simplePushButton, viewModelGetButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simplePushHeader1, viewModelGetHeaderOne);
            // Each header's text and visibility come from separate getters, so a header that has
            // text can still be hidden.
            this.simplePushHeader1.setVisibility(viewModelGetHeaderOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simplePushHeader2, viewModelGetHeaderTwo);
            this.simplePushHeader2.setVisibility(viewModelGetHeaderTwoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simplePushHeader3, viewModelGetHeaderThree);
            this.simplePushHeader3.setVisibility(viewModelGetHeaderThreeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simplePushSmallTitle, viewModelGetHeaderSmall);
            this.simplePushSmallTitle.setVisibility(viewModelGetHeaderSmallVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalizedPromotionSimplePushItem value;
        /**
         * Returns null for a null model, so the caller installs no listener instead of one whose
         * onClick would have no model to call.
         */
        public OnClickListenerImpl1 setValue(PersonalizedPromotionSimplePushItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the view model stored by the last setValue.
            this.value.onButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalizedPromotionSimplePushItem value;
        public OnClickListenerImpl setValue(PersonalizedPromotionSimplePushItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Works like the button listener but calls onElementClicked; this one is attached to
            // the root layout.
            this.value.onElementClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.hasBackgroundColor()
        flag 3 (0x8L): viewModel.hasBackgroundColor()
    flag mapping end*/
}

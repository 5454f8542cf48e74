/*
 * Binds a RateAppAbstractViewModel to the feedback dialog: a title, a subtitle and three buttons
 * whose labels and click handlers come from the model. setViewModel registers the model for
 * notifications and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads and
 * clears the bits under the lock and then copies the model's strings and listeners into the views.
 * The first, second and third button roles map to the yes, no and not-now buttons. Each role has
 * its own listener class, created once and pointed at the current model on every pass.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.viewmodels.feedback.RateAppAbstractViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcWidgetRateAppFeedbackDialogBindingImpl extends TcWidgetRateAppFeedbackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnFirstButtonPressedAndroidViewViewOnClickListener;
    /**
     * Kept across passes like the first-button listener; forwards taps to onSecondButtonPressed.
     */
    private OnClickListenerImpl1 mViewModelOnSecondButtonPressedAndroidViewViewOnClickListener;
    /**
     * Kept across passes; forwards taps to onThirdButtonPressed.
     */
    private OnClickListenerImpl2 mViewModelOnThirdButtonPressedAndroidViewViewOnClickListener;

    public TcWidgetRateAppFeedbackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns six views: 0 is the root LinearLayout, 1 the title, 2 the subtitle, 3 yes, 4 no
        // and 5 not now. The private constructor reorders them to match the base constructor's
        // parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetRateAppFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TcTextView) bindings[2]
            , (TcTextView) bindings[1]
            , (Button) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcRateAppLoveAppNo.setTag(null);
        this.tcRateAppLoveAppNotNow.setTag(null);
        this.tcRateAppLoveAppSubtitle.setTag(null);
        this.tcRateAppLoveAppTitle.setTag(null);
        this.tcRateAppLoveAppYes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes the 0x3 mask and makes the
                // first pass fill every view.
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
        // Only variable id 79 is accepted; any other id returns false.
        if (79 == variableId) {
            setViewModel((RateAppAbstractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RateAppAbstractViewModel ViewModel) {
        // Puts the model in observed slot 0 so its notifications reach onFieldChange, replacing
        // the previous model there.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first; requestRebind then schedules executeBindings
        // instead of binding now.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RateAppAbstractViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RateAppAbstractViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other ids return false, so the dialog is not
        // rebound for them.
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
            // The bits are read and reset under the lock, so a change that arrives mid-bind sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondButtonText = null;
        android.view.View.OnClickListener viewModelOnSecondButtonPressedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelThirdButtonText = null;
        java.lang.String viewModelText = null;
        RateAppAbstractViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFirstButtonText = null;
        android.view.View.OnClickListener viewModelOnThirdButtonPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFirstButtonPressedAndroidViewViewOnClickListener = null;

        // Either bit, a new model (0x1) or full invalidation (0x2), refreshes every view, because
        // each one depends only on the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with a null model, all five strings stay null and all three listeners
                // stay null, so the buttons lose their labels and their click handlers.
                if (viewModel != null) {
                    // read viewModel.secondButtonText
                    viewModelSecondButtonText = viewModel.getSecondButtonText();
                    // read viewModel.thirdButtonText
                    viewModelThirdButtonText = viewModel.getThirdButtonText();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.firstButtonText
                    viewModelFirstButtonText = viewModel.getFirstButtonText();
            // Each listener is created lazily and reused, and only its target model changes
            // between passes; the return value of setValue is not used.
            if(mViewModelOnSecondButtonPressedAndroidViewViewOnClickListener == null) {
                    mViewModelOnSecondButtonPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
            mViewModelOnSecondButtonPressedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelOnSecondButtonPressedAndroidViewViewOnClickListener = mViewModelOnSecondButtonPressedAndroidViewViewOnClickListener;
            if(mViewModelOnThirdButtonPressedAndroidViewViewOnClickListener == null) {
                    mViewModelOnThirdButtonPressedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
            mViewModelOnThirdButtonPressedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelOnThirdButtonPressedAndroidViewViewOnClickListener = mViewModelOnThirdButtonPressedAndroidViewViewOnClickListener;
            if(mViewModelOnFirstButtonPressedAndroidViewViewOnClickListener == null) {
                    mViewModelOnFirstButtonPressedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
            mViewModelOnFirstButtonPressedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelOnFirstButtonPressedAndroidViewViewOnClickListener = mViewModelOnFirstButtonPressedAndroidViewViewOnClickListener;
                }
        }
        // The first button's text and handler go to tcRateAppLoveAppYes, the second's to
        // tcRateAppLoveAppNo and the third's to tcRateAppLoveAppNotNow; the model's text fills the
        // subtitle.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tcRateAppLoveAppNo, viewModelSecondButtonText);
            this.tcRateAppLoveAppNo.setOnClickListener(viewModelOnSecondButtonPressedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tcRateAppLoveAppNotNow, viewModelThirdButtonText);
            this.tcRateAppLoveAppNotNow.setOnClickListener(viewModelOnThirdButtonPressedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tcRateAppLoveAppSubtitle, viewModelText);
            TextViewBindingAdapter.setText(this.tcRateAppLoveAppTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.tcRateAppLoveAppYes, viewModelFirstButtonText);
            this.tcRateAppLoveAppYes.setOnClickListener(viewModelOnFirstButtonPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RateAppAbstractViewModel value;
        public OnClickListenerImpl setValue(RateAppAbstractViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result would set no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the model given in the latest setValue call.
            this.value.onFirstButtonPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RateAppAbstractViewModel value;
        public OnClickListenerImpl1 setValue(RateAppAbstractViewModel value) {
            this.value = value;
            // Returns null for a null model, matching the first listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the current model's second-button handler.
            this.value.onSecondButtonPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RateAppAbstractViewModel value;
        public OnClickListenerImpl2 setValue(RateAppAbstractViewModel value) {
            this.value = value;
            // Returns null for a null model, matching the other listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the current model's third-button handler.
            this.value.onThirdButtonPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

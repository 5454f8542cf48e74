/*
 * Keeps a guest counter row's title, value title, count text and plus and minus button tints in
 * step with a CounterRoomViewModel, and sends the two button clicks back to it. setViewModel and
 * property notices from the observed view model set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, reads only the getters whose
 * bits are set and applies the results. The minus and plus clicks share one callback method and
 * are told apart by the source id each listener carries.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetGuestsCounterBindingImpl extends TcWidgetGuestsCounterBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new or wholly changed view model, 0x2, 0x4 and 0x8 each mark one property,
     * and 0x10 marks a full rebind. The value stays -1 until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public TcWidgetGuestsCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 6 views: slot 0 is the root ConstraintLayout, then title 1, minus 2,
        // count 3, valueTitle 4 and plus 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetGuestsCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            );
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus.setTag(null);
        this.plus.setTag(null);
        this.title.setTag(null);
        this.valueTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        mCallback19 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist, because only a pass with 0x10 set attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 79 is the view model's variable id; any other id changes nothing and returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel ViewModel) {
        // Observes the new view model in slot 0, so its property notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so a new view model refreshes all
            // model-driven views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel ViewModel, int fieldId) {
        // Field id 0 stands for all properties at once and is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel viewModel = mViewModel;
        int valueTitleVisibility = 0;
        java.lang.String valueTitleViewModelValueTitle = null;
        int plusAndroidTintViewModelPlusTintColor = 0;
        int minusAndroidTintViewModelMinusTintColor = 0;
        java.lang.String textViewAndroidTextViewModelActualCount = null;
        java.lang.String titleViewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                    // With a null view model the locals keep their defaults. Visibility 0 equals
                    // View.VISIBLE, so valueTitle stays shown with null text, and both tints
                    // receive 0.
                    if (viewModel != null) {
                        // read viewModel.getValueTitleVisibility()
                        valueTitleVisibility = viewModel.getValueTitleVisibility();
                        // read viewModel.getValueTitle()
                        valueTitleViewModelValueTitle = viewModel.getValueTitle();
                        // read viewModel.getTitle()
                        titleViewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPlusTintColor()
                        plusAndroidTintViewModelPlusTintColor = viewModel.getPlusTintColor();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getMinusTintColor()
                        minusAndroidTintViewModelMinusTintColor = viewModel.getMinusTintColor();
                    }
            }
            // Example: a notice for property 130 sets 0x4. Since 0x4 & 0x15 is nonzero, only
            // getActualCount is read and only the count text is reset, while the 0x13, 0x19 and
            // 0x11 tests fail.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getActualCount()
                        textViewAndroidTextViewModelActualCount = viewModel.getActualCount();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, textViewAndroidTextViewModelActualCount);
        }
        // Click listeners are attached only on a full rebind, so they are set once after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.minus.setOnClickListener(mCallback18);
            this.plus.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Each tint is pushed only when its own bit, 0x1 or 0x10 is set, so changing one tint
            // leaves the other button untouched.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageViewTint(this.minus, minusAndroidTintViewModelMinusTintColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageViewTint(this.plus, plusAndroidTintViewModelPlusTintColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTitle, valueTitleViewModelValueTitle);
            this.valueTitle.setVisibility(valueTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null test and the call see the same
        // object. Clicks with no bound view model are dropped, and any source id other than 1 or 2
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMinusClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlusClicked();
                }
                break;
            }
        }
    }
}

/*
 * Binds the gallery footer to a GalleryViewModel. It drives a page-indicator text; a checkbox with
 * its label, enabled state and checked state; and an indicator container that appears only when
 * the main image can be selected. Property changes and setViewModel OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, reads only the
 * view-model properties whose masks match and updates the matching views. Checkbox toggles and
 * taps on its container reach the view model through two listener objects that share this class as
 * their callback target.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetGalleryViewFooterBindingImpl extends TcWidgetGalleryViewFooterBinding implements se.ixtalin.capp.generated.callback.OnCheckedChangeListener.Listener, se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout indicatorContainer;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkboxCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener checkboxContainerClickListener;

    public TcWidgetGalleryViewFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 page indicator, 2 indicator container, 3 checkbox container, 4
        // checkbox and 5 checkbox label, as unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetGalleryViewFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable is watched: the view model, at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.checkboxContainer.setTag(null);
        this.checkboxLabel.setTag(null);
        this.galleryIndicator.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorContainer = (android.widget.FrameLayout) bindings[2];
        this.indicatorContainer.setTag(null);
        setRootTag(root);
        // listeners
        checkboxCheckedListener = new se.ixtalin.capp.generated.callback.OnCheckedChangeListener(this, 2);
        checkboxContainerClickListener = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone drives a full rebind. It is part of every mask in executeBindings
                // and is the only bit that attaches the two listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits are checked.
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
        // Uses the same variable id 79 as the gallery binding, which hands its view model to this
        // footer through setViewModel.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.gallery.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel) {
        // Swaps the watched object at local field 0, so later property changes of the new view
        // model reach onChangeViewModel.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.gallery.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole view model through 0x1. Ids 189, 174, 117, 199 and 182 raise the
        // bits for page indicator, main-image-selectable, main-image-checked, online and checkbox
        // label, in the order of the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMainImageSelectable = false;
        java.lang.String viewModelCheckboxLabel = null;
        java.lang.String viewModelPageIndicator = null;
        boolean viewModelIsOnline = false;
        boolean viewModelIsMainImageChecked = false;
        int viewModelIsMainImageSelectableViewVISIBLEViewGONE = 0;
        boolean viewModelIsMainImageSelectableViewBooleanTrueViewBooleanFalse = false;
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 through 6. Each per-property mask below combines that property's bit
        // with 0x1 (new view model) and 0x40 (full rebind); for example 0x45 is 0x40, 0x4 and 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x45L) != 0)) {

                    // read viewModel.isMainImageSelectable
                    viewModelIsMainImageSelectable = (((viewModel) != (null)) && (viewModel.isMainImageSelectable()));
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelIsMainImageSelectable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !viewModel.isMainImageSelectable
                viewModelIsMainImageSelectableViewBooleanTrueViewBooleanFalse = !viewModelIsMainImageSelectable;
                // read viewModel.isMainImageSelectable ? View.VISIBLE : View.GONE
                viewModelIsMainImageSelectableViewVISIBLEViewGONE = ((viewModelIsMainImageSelectable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x49L) != 0)) {



                    // With a null view model, checked, online, page indicator and label stay
                    // false, false, null and null, and are bound that way.
                    if (viewModel != null) {
                        // read viewModel.isMainImageChecked
                        viewModelIsMainImageChecked = viewModel.isMainImageChecked();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.pageIndicator
                        viewModelPageIndicator = viewModel.getPageIndicator();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.checkboxLabel
                        viewModelCheckboxLabel = viewModel.getCheckboxLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsMainImageChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.checkbox.setEnabled(viewModelIsOnline);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind. The null InverseBindingListener means toggles go
            // only to checkboxCheckedListener, with no two-way write back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)checkboxCheckedListener, (androidx.databinding.InverseBindingListener)null);
            this.checkboxContainer.setOnClickListener(checkboxContainerClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxLabel, viewModelCheckboxLabel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryIndicator, viewModelPageIndicator);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Both alignment rules get opposite values of the same flag, so the indicator is
            // either left-aligned or centred, never both.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setAlignParentLeft(this.galleryIndicator, viewModelIsMainImageSelectable);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCenterHorizontal(this.galleryIndicator, viewModelIsMainImageSelectableViewBooleanTrueViewBooleanFalse);
            this.indicatorContainer.setVisibility(viewModelIsMainImageSelectableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local; a null view model drops the event.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the new checked state; the CompoundButton argument and the source id are not
            // used.
            viewModel.onCheckedChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same single read of mViewModel as the checked callback; a tap on the container with no
        // view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckBoxContainerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.pageIndicator
        flag 2 (0x4L): viewModel.mainImageSelectable
        flag 3 (0x8L): viewModel.mainImageChecked
        flag 4 (0x10L): viewModel.online
        flag 5 (0x20L): viewModel.checkboxLabel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isMainImageSelectable (false branch)
        flag 8 (0x100L): viewModel.isMainImageSelectable (true branch)
    flag mapping end*/
}

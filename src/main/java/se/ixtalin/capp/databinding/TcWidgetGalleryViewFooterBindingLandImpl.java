/*
 * Keeps the landscape gallery footer's views in step with a GalleryViewModel and passes the
 * footer's checkbox and container events back to it. setViewModel and property notices from the
 * observed view model set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock. It then re-reads only the getters whose bits are
 * set and pushes the results into the checkbox, its container, its label and the page indicator.
 * Toggle and click events come back through the two listener objects into the callback methods,
 * which call whichever view model is bound at that moment.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcWidgetGalleryViewFooterBindingLandImpl extends TcWidgetGalleryViewFooterBinding implements se.ixtalin.capp.generated.callback.OnCheckedChangeListener.Listener, se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x40. Bit 0x1 marks a new or wholly changed view model, bits 0x2
     * to 0x20 each mark one property, and 0x40 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public TcWidgetGalleryViewFooterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 5 views. Slot 0 is the root RelativeLayout, and slots 1 to 4 are
        // galleryIndicator, checkboxContainer, checkbox and checkboxLabel, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcWidgetGalleryViewFooterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model, which
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.checkboxContainer.setTag(null);
        this.checkboxLabel.setTag(null);
        this.galleryIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new se.ixtalin.capp.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback37 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Must run after both listeners exist, because the 0x40 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 lies in every mask that executeBindings
                // tests, so this one bit forces every getter to be read and every view to be set.
                mDirtyFlags = 0x40L;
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
            setViewModel((se.ixtalin.capp.viewmodels.gallery.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so its later property notices reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every property mask, so a new view model refreshes every model-driven
            // view. It does not re-attach the listeners, which needs 0x40.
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
    // fieldId values are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel, int fieldId) {
        // Field id 0 stands for all properties at once, so it marks 0x1 just as a new view model
        // does.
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
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        java.lang.String pageIndicator = null;
        boolean mainImageSelectable = false;
        boolean galleryIndicatorAlignParentLeftViewModelBooleanTrueViewMalignParentEndBooleanFalse = false;
        int galleryIndicatorAndroidVisibilityViewModelBooleanTrue8View0 = 0;
        boolean mainImageChecked = false;
        boolean online = false;
        java.lang.String checkboxLabel = null;
        boolean galleryIndicatorCenterHorizontalViewModelBooleanFalseViewModelBooleanTrueCenterHorizontalBoolean = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a notice for property 174 sets 0x4. Since 0x4 & 0x45 is nonzero,
            // selectability is re-read here, while the 0x49, 0x51, 0x43 and 0x61 tests fail and
            // those views keep their values.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMainImageSelectable()
                        mainImageSelectable = viewModel.isMainImageSelectable();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(mainImageSelectable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.isMainImageSelectable()
                    galleryIndicatorCenterHorizontalViewModelBooleanFalseViewModelBooleanTrueCenterHorizontalBoolean = !mainImageSelectable;
                // read viewModel.isMainImageSelectable() ? View.VISIBLE : View.GONE
                galleryIndicatorAndroidVisibilityViewModelBooleanTrue8View0 = ((mainImageSelectable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isMainImageSelectable()
                galleryIndicatorAlignParentLeftViewModelBooleanTrueViewMalignParentEndBooleanFalse = mainImageSelectable;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMainImageChecked()
                        mainImageChecked = viewModel.isMainImageChecked();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOnline()
                        online = viewModel.isOnline();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPageIndicator()
                        pageIndicator = viewModel.getPageIndicator();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCheckboxLabel()
                        checkboxLabel = viewModel.getCheckboxLabel();
                    }
            }
        }
        // With a null view model the locals keep their defaults, so the checkbox ends up unchecked
        // and disabled and both texts are set to null.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, mainImageChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.checkbox.setEnabled(online);
        }
        // Listeners are attached only on a full rebind. Nothing shown here removes them between
        // passes.
        if ((dirtyFlags & 0x40L) != 0) {

            // The null InverseBindingListener means no two-way write-back; toggles reach the view
            // model only through mCallback38.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, mCallback38, (androidx.databinding.InverseBindingListener)null);
            this.checkboxContainer.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // One selectability value drives three settings. It makes the container VISIBLE or
            // GONE, is passed as the align-left flag, and its negation is passed as the centre
            // flag. A null view model therefore hides the container and centres the indicator.
            this.checkboxContainer.setVisibility(galleryIndicatorAndroidVisibilityViewModelBooleanTrue8View0);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setAlignParentLeft(this.galleryIndicator, galleryIndicatorAlignParentLeftViewModelBooleanTrueViewMalignParentEndBooleanFalse);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCenterHorizontal(this.galleryIndicator, galleryIndicatorCenterHorizontalViewModelBooleanFalseViewModelBooleanTrueCenterHorizontalBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxLabel, checkboxLabel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryIndicator, pageIndicator);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;



        // Reads mViewModel once into a local, so the null test and the call see the same object
        // even if setViewModel runs in between. A toggle with no view model is dropped, and only
        // the new checked state is passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCheckedChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;



        // Container clicks go to onCheckBoxContainerClicked under the same single-read null guard;
        // the clicked view is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCheckBoxContainerClicked();
        }
    }
}

/*
 * Binds the gallery layout to a GalleryViewModel. It sets the pager adapter and the pager's
 * page-change listener, and shows the progress bar only while the model is loading. It hands the
 * view model to the included footer binding and the offline text to the included no-internet
 * binding, and it forwards close clicks to the view model. Setters and property-change callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates just the views whose masks they hit. The two included bindings
 * are invalidated, queried and executed together with this one, so they refresh in the same pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TcWidgetGalleryViewBindingLandImpl extends TcWidgetGalleryViewBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0, the root, includes the footer layout in slot 4 and the
        // no-internet layout in slot 5, which is why the constructor casts those two slots to
        // binding objects rather than to views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tc_widget_gallery_view_footer","tc_no_internet_message"},
            new int[] {4,5},
            new int[] {se.ixtalin.capp.R.layout.tc_widget_gallery_view_footer,
                se.ixtalin.capp.R.layout.tc_no_internet_message});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding noInternetMessageBinding;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public TcWidgetGalleryViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-slot array, which the private
        // constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetGalleryViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2. Slot 1 watches the view model (see setViewModel), and slot 0 is
        // routed to the footer in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clears the tags that the mapping step matched on for each bound view.
        this.close.setTag(null);
        this.galleryLoadingProgress.setTag(null);
        this.galleryPager.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noInternetMessageBinding = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[5];
        // Registers the included no-internet binding as a child of this one.
        setContainedBinding(this.noInternetMessageBinding);
        setRootTag(root);
        // listeners
        closeClickListener = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask tested in
                // executeBindings, so it alone refreshes every view, including attaching the close
                // listener, which no other bit triggers.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        galleryFooter.invalidateAll();
        noInternetMessageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding or either included binding still has work; the lock guards
            // only this object's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (galleryFooter.hasPendingBindings()) {
            return true;
        }
        if (noInternetMessageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id this binding uses for its viewModel variable, the same id setViewModel
        // announces. Any other id returns false, telling the caller the variable is not part of
        // this layout.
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
        // Watches the new view model under local field 1, so its property changes arrive in
        // onFieldChange with localFieldId 1 and are routed to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the whole view model as replaced. It sits in masks 0x26, 0x2a, 0x32
            // and 0x22, so every view driven by the view model is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        galleryFooter.setLifecycleOwner(lifecycleOwner);
        noInternetMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id; an unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryFooter((se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.gallery.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryFooter(se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding GalleryFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel, int fieldId) {
        // Field id 0 marks every property dirty through bit 0x2. Ids 21, 125 and 56 raise only the
        // adapter, loading and offline-message bits listed in the flag mapping, so a single
        // property change refreshes a single view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoading = false;
        java.lang.String viewModelOfflineMessage = null;
        se.ixtalin.capp.adapters.GalleryPagerAdapter viewModelAdapter = null;

        // 0x3e covers every bit that needs a view-model read. With a null view model the reads are
        // skipped, and the defaults are bound: a null adapter, not loading and a null message.
        if ((dirtyFlags & 0x3eL) != 0) {


            if (((dirtyFlags & 0x26L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // Example: if only the loading property changed, dirtyFlags is 0x8. 0x8 & 0x2a is
            // non-zero, so isLoading is read, while 0x26 and 0x32 give zero and the adapter and
            // message are left alone.
            if (((dirtyFlags & 0x2aL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isLoading ? VISIBLE : GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? View.VISIBLE : View.GONE);
            }
            if (((dirtyFlags & 0x32L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.offlineMessage
                        viewModelOfflineMessage = viewModel.getOfflineMessage();
                    }
            }
        }
        // Bit 0x20 comes from invalidateAll, so the close listener is attached on a full rebind
        // rather than on every property change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.close.setOnClickListener(closeClickListener);
        }
        // Runs when the view model itself was replaced or on a full rebind. The footer gets the
        // same view model, and the pager's page-change listener is bound to it.
        if ((dirtyFlags & 0x22L) != 0) {

            this.galleryFooter.setViewModel(viewModel);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.galleryPager, viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.galleryLoadingProgress.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setViewPagerAdapter(this.galleryPager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.noInternetMessageBinding.setMessage(viewModelOfflineMessage);
        }
        // Runs the included bindings' pending work in this same pass, after their inputs above
        // have been set.
        executeBindingsOn(galleryFooter);
        executeBindingsOn(noInternetMessageBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryFooter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.adapter
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.offlineMessage
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isLoading ? VISIBLE : GONE (false branch)
        flag 7 (0x80L): viewModel.isLoading ? VISIBLE : GONE (true branch)
    flag mapping end*/
}

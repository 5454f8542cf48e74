/*
 * Connects the gallery view model to the pager, the progress bar, the close button and two
 * included layouts, the footer and a no-internet message. Setting the model, or a change
 * notification, sets bits in mDirtyFlags. executeBindings takes those bits under the lock,
 * re-reads only the model properties whose bits are set, writes the matching views, then lets both
 * child bindings run their own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to both children. Clicks on close go through mCallback7 to
 * _internalCallbackOnClick.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcWidgetGalleryViewBindingImpl extends TcWidgetGalleryViewBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bindings in all; the root, index 0, includes the footer and the no-internet layout,
        // which land at binding indices 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tc_widget_gallery_view_footer", "tc_no_internet_message"},
            new int[] {4, 5},
            new int[] {R.layout.tc_widget_gallery_view_footer,
                R.layout.tc_no_internet_message});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The no-internet message binding has no public field, so its message is set only by
     * executeBindings here.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView01;
    /**
     * Created once in the constructor, and attached to close only in a pass that carries the
     * full-invalidate bit 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Every bit is set at first, so hasPendingBindings is true before any pass; invalidateAll in
     * the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public TcWidgetGalleryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcWidgetGalleryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange treats slot 0 as the footer and slot 1 as the view
        // model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.close.setTag(null);
        this.galleryLoadingProgress.setTag(null);
        this.galleryPager.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[5];
        // Registered as a contained binding, just as the footer is in the parent class.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Passes source id 1, but _internalCallbackOnClick ignores the id and always handles the
        // click as close.
        mCallback7 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full invalidate; it is in every mask executeBindings tests, and it
                // is the only bit that sets the close listener.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh also reaches both included layouts.
        galleryFooter.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs both
        // children.
        if (galleryFooter.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Slot 1 is the one onFieldChange routes to onChangeViewModel, so this model's
        // notifications come back through it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        galleryFooter.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryFooter((se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.gallery.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryFooter(se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBinding GalleryFooter, int fieldId) {
        // The footer's 0x1 bit is tested by no view write below, but the pass it triggers still
        // runs executeBindingsOn on both children.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.gallery.GalleryViewModel ViewModel, int fieldId) {
        // Bits: 0x2 for a new or fully changed model, and 0x4, 0x8 and 0x10 for fields 21, 125 and
        // 56. Any other id returns false and causes no rebind.
        if (fieldId == se.ixtalin.capp.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelLoading = false;
        java.lang.String viewModelOfflineMessage = null;
        se.ixtalin.capp.adapters.GalleryPagerAdapter viewModelAdapter = null;

        // 0x3e covers every bit except the footer's 0x1, so a footer-only change skips all model
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {



                // Mask 0x26 is a new model, field 21, or a full invalidate; with no model the
                // adapter stays null.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
                // Mask 0x2a is a new model, field 125, or a full invalidate. For example, loading
                // true gives VISIBLE, and false or a null model gives GONE.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading();
                        }
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.loading ? View.VISIBLE : View.GONE
                        viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x32 is a new model, field 56, or a full invalidate; the message stays null
                // when there is no model.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.offlineMessage
                            viewModelOfflineMessage = viewModel.getOfflineMessage();
                        }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.close.setOnClickListener(mCallback7);
        }
        // Only a new model or a full invalidate gets here. The footer receives the same model, and
        // the pager's page-change handler is given the model even when it is null.
        if ((dirtyFlags & 0x22L) != 0) {

            this.galleryFooter.setViewModel(viewModel);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.galleryPager, viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.galleryLoadingProgress.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Example: a change on field 21 sets 0x4, which only mask 0x26 contains, so only the
            // adapter is read and set again.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setViewPagerAdapter(this.galleryPager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Sends the offline message into the included no-internet layout; a null model sends
            // null.
            this.mboundView01.setMessage(viewModelOfflineMessage);
        }
        // The children run after this binding has passed the model and message into them, so they
        // show the new values in the same pass.
        executeBindingsOn(galleryFooter);
        executeBindingsOn(mboundView01);
    }
    /**
     * Reads mViewModel at click time, so a click with no model set does nothing; otherwise it
     * calls onCloseClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        se.ixtalin.capp.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCloseClicked();
        }
    }
}

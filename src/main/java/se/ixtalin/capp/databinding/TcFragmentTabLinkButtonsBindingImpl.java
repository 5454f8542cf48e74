/*
 * Connects a link-button tab view model to a layout with a background image, a list, a
 * swipe-refresh container and an included no-internet message. The model is observed as local
 * field 0; its swipeRefreshing and noConnectionBarText changes set bits 0x2 and 0x4, a new model
 * sets 0x1, and invalidateAll sets 0x8. executeBindings reads and writes only under matching
 * masks. A swipe gesture reaches _internalCallbackOnRefresh through mCallback1, which asks the
 * current model to reload.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

/**
 * Implementing the listener interface lets mCallback1 route refresh gestures back into this
 * binding.
 */
public class TcFragmentTabLinkButtonsBindingImpl extends TcFragmentTabLinkButtonsBinding implements se.ixtalin.capp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the root (slot 0) includes the no-internet message layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tc_no_internet_message"},
            new int[] {4},
            new int[] {se.ixtalin.capp.R.layout.tc_no_internet_message});
        // No views have an id without a binding expression, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final se.ixtalin.capp.databinding.TcNoInternetMessageBinding mboundView4;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public TcFragmentTabLinkButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcFragmentTabLinkButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (the view model); background, refresh and list come from slots
        // 1, 2 and 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.background.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (se.ixtalin.capp.databinding.TcNoInternetMessageBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.refresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new se.ixtalin.capp.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that applies the fixed settings (fixed size, refresh
                // listener, color), so those run on each invalidateAll.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: viewModel
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel) variable);
        }
        else {
            // Only id 79 (viewModel) belongs to this layout; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel ViewModel) {
        // Moves observation to the new model so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-model change sets 0x1, swipeRefreshing 0x2 and noConnectionBarText 0x4; any other id
     * sets nothing and returns false.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // swipeRefreshing
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // noConnectionBarText
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelBackgroundResource = 0;
        // The flags are taken and cleared under the lock, so changes made during the bind schedule
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoConnectionBarText = null;
        boolean viewModelIsSwipeRefreshing = false;
        se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel viewModel = mViewModel;
        se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter viewModelAdapter = null;

        // 0xf covers every bit; a zero snapshot skips all reads.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new model sets 0x1, which is in 0x9, 0xd and 0xb, so everything is read;
            // a swipeRefreshing change gives 0x2, which matches only 0xb, so only the spinner is
            // updated.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.backgroundResource
                        viewModelBackgroundResource = viewModel.getBackgroundResource();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noConnectionBarText
                        viewModelNoConnectionBarText = viewModel.getNoConnectionBarText();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSwipeRefreshing
                        viewModelIsSwipeRefreshing = viewModel.isSwipeRefreshing();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.background, viewModelBackgroundResource);
            this.list.setAdapter(viewModelAdapter);
        }
        // Only the full-rebind bit gets here, so replacing the model alone does not reapply these
        // fixed settings.
        if ((dirtyFlags & 0x8L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setHasFixedSize(this.list, true);
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setOnRefreshListener(this.refresh, mCallback1);
            // The spinner color comes from a fixed color resource, not from the model.
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setSwipeRefreshColor(this.refresh, getColorFromResource(this.refresh, R.color.tc_djuret_color_pesca));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setMessage(viewModelNoConnectionBarText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Mirrors the model's swipe-refreshing state onto the spinner.
            this.refresh.setRefreshing(viewModelIsSwipeRefreshing);
        }
        executeBindingsOn(mboundView4);
    }
    /**
     * Reads the model current at the time of the gesture; if none is set, the swipe does nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.triggerReload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

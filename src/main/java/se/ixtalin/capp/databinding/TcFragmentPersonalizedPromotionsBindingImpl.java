/*
 * Fills the promotions screen from one PersonalizedPromotionsViewModel using one dirty bit per
 * input. Bit 0x1 marks a new model or a whole-model change, 0x2 and 0x4 mark two single-field
 * notifications, and 0x8 marks invalidateAll. executeBindings takes and clears the bits, then
 * rereads and pushes only the groups whose masks match. Under 0x9 it sets the adapter, refresh
 * listener, colour and item decoration; under 0xd the no-connection text; under 0xb the refreshing
 * state. The constructor maps four views, clears their tags and forces a full first pass.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentPersonalizedPromotionsBindingImpl extends TcFragmentPersonalizedPromotionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all four slots, the FrameLayout root and its three
        // children, are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TcFragmentPersonalizedPromotionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the refresh layout, 2 the list and 3 the no-internet text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcFragmentPersonalizedPromotionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noInternetMessage.setTag(null);
        this.tcPromotionRefresh.setTag(null);
        this.tcPromotionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks 0x9, 0xb and 0xd, so this bit alone reruns
                // every group.
                mDirtyFlags = 0x8L;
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
        // Only id 79 sets the model; any other id returns false.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel ViewModel) {
        // Drops the listener on the old model and listens to the new one in slot 0, so the new
        // model's property changes reach onFieldChange.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, the same bit as a new model, so every group is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // Field 126 sets 0x2, which only mask 0xb contains, so the next pass reloads just the
            // refreshing state.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // Field 82 sets 0x4, which only mask 0xd contains, so just the no-connection text is
            // reread.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notifications for any other field return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSwipeRefreshColor = 0;
        se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel viewModel = mViewModel;
        java.lang.String viewModelNoConnectionBarText = null;
        int viewModelItemDecorationResource = 0;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter viewModelAdapter = null;
        boolean viewModelIsLoading = false;

        // 0xf holds all four bits, and each inner test reads only what its views need; for
        // example, flags of 0x4 run only the 0xd group.
        if ((dirtyFlags & 0xfL) != 0) {


            // Adapter, refresh listener, colour and decoration change only when the model is
            // replaced or everything is invalidated, so single-field notifications skip them.
            if (((dirtyFlags & 0x9L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshColor
                        viewModelSwipeRefreshColor = viewModel.getSwipeRefreshColor();
                    }
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.itemDecorationResource
                        viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.noConnectionBarText
                        viewModelNoConnectionBarText = viewModel.getNoConnectionBarText();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
            }
        }
        // Worked example: after a notification on field 82 the flags are 0x4. 0x4 & 0xd is
        // nonzero, but 0x4 & 0x9 and 0x4 & 0xb are both zero, so only this text is set.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noInternetMessage, viewModelNoConnectionBarText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tcPromotionRefresh.setOnRefreshListener(viewModelOnRefreshListener);
            se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setProgressColor(this.tcPromotionRefresh, viewModelSwipeRefreshColor);
            // With a null model the list gets a null adapter and the refresh layout a null
            // listener, which clears whatever the previous model supplied.
            this.tcPromotionsList.setAdapter(viewModelAdapter);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecorationResource(this.tcPromotionsList, viewModelItemDecorationResource);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Defaults to false when the model is null, which stops the refresh indicator.
            this.tcPromotionRefresh.setRefreshing(viewModelIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

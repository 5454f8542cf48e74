/*
 * Fills the no-content widget from a NoContentInterface container. executeBindings asks the
 * container for its NoContentViewModel and copies that model's background and icon resources,
 * title and text into two ImageViews and two TcTextViews. No object is registered for change
 * notifications, so onFieldChange always returns false. Changes inside the container or its model
 * appear only after setContainer, setVariable or invalidateAll runs again.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.viewmodels.NoContentInterface;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcWidgetNoContentBindingImpl extends TcWidgetNoContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    public TcWidgetNoContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns five views: 0 is the root FrameLayout, 1 the background, 2 the icon, 3 the title
        // and 4 the text. The constructor passes index 4 as text and index 3 as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcWidgetNoContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TcTextView) bindings[4]
            , (TcTextView) bindings[3]
            );
        this.background.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so full invalidation
                // redraws all four views.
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
        // Only variable id 111 is accepted; any other id returns false.
        if (111 == variableId) {
            setContainer((NoContentInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable NoContentInterface Container) {
        // The container is stored without registering for notifications, so only this setter and
        // invalidateAll mark the widget dirty.
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields were reserved and so no notifications are routed
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock, so a setContainer during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoContentInterface container = mContainer;
        java.lang.String textViewModelGetTitle = null;
        NoContentViewModel viewModel = null;
        int viewModelIconResource = 0;
        java.lang.String textViewModelGetText = null;
        int viewModelBackgroundResource = 0;

        // Example: a null container, or one whose getNoContentViewModel returns null, leaves both
        // resource ids at 0 and both strings null, and these defaults are still passed to the
        // adapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (container != null) {
                    // read container.noContentViewModel
                    viewModel = container.getNoContentViewModel();
                }


                if (viewModel != null) {
                    // read viewModel.iconResource
                    viewModelIconResource = viewModel.getIconResource();
                    // read viewModel.text
                    textViewModelGetText = viewModel.getText();
                    // read viewModel.title
                    textViewModelGetTitle = viewModel.getTitle();
                    // read viewModel.backgroundResource
                    viewModelBackgroundResource = viewModel.getBackgroundResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Resource ids go through the app's ImageViewBindingAdapter; both strings go through
            // the library's TextViewBindingAdapter.
            ImageViewBindingAdapter.setImageResource(this.background, viewModelBackgroundResource);
            ImageViewBindingAdapter.setImageResource(this.icon, viewModelIconResource);
            TextViewBindingAdapter.setText(this.text, textViewModelGetText);
            TextViewBindingAdapter.setText(this.title, textViewModelGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}

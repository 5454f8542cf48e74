/*
 * Binds an AlgoliaSearchTabNoResultsViewModel to the no-results layout. setViewModel stores the
 * model and marks bit 0x1 dirty, invalidateAll marks bit 0x2, and each executeBindings pass clears
 * the flags and applies what they cover. Either bit refreshes the title and subtitle text, but
 * only 0x2 sets mCallback50 on the subtitle, and _internalCallbackOnClick, the Listener method,
 * forwards to the model's onClick. The model is never registered and onFieldChange returns false,
 * so property changes inside it do not update the text; only a new setViewModel or invalidateAll
 * does.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.generated.callback.OnClickListener;

public class TcSearchNoResultsBindingImpl extends TcSearchNoResultsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public TcSearchNoResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the title and
        // 2 the subtitle, which is why bindings[2] is passed before bindings[1] to match the
        // subtitle, title parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcSearchNoResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset to null once mapBindings has read the views into the bindings array.
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still matches the 0x3 mask, so both the text
                // and the click listener are reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit is set, for example right after setViewModel and before
                // the pass has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false and changes nothing, and a value of
        // the wrong type for id 79 fails the cast with ClassCastException.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setViewModel that arrives during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTitle = null;
        android.content.Context viewModelGetSubtitleGetRootContext = null;
        java.lang.CharSequence viewModelGetSubtitleGetRootContextViewModelGetSubtitle = null;

        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both locals stay null, so the title and subtitle are cleared.
                if (viewModel != null) {
                    // read viewModel.getSubtitle(getRoot().getContext())
                    viewModelGetSubtitleGetRootContext = getRoot().getContext();
                    viewModelGetSubtitleGetRootContextViewModelGetSubtitle = viewModel.getSubtitle(viewModelGetSubtitleGetRootContext);
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelGetSubtitleGetRootContextViewModelGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetTitle);
        }
        // Example: after construction the flags are 0x2, so text and listener are both applied; a
        // later setViewModel leaves 0x1, which refreshes the text and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitle.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel viewModel = mViewModel;


        // mViewModel is read once into a local so the check and the call use the same object; with
        // no model the click does nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

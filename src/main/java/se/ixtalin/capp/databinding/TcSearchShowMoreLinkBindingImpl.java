/*
 * Binds a show-more row made of a layout root that takes clicks and one text view that shows the
 * view model's title. setViewModel stores the model, starts watching it for change notices and
 * marks it dirty, and onFieldChange marks it dirty again when the model announces a change.
 * executeBindings later reads the dirty bits once and pushes the title and the click listener to
 * the views. A click on the root reaches _internalCallbackOnClick, which calls the model's onClick
 * only when a model is set.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcSearchShowMoreLinkBindingImpl extends TcSearchShowMoreLinkBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public TcSearchShowMoreLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for the two views this layout binds and returns them in an
        // array indexed by binding tag, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcSearchShowMoreLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers from the captured views, and setRootTag
        // then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial value with only the full-rebind bit 0x2, so the first
        // executeBindings sets both the click listener and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 79 is accepted, and any other id returns false so the caller knows the
        // value was not taken here.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel ViewModel) {
        // Moving slot 0 to the new model drops the listener on any previous model, so that model's
        // later changes no longer trigger a rebind.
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
                // Only slot 0 exists, so a change from any other slot returns false and schedules
                // nothing.
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel ViewModel, int fieldId) {
        // Only a notice with field id 0 marks the title dirty and returns true, which lets the
        // binding schedule a rebind; notices with other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1. 0x1 & 0x3 is nonzero, so the title
        // is read again, while 0x1 & 0x2 is zero, so the click listener stays as it was. With a
        // null model the title stays null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding has a single callback, created with id 1;
        // with no model the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // bit 0x1: viewModel changed, bit 0x2: full rebind (set by invalidateAll)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

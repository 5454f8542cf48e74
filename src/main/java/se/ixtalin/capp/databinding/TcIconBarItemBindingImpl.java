/*
 * Binds one icon-bar item layout to an AbstractIconBarButtonViewModel: a root ConstraintLayout, an
 * ImageView for the icon, and two TcTextViews for the title and subtitle. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the model's icon, content description, subtitle
 * style, texts and subtitle visibility into the views. A click on the root goes through
 * mCallback45 to _internalCallbackOnClick, which forwards it to the current model's onClicked. The
 * model is read but never observed, so changes inside it reach the views only after setViewModel
 * or invalidateAll is called again.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcIconBarItemBindingImpl extends TcIconBarItemBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public TcIconBarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree: slot 0 is the root
        // ConstraintLayout, slot 1 is cast to ImageView, and slots 2 and 3 are cast to TcTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcIconBarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered for change events, which is
        // why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only marked bound views for mapBindings; clearing them here leaves the views'
        // tags unset after binding.
        this.mboundView0.setTag(null);
        this.tcIconBarIcon.setTag(null);
        this.tcIconBarSubtitle.setTag(null);
        this.tcIconBarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Runs once at construction so that the first pass applies both the model values and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces the initial all-ones value with bit
                // 0x2 alone, and 0x2 matches every test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so this binding's own flags are the only thing
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: viewModel variable id
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.iconbar.AbstractIconBarButtonViewModel) variable);
        }
        else {
            // Any id other than the viewModel id is rejected with false, so a caller can tell that
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.iconbar.AbstractIconBarButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone reruns the content block (mask 0x3) but not the listener block, which
            // needs 0x2. This keeps the click listener from being reattached on every model swap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // The rebind is only scheduled; bits from several calls are ORed together and applied in a
        // single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so that a change arriving during the pass sets fresh bits
        // for the next pass instead of being wiped out at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        se.ixtalin.capp.viewmodels.mytrips.iconbar.AbstractIconBarButtonViewModel viewModel = mViewModel;
        int viewModelSubtitleVisibility = 0;
        java.lang.String viewModelTitle = null;
        int viewModelSubtitleStyle = 0;
        int viewModelContentDescription = 0;
        int viewModelIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the locals keep their defaults: null title and subtitle, icon
                // resource 0, style 0, content description 0, and visibility 0, which is
                // View.VISIBLE. As a result, a visible empty subtitle is shown.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitleStyle
                    viewModelSubtitleStyle = viewModel.getSubtitleStyle();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, that is after invalidateAll, and the same listener object
            // is reused each time.
            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.tcIconBarIcon, viewModelIcon);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setContentDescription(this.tcIconBarIcon, viewModelContentDescription);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setStyle(this.tcIconBarSubtitle, viewModelSubtitleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcIconBarSubtitle, viewModelSubtitle);
            this.tcIconBarSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcIconBarTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.mytrips.iconbar.AbstractIconBarButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The click is dropped when no model is set. sourceId is not consulted because
            // mCallback45, with id 1, is the only callback this binding creates.
            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

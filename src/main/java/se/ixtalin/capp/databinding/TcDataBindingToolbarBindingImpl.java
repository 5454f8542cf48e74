/*
 * Binds a toolbar view model to a Toolbar and three text views: a title plus left and right action
 * buttons. setToolBarViewModel stores the model, registers it as observable slot 0 and sets dirty
 * bit 0x1. Later property changes arrive in onFieldChange, which maps each property id to one
 * dirty bit. executeBindings takes and clears the dirty mask under the object lock, calls only the
 * model getters whose mask is hit, and then writes those values to the views. Clicks on the
 * actions and the title come back through _internalCallbackOnClick, which forwards each one to
 * whatever model is current at click time.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

/**
 * Implementing Listener lets the three OnClickListener objects built in the constructor call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class TcDataBindingToolbarBindingImpl extends TcDataBindingToolbarBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar_content is located by its id and lands at bindings[4]; the other four views fill
        // indexes 0 to 3 as cast in the private constructor.
        sViewsWithIds.put(R.id.toolbar_content, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public TcDataBindingToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of five view references, which the
        // private constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcDataBindingToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the toolbar view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        // The tags that let mapBindings find these views are cleared once the references are held.
        this.toolbar.setTag(null);
        this.toolbarLeftAction.setTag(null);
        this.toolbarRightAction.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 2);
        mCallback12 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 3);
        mCallback10 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8000 set, and that bit is in every mask of executeBindings, so the
        // first pass writes every view. With no model set yet, the toolbar and both actions become
        // GONE because every flag defaults to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-rebind bit. Assigning instead of OR-ing drops any finer bits,
                // which costs nothing because every mask already includes 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules an executeBindings pass instead of binding here, so several
        // changes in a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 102 is the only id accepted, the same id setToolBarViewModel notifies; any other id
        // leaves the binding untouched and returns false.
        if (102 == variableId) {
            setToolBarViewModel((se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolBarViewModel(@Nullable se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel ToolBarViewModel) {
        // Moves observation in slot 0 to the new model, so the new model's property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ToolBarViewModel);
        this.mToolBarViewModel = ToolBarViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so replacing the model refreshes every bound view
            // except the two action click listeners, which are set only under bit 0x8000.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local field id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarViewModel((se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are generated property ids of the view model
    private boolean onChangeToolBarViewModel(se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel ToolBarViewModel, int fieldId) {
        // Property id 0 means all properties changed, so it sets the same bit 0x1 as replacing the
        // model and every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 161) {
            // Each further property id sets a single bit from 0x2 up to 0x4000. For example, 161
            // sets 0x2, and 0x2 appears only in mask 0x8003, so only isShown is read again and
            // only the toolbar's visibility is written.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // Ids 86, 119 and 142 set 0x4, 0x8 and 0x10, all three inside mask 0x801d, so a change
            // to any one of them re-reads listeners, item labels and menu id together and calls
            // menuItemLabels again.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock means that a change arriving while the views are
        // being written sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: false for flags, 0 for resource ids
        // and menu id, null for strings, maps and drawables.
        boolean viewModelShown = false;
        boolean viewModelLeftActionButtonShown2 = false;
        int viewModelLeftActionButtonDrawable = 0;
        int viewModelRightActionButtonDrawable = 0;
        java.util.Map<java.lang.Integer, android.view.MenuItem.OnMenuItemClickListener> viewModelListeners = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelRightActionButtonDrawable = null;
        boolean viewModelRightActionButtonEnabled = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelLeftActionButtonDrawable = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelTitleClickable = false;
        java.lang.String viewModelLeftActionButtonLabel = null;
        boolean viewModelRightActionButtonShown = false;
        java.lang.String viewModelRightActionButtonLabel = null;
        int viewModelMenuId = 0;
        boolean viewModelLeftActionButtonEnabled = false;
        java.util.Map<java.lang.Integer, java.lang.String> viewModelItemLabels = null;
        // The model is read once into a local so every getter in this pass targets the same
        // instance.
        se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel toolBarViewModel = mToolBarViewModel;

        // 0xffff covers all sixteen bits that onFieldChange, setToolBarViewModel and invalidateAll
        // can set; if none is set, no getter is called.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask joins one property bit with 0x1 and 0x8000, for example 0x8003 = 0x8000 |
            // 0x2 | 0x1.
            if ((dirtyFlags & 0x8003L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.shown
                        viewModelShown = toolBarViewModel.isShown();
                    }
                    if((dirtyFlags & 0x8003L) != 0) {
                        if(viewModelShown) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (toolBarViewModel != null) {
                        viewModelLeftActionButtonDrawable = toolBarViewModel.getLeftActionButtonDrawable();
                    }
                // The resource id from the model, or 0 when there is no model, is resolved against
                // the root view's context here, so the view later receives a Drawable rather than
                // an id.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeftActionButtonDrawable = se.ixtalin.capp.util.Util.getDrawable(getRoot().getContext(), viewModelLeftActionButtonDrawable);
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.leftActionButtonEnabled
                        viewModelLeftActionButtonEnabled = toolBarViewModel.isLeftActionButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.titleClickable
                        viewModelTitleClickable = toolBarViewModel.isTitleClickable();
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.leftActionButtonShown
                        viewModelLeftActionButtonShown2 = toolBarViewModel.isLeftActionButtonShown();
                    }
                    if((dirtyFlags & 0x8101L) != 0) {
                        if(viewModelLeftActionButtonShown2) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.leftActionButtonLabel
                        viewModelLeftActionButtonLabel = toolBarViewModel.getLeftActionButtonLabel();
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.title
                        viewModelTitle = toolBarViewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (toolBarViewModel != null) {
                        viewModelRightActionButtonDrawable = toolBarViewModel.getRightActionButtonDrawable();
                    }
                // Same resolution as for the left drawable, run only when mask 0x8801 is hit.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRightActionButtonDrawable = se.ixtalin.capp.util.Util.getDrawable(getRoot().getContext(), viewModelRightActionButtonDrawable);
            }
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.rightActionButtonLabel
                        viewModelRightActionButtonLabel = toolBarViewModel.getRightActionButtonLabel();
                    }
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.rightActionButtonEnabled
                        viewModelRightActionButtonEnabled = toolBarViewModel.isRightActionButtonEnabled();
                    }
                    if((dirtyFlags & 0x9001L) != 0) {
                        if(viewModelRightActionButtonEnabled) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
            // Listeners, item labels and menu id are read together because menuItemLabels takes
            // all three in one call.
            if ((dirtyFlags & 0x801dL) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.listeners
                        viewModelListeners = toolBarViewModel.getListeners();
                        // read viewModel.itemLabels
                        viewModelItemLabels = toolBarViewModel.getItemLabels();
                        // read viewModel.menuId
                        viewModelMenuId = toolBarViewModel.getMenuId();
                    }
            }
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (toolBarViewModel != null) {
                        // read viewModel.rightActionButtonShown
                        viewModelRightActionButtonShown = toolBarViewModel.isRightActionButtonShown();
                    }
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(viewModelRightActionButtonShown) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
            }
        }
        // Views are written only after all needed getters have run, and each write uses the same
        // mask that decided whether its value was read, so no stale default is written over a view
        // that did not change.
        if ((dirtyFlags & 0x8003L) != 0) {

            this.toolbar.setVisibility(((viewModelShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x801dL) != 0) {

            // The adapter receives the toolbar together with the labels map, the listeners map and
            // the menu id read above, or null, null and 0 when no model is set.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.menuItemLabels(this.toolbar, viewModelItemLabels, viewModelListeners, viewModelMenuId);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.toolbarLeftAction, androidxDatabindingViewDataBindingSafeUnboxViewModelLeftActionButtonDrawable);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.toolbarLeftAction.setEnabled(viewModelLeftActionButtonEnabled);
        }
        // Action click listeners are attached only on a full rebind. They look up
        // mToolBarViewModel when clicked, so swapping the model needs no new listener.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.toolbarLeftAction.setOnClickListener(mCallback10);
            this.toolbarRightAction.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarLeftAction, viewModelLeftActionButtonLabel);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.toolbarLeftAction.setVisibility(((viewModelLeftActionButtonShown2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.toolbarRightAction, androidxDatabindingViewDataBindingSafeUnboxViewModelRightActionButtonDrawable);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
                    int rightActionTextColor;

            this.toolbarRightAction.setEnabled(viewModelRightActionButtonEnabled);

                    // The text colour follows the enabled state: one colour resource when enabled
                    // and another when disabled, both resolved through the right action view.
                    if (viewModelRightActionButtonEnabled) {
                        rightActionTextColor = getColorFromResource(this.toolbarRightAction, R.color.tc_djuret_color_pesca);
                    } else {
                        rightActionTextColor = getColorFromResource(this.toolbarRightAction, R.color.tc_djuret_color_black_l4);
                    }
            this.toolbarRightAction.setTextColor((rightActionTextColor));
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarRightAction, viewModelRightActionButtonLabel);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.toolbarRightAction.setVisibility(((viewModelRightActionButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // Attaches mCallback11 to the title and applies the model's clickable flag. This runs
            // on every title-clickable change, not only on a full rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.toolbarTitle, mCallback11, viewModelTitleClickable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match those given in the constructor: 1 for the left action, 2 for the title,
        // 3 for the right action. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel toolBarViewModel = mToolBarViewModel;
                // toolBarViewModel != null
                boolean toolBarViewModelJavaLangObjectNull = false;



                // The null check and the call below use the same local reference, so a click that
                // arrives while no model is set is dropped.
                toolBarViewModelJavaLangObjectNull = (toolBarViewModel) != (null);
                if (toolBarViewModelJavaLangObjectNull) {




                    toolBarViewModel.onLeftActionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel toolBarViewModel = mToolBarViewModel;
                // toolBarViewModel != null
                boolean toolBarViewModelJavaLangObjectNull = false;



                // Title clicks go to onTitleClick only when a model is present at click time.
                toolBarViewModelJavaLangObjectNull = (toolBarViewModel) != (null);
                if (toolBarViewModelJavaLangObjectNull) {




                    toolBarViewModel.onTitleClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel toolBarViewModel = mToolBarViewModel;
                // toolBarViewModel != null
                boolean toolBarViewModelJavaLangObjectNull = false;



                // Right action clicks reach onRightActionClick only when a model is present at
                // click time.
                toolBarViewModelJavaLangObjectNull = (toolBarViewModel) != (null);
                if (toolBarViewModelJavaLangObjectNull) {




                    toolBarViewModel.onRightActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

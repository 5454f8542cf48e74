/*
 * Binds the fragment frame to a BaseDataBindingViewModel. On each pass it feeds the progress
 * overlay's visibility, the alert bar view model and the toolbar view model into three included
 * bindings. The base view model and its two child view models are observed through registration
 * slots, and their change callbacks and the setter only OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the mask under a lock, reruns just the steps whose bits
 * are set, then executes each include. Invalidation, pending checks and the lifecycle owner are
 * passed on to all three includes.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcBaseDataBindingFragmentBindingImpl extends TcBaseDataBindingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 to 3 are the toolbar, alert bar and progress overlay
        // includes, and 4 and 5 are the two views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tc_data_binding_toolbar", "tc_widget_alert_bar", "tc_progress_overlay"},
            new int[] {1, 2, 3},
            new int[] {R.layout.tc_data_binding_toolbar, R.layout.tc_widget_alert_bar,
                R.layout.tc_progress_overlay});
        // cancelable_view and main_content are found by resource id and placed in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelable_view, 4);
        sViewsWithIds.put(R.id.main_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress overlay include has no public field; it is held here and handled like the other
     * includes.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcProgressOverlayBinding mboundView01;

    // Dirty flag bits: 0x1 baseViewModel.toolBarViewModel, 0x2 baseViewModel, 0x4 toolbar,
    // 0x8 baseViewModel.alertBarViewModel, 0x10 tcAlertBar, 0x20 baseViewModel property 17, 0x40 all bindings.
    private long mDirtyFlags = -1L;
    public TcBaseDataBindingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcBaseDataBindingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0 toolbar view model, 1 base view model, 2 toolbar include, 3
        // alert bar view model, 4 alert bar include, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[2]
            , (se.ixtalin.capp.databinding.TcDataBindingToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (se.ixtalin.capp.databinding.TcProgressOverlayBinding) bindings[3];
        // The overlay is linked as contained here, while the toolbar and alert bar are linked in
        // the superclass constructor.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings and is the only bit of mask 0x40, so
                // the cancelable view reaches the alert bar only after a full invalidation.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        tcAlertBar.invalidateAll();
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
        // Any include with pending work makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tcAlertBar.hasPendingBindings()) {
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
        // Only id 147 is accepted; any other id returns false and changes nothing.
        if (147 == variableId) {
            setBaseViewModel((se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel BaseViewModel) {
        // Registering in slot 1 routes later property changes of this model to
        // onChangeBaseViewModel, and it replaces the registration of any earlier model.
        updateRegistration(1, BaseViewModel);
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x62, 0x43 and 0x4a, so a new model refreshes the overlay, the
            // toolbar and the alert bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes get the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        tcAlertBar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModelToolBarViewModel((se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel) object, fieldId);
            case 1 :
                return onChangeBaseViewModel((se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel) object, fieldId);
            case 2 :
                return onChangeToolbar((se.ixtalin.capp.databinding.TcDataBindingToolbarBinding) object, fieldId);
            case 3 :
                return onChangeBaseViewModelAlertBarViewModel((se.ixtalin.capp.viewmodels.AlertBarViewModel) object, fieldId);
            case 4 :
                return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModelToolBarViewModel(se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel BaseViewModelToolBarViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModel(se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel BaseViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(se.ixtalin.capp.databinding.TcDataBindingToolbarBinding Toolbar, int fieldId) {
        // Bit 0x4, like 0x10 for the alert bar, is in no mask; it only marks the binding pending,
        // and the include rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModelAlertBarViewModel(se.ixtalin.capp.viewmodels.AlertBarViewModel BaseViewModelAlertBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolBarViewModel
        se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel baseViewModelToolBarViewModel = null;
        // baseViewModel
        se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel baseViewModel = mBaseViewModel;
        // baseViewModel.progressOverlayVisible
        boolean baseViewModelProgressOverlayVisible = false;
        // baseViewModel != null
        boolean baseViewModelJavaLangObjectNull = false;
        // baseViewModel.toolBarViewModel
        se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel baseViewModelToolBarViewModel1 = null;
        // baseViewModel != null ? baseViewModel.getAlertBarViewModel() : null
        se.ixtalin.capp.viewmodels.AlertBarViewModel baseViewModelAlertBarViewModel = null;

        // 0x62 means a full rebind, a new model or property 17. With a null model, false is passed
        // to the overlay.
        if ((dirtyFlags & 0x62L) != 0) {
                if (baseViewModel != null) {
                    // read baseViewModel.progressOverlayVisible
                    baseViewModelProgressOverlayVisible = baseViewModel.isProgressOverlayVisible();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {

                if (baseViewModel != null) {
                    // read baseViewModel.toolBarViewModel
                    baseViewModelToolBarViewModel1 = baseViewModel.getToolBarViewModel();
                }
                // Registering slot 0 on each toolbar refresh moves observation to the current
                // toolbar view model, or clears it when that is null.
                updateRegistration(0, baseViewModelToolBarViewModel1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                    // read baseViewModel != null
                    baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                baseViewModelToolBarViewModel = baseViewModelToolBarViewModel1;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if(baseViewModelJavaLangObjectNull) {
                    // read baseViewModel.getAlertBarViewModel()
                    baseViewModelAlertBarViewModel = baseViewModel.getAlertBarViewModel();
            }
            // Slot 3 likewise follows the current alert bar view model.
            updateRegistration(3, baseViewModelAlertBarViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView01.setVisible(baseViewModelProgressOverlayVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when 0x40 is set, that is after invalidateAll.
            this.tcAlertBar.setCancelableView(this.cancelableView);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.tcAlertBar.setViewModel(baseViewModelAlertBarViewModel);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // A null model hands null to the toolbar.
            this.toolbar.setToolBarViewModel(baseViewModelToolBarViewModel);
        }
        // The includes execute last, after they have received their new inputs.
        executeBindingsOn(toolbar);
        executeBindingsOn(tcAlertBar);
        executeBindingsOn(mboundView01);
    }
}

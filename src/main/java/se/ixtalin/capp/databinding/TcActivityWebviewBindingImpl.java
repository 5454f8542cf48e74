/*
 * Binds the web view screen. It records which inputs changed as bits in mDirtyFlags, then on each
 * binding pass reads the view model's toolbar view model, settings config and current web view
 * event. It pushes these into the toolbar include and, through WebViewBindingAdapter, into the
 * WebView. Setters and the LiveData change callback only OR in bits and request a rebind.
 * executeBindings takes and clears the mask under a lock and runs only the steps whose mask bits
 * are set. The toolbar include is invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcActivityWebviewBindingImpl extends TcActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 is the WebView, and 2 is the included
        // tc_toolbar_web layout placed under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tc_toolbar_web"},
            new int[] {2},
            new int[] {R.layout.tc_toolbar_web});
        // No view is looked up by resource id.
        sViewsWithIds = null;
    }

    // Dirty flag bits: 0x1 toolbarContainer, 0x2 viewModel.webViewEvents, 0x4 webViewClient,
    // 0x8 viewModel, 0x10 webChromeClient, 0x20 all bindings.
    private long mDirtyFlags = -1L;
    public TcActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the layout and sIncludes, and the private
        // constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the toolbar include and 1 for the view model's
        // webViewEvents LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (se.ixtalin.capp.databinding.TcToolbarWebBinding) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // Clearing the tags removes the mapping markers; setRootTag then lets bind() find this
        // binding from the root view.
        this.root.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the all-bindings bit so the first pass runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x20L;
        }
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts as pending for this binding.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter, and that setter passes the same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing; a value of the
        // wrong type throws ClassCastException.
        if (98 == variableId) {
            setWebViewClient((se.ixtalin.capp.presentation.platform.web.TcWebViewClient) variable);
        }
        else if (79 == variableId) {
            setViewModel((se.ixtalin.capp.presentation.viewmodel.web.WebViewViewModel) variable);
        }
        else if (85 == variableId) {
            setWebChromeClient((se.ixtalin.capp.presentation.platform.web.TcWebChromeClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewClient(@Nullable se.ixtalin.capp.presentation.platform.web.TcWebViewClient WebViewClient) {
        // The field is written before the flag, so the pass triggered by the flag reads the new
        // client.
        this.mWebViewClient = WebViewClient;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.presentation.viewmodel.web.WebViewViewModel ViewModel) {
        // Bit 0x8 is in every mask, so a new view model refreshes the toolbar, the event and the
        // settings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setWebChromeClient(@Nullable se.ixtalin.capp.presentation.platform.web.TcWebChromeClient WebChromeClient) {
        this.mWebChromeClient = WebChromeClient;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include; a lifecycle owner is needed for LiveData such as
        // webViewEvents to be observed.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 fires for the toolbar include and slot 1 for the LiveData registered in
        // executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((se.ixtalin.capp.databinding.TcToolbarWebBinding) object, fieldId);
            case 1 :
                return onChangeViewModelWebViewEvents((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.common.helper.observer.Event<se.ixtalin.capp.presentation.common.helper.observer.WebViewAction>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(se.ixtalin.capp.databinding.TcToolbarWebBinding TcToolbarWebBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, is acted on. Bit 0x1 is in no mask of
        // executeBindings, so it only makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewEvents(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.common.helper.observer.Event<se.ixtalin.capp.presentation.common.helper.observer.WebViewAction>> ViewModelWebViewEvents, int fieldId) {
        // A new LiveData value sets 0x2, which only mask 0x2a contains, so the next pass resends
        // the event without touching the settings or the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // webViewClient
        se.ixtalin.capp.presentation.platform.web.TcWebViewClient webViewClient = mWebViewClient;
        // viewModel
        se.ixtalin.capp.presentation.viewmodel.web.WebViewViewModel viewModel = mViewModel;
        // webChromeClient
        se.ixtalin.capp.presentation.platform.web.TcWebChromeClient webChromeClient = mWebChromeClient;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null ? viewModel.getToolbarViewModel() : null
        se.ixtalin.capp.presentation.viewmodel.web.WebViewToolbarViewModel viewModelToolbarViewModel = null;
        // viewModel != null ? viewModel.getSettingsConfig() : null
        se.ixtalin.capp.presentation.model.web.WebViewSettingsConfig viewModelSettingsConfig = null;
        // liveDataWebViewEvents
        androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.common.helper.observer.Event<se.ixtalin.capp.presentation.common.helper.observer.WebViewAction>> liveDataWebViewEvents = null;
        // viewModel.webViewEvents
        se.ixtalin.capp.presentation.common.helper.observer.Event<se.ixtalin.capp.presentation.common.helper.observer.WebViewAction> viewModelWebViewEventsGetValue = null;

        // 0x28 means all-bindings or viewModel; only a new view model can change the toolbar view
        // model.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if(viewModelJavaLangObjectNull) {
                    // read viewModel.getToolbarViewModel()
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }
        }
        // 0x2a adds the webViewEvents bit. With a null view model, liveDataWebViewEvents stays
        // null and slot 1 is cleared, so a previous view model's LiveData is no longer tracked.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.webViewEvents
                    liveDataWebViewEvents = viewModel.getWebViewEvents();
                }

                updateLiveDataRegistration(1, liveDataWebViewEvents);

                // A LiveData that holds no value yet yields null, and that null is passed on to
                // sendWebViewEvent.
                if (liveDataWebViewEvents != null) {
                    // read viewModel.webViewEvents.getValue()
                    viewModelWebViewEventsGetValue = liveDataWebViewEvents.getValue();
                }
        }
        // 0x3c covers all-bindings, both clients and the view model, because the settings call
        // takes all three. For example, setting only a new chrome client gives flags 0x10: 0x10 &
        // 0x3c is nonzero, so the settings are reapplied, while 0x10 & 0x2a is zero, so no event
        // is resent.
        if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSettingsConfig()
                    viewModelSettingsConfig = viewModel.getSettingsConfig();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null view model hands null to the toolbar.
            this.toolbarContainer.setViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            se.ixtalin.capp.adapters.databinding.WebViewBindingAdapter.sendWebViewEvent(this.webview, viewModelWebViewEventsGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            se.ixtalin.capp.adapters.databinding.WebViewBindingAdapter.setWebViewSettings(this.webview, viewModelSettingsConfig, webViewClient, webChromeClient);
        }
        // Runs the toolbar include's own pending bindings after its view model has been set.
        executeBindingsOn(toolbarContainer);
    }
}

/*
 * Wraps each screen's data-bound layout inside a shared base layout that holds an alert bar and a
 * toolbar, and drives both from one BaseDataBindingViewModel. onCreate builds the alert-bar and
 * toolbar view models from the subclass hooks provideToolBarConfig and provideToolbarListener,
 * combines them into the base view model, and registers all three for cleanup. onCreateView then
 * inflates the base layout, inflates the subclass layout into its main_content container, binds
 * the base view model, and hands the screen binding to onBindingWasCreated. The alert bar,
 * progress and toolbar delegate methods all forward to that same view model, so they rely on
 * onCreate having run first.
 */
package se.ixtalin.capp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.dialogs.AlertDialogDelegate;
import se.ixtalin.capp.dialogs.TcAlertDialogFactory;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.ShowProgressDelegate;
import se.ixtalin.capp.interfaces.ToolbarDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModelImpl;
import se.ixtalin.capp.viewmodels.base.toolbar.ToolbarActionListener;

/**
 * {@link BaseFragment} with shared behaviour specific for fragments containing toolbar/alertbar.
 * And also are using data binding.
 * <p>
 * Toolbar/alertbar should have the same place on each screen.
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment
        implements AlertBarDelegate,
        AlertDialogDelegate,
        ShowProgressDelegate,
        ToolbarDelegate {

    /**
     * Created in onCreate and shared by the base layout binding, by the subclass through
     * onBindingWasCreated, and by every delegate method, so it is null until onCreate runs.
     */
    private BaseDataBindingViewModel baseViewModel;
    /**
     * onDestroy calls onCleared on these models in the order they were added; a model added twice
     * stays in the list twice and is cleared twice.
     */
    private List<ArchViewModel> viewModels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertBarViewModel alertBarViewModel = new AlertBarViewModel();
        // Both toolbar hooks are called here, during onCreate and before any view exists, so
        // overrides must not depend on the fragment's view.
        BaseToolBarViewModelImpl toolBarViewModel = new BaseToolBarViewModelImpl(provideToolBarConfig(), provideToolbarListener());

        baseViewModel = new BaseDataBindingViewModel(alertBarViewModel, toolBarViewModel);

        // Registering the two child models and their combined parent means onDestroy clears all
        // three.
        addLifeCycleAwareViewModels(alertBarViewModel, toolBarViewModel, baseViewModel);
    }

    /**
     * The layout is inflated with DataBindingUtil into main_content, so it must be a data-binding
     * layout whose generated binding class matches T.
     */
    protected abstract int getScreenLayoutId();

    protected abstract void onBindingWasCreated(T binding, BaseDataBindingViewModel viewModel);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root to
        // container itself.
        ViewDataBinding baseBinding = DataBindingUtil.inflate(inflater,
                R.layout.tc_base_data_binding_fragment,
                container,
                false);

        T screenBinding;

        ViewGroup mainContainer = (ViewGroup) baseBinding.getRoot();
        ViewGroup mainContent = mainContainer.findViewById(R.id.main_content);
        // attachToRoot is true here, so the screen's root becomes a child of main_content inside
        // the shared frame rather than a separate view.
        screenBinding = DataBindingUtil.inflate(inflater, getScreenLayoutId(), mainContent, true);

        View alertBarContainer = mainContainer.findViewById(R.id.tc_alert_bar);
        // Raising the alert bar's elevation makes it draw over sibling screen content on platforms
        // that support elevation.
        ViewCompat.setElevation((ViewGroup) alertBarContainer, 5.0f);

        // Binding variable id of the base view model in the generated BR class
        baseBinding.setVariable(147, baseViewModel);

        // The subclass receives the binding before pending bindings are executed, so variables it
        // sets there are applied by the executePendingBindings calls below.
        onBindingWasCreated(screenBinding, baseViewModel);

        // Executing bindings now means the returned view is already populated instead of waiting
        // for the next frame.
        baseBinding.executePendingBindings();
        screenBinding.executePendingBindings();

        return mainContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run after super.onDestroy, which in BaseFragment cancels API requests tagged with
        // this fragment.
        for (ArchViewModel viewModel : viewModels) {
            viewModel.onCleared(); // Cleanup stage
        }
    }

    /**
     * Subclass view models must be added before onDestroy runs; any added later are never cleared.
     */
    protected void addLifeCycleAwareViewModel(ArchViewModel viewModel) {
        viewModels.add(viewModel);
    }

    /**
     * Arrays.asList only wraps the varargs array for addAll; the models themselves are appended to
     * the existing list.
     */
    protected void addLifeCycleAwareViewModels(ArchViewModel... models) {
        viewModels.addAll(Arrays.asList(models));
    }

    @Override
    public void showAlertBar(AlertBarMessage alertMessage) {
        baseViewModel.showAlert(alertMessage);
    }

    @Override
    public void hideAlertBar() {
        baseViewModel.hideAlert();
    }

    @Override
    public void showAlertDialog(@Nullable Integer layoutId, @Nullable CharSequence title, @Nullable CharSequence message,
                                @Nullable CharSequence positiveTitle, @Nullable CharSequence negativeTitle,
                                @Nullable DialogInterface.OnClickListener positiveClickListener,
                                @Nullable DialogInterface.OnClickListener negativeClickListener,
                                boolean cancellable) {

        // While the fragment is being removed no dialog is created, so a late call after
        // navigation away does nothing.
        if (isRemoving()) {
            return;
        }

        // A null layoutId means the dialog has no custom content view; inflating with a null
        // parent drops any layout params on the layout's root.
        View contentView = layoutId == null ? null :
                LayoutInflater.from(getContext()).inflate(layoutId, null, false);

        TcAlertDialogFactory.createAlertDialog(
                requireContext(), contentView, title, message, positiveTitle,
                negativeTitle, positiveClickListener, negativeClickListener, cancellable).show();
    }

    @Override
    public void showProgress() {
        baseViewModel.showProgress();
    }

    @Override
    public void hideProgress() {
        baseViewModel.hideProgress();
    }

    @Override
    public void updateToolBar(ToolbarConfig toolbarConfig) {
        baseViewModel.updateToolBar(toolbarConfig);
    }

    @NonNull
    @Override
    public ToolbarConfig getToolbarConfig() {
        // Reads the toolbar view model's current config, so it reflects any earlier updateToolBar
        // call and not only the config from provideToolBarConfig.
        return baseViewModel.getToolBarViewModel().obtainToolbarConfig();
    }

    /**
     * By default there is no listener; subclasses override this to get a ToolbarActionListener
     * into the toolbar view model at creation time.
     */
    @Nullable
    protected ToolbarActionListener provideToolbarListener() {
        return null;
    }

    /**
     * The default config hides the toolbar; this is read once in onCreate, and later changes go
     * through updateToolBar.
     */
    protected ToolbarConfig provideToolBarConfig() {
        return new ToolbarConfig.Builder()
                .isShown(false)
                .build();
    }

}

/*
 * Extends the base view model with state shared by data-bound screens: a toolbar view model, an
 * alert bar view model and a progress overlay flag. Alert and toolbar calls are forwarded to those
 * child view models. Only the overlay flag is stored here, and it is announced through the
 * progressOverlayVisible binding property.
 */
package se.ixtalin.capp.viewmodels.base;

import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModelImpl;

public class BaseDataBindingViewModel extends BaseViewModel {
    private BaseToolBarViewModelImpl toolBarViewModel;
    private AlertBarViewModel alertBarViewModel;
    private boolean isProgressOverlayVisible;

    public BaseDataBindingViewModel(AlertBarViewModel alertBarViewModel, BaseToolBarViewModelImpl toolBarViewModel) {
        this.alertBarViewModel = alertBarViewModel;
        this.toolBarViewModel = toolBarViewModel;
    }

    @Bindable
    public BaseToolBarViewModel getToolBarViewModel() {
        return toolBarViewModel;
    }

    @Bindable
    public AlertBarViewModel getAlertBarViewModel() {
        return alertBarViewModel;
    }

    @Bindable
    public boolean isProgressOverlayVisible() {
        return isProgressOverlayVisible;
    }

    public void showProgress() {
        setProgressOverlayVisible(true);
    }

    public void hideProgress() {
        setProgressOverlayVisible(false);
    }

    /**
     * The single place that changes the flag, so showProgress and hideProgress both notify bound
     * views. The notification fires even when the value is unchanged.
     */
    private void setProgressOverlayVisible(boolean visible) {
        this.isProgressOverlayVisible = visible;
        notifyPropertyChanged(BR.progressOverlayVisible);
    }

    public void showAlert(AlertBarMessage message) {
        alertBarViewModel.showAlert(message);
    }

    public void hideAlert() {
        alertBarViewModel.hideAlert();
    }

    public void updateToolBar(ToolbarConfig updatedConfig) {
        toolBarViewModel.updateConfig(updatedConfig);
    }
}

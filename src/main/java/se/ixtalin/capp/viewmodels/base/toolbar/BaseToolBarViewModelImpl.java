/*
 * Implements the toolbar contract by reading every value from the current ToolbarConfig and
 * forwarding taps to a ToolbarActionListener. The config can be swapped through updateConfig,
 * which raises a single change for the whole object so bound views re-read all properties. The
 * listener is fixed at construction.
 */
package se.ixtalin.capp.viewmodels.base.toolbar;

import android.text.TextUtils;
import android.view.MenuItem;

import java.util.Map;

import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class BaseToolBarViewModelImpl extends BaseViewModel implements BaseToolBarViewModel {
    private ToolbarConfig config;
    private ToolbarActionListener actionListener;

    public BaseToolBarViewModelImpl(ToolbarConfig config, ToolbarActionListener actionListener) {
        this.config = config;
        this.actionListener = actionListener;
    }

    public void updateConfig(ToolbarConfig config) {
        this.config = config;
        // A whole-object change is raised because any getter's result may differ once the config
        // is replaced.
        notifyChange();
    }

    @Override
    public boolean isShown() {
        return config.isShown();
    }

    @Override
    public String getTitle() {
        return config.getTitle();
    }

    @Override
    public boolean isRightActionButtonShown() {
        return config.hasRightActionButton();
    }

    @Override
    public boolean isLeftActionButtonShown() {
        return config.hasLeftActionButton();
    }

    @Override
    public boolean isRightActionButtonEnabled() {
        return config.isRightActionButtonEnabled();
    }

    @Override
    public boolean isLeftActionButtonEnabled() {
        return config.isLeftActionButtonEnabled();
    }

    @Override
    public boolean isTitleClickable() {
        return config.isTitleClickable();
    }

    @Override
    public String getRightActionButtonLabel() {
        // Maps an empty label to null, so "" becomes null and bindings see only one missing-value
        // case. A non-empty label is returned unchanged.
        return TextUtils.isEmpty(config.getRightActionButtonLabel()) ? null : config.getRightActionButtonLabel();
    }

    @Override
    public String getLeftActionButtonLabel() {
        // Applies the same empty-to-null mapping as the right button label.
        return TextUtils.isEmpty(config.getLeftActionButtonLabel()) ? null : config.getLeftActionButtonLabel();
    }

    @Override
    public int getLeftActionButtonDrawable() {
        return config.getLeftActionButtonDrawable();
    }

    @Override
    public int getRightActionButtonDrawable() {
        return config.getRightActionButtonDrawable();
    }

    @Override
    public int getMenuId() {
        return config.getMenuId();
    }

    @Override
    public Map<Integer, MenuItem.OnMenuItemClickListener> getListeners() {
        return config.getListenerMap();
    }

    @Override
    public Map<Integer, String> getItemLabels() {
        return config.getMenuItemLabels();
    }

    @Override
    public ToolbarConfig obtainToolbarConfig() {
        // Returns the config object currently held, not a copy made here.
        return config;
    }

    @Override
    public void onLeftActionClick() {
        // Calls the listener without a null check, so a listener must be supplied at construction.
        actionListener.onLeftActionClick();
    }

    @Override
    public void onTitleClick() {
        actionListener.onTitleClick();
    }

    @Override
    public void onRightActionClick() {
        actionListener.onRightActionClick();
    }
}

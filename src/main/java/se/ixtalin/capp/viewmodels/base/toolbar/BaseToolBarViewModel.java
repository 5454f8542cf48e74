/*
 * Contract that the toolbar layout binds to. Each bindable getter exposes one piece of toolbar
 * state, such as visibility, title, action button labels and drawables, enabled flags, and the
 * menu id with its listeners and item labels. The three click methods receive the user's taps, and
 * obtainToolbarConfig returns the configuration behind these values.
 */
package se.ixtalin.capp.viewmodels.base.toolbar;

import android.view.MenuItem;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.util.Map;

import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;

public interface BaseToolBarViewModel extends Observable {
    @Bindable
    boolean isShown();

    @Bindable
    String getTitle();

    @Bindable
    boolean isRightActionButtonShown();

    @Bindable
    boolean isLeftActionButtonShown();

    @Bindable
    boolean isLeftActionButtonEnabled();

    @Bindable
    boolean isRightActionButtonEnabled();

    @Bindable
    boolean isTitleClickable();

    @Bindable
    String getRightActionButtonLabel();

    @Bindable
    String getLeftActionButtonLabel();

    @Bindable
    int getLeftActionButtonDrawable();

    @Bindable
    int getRightActionButtonDrawable();

    @Bindable
    int getMenuId();

    @Bindable
    Map<Integer, MenuItem.OnMenuItemClickListener> getListeners();

    @Bindable
    Map<Integer, String> getItemLabels();

    ToolbarConfig obtainToolbarConfig();

    void onLeftActionClick();

    void onTitleClick();

    void onRightActionClick();
}

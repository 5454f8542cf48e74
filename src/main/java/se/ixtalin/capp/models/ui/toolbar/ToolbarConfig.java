/*
 * Describes how a screen's toolbar looks and behaves: whether it is shown, its title, left and
 * right action buttons with labels, drawables and enabled flags, a menu resource, and menu labels
 * and click listeners kept in maps with integer keys. The constructor is private, so every config
 * comes from Builder.build(). getDefaultToolbarConfigBuilder gives a shown toolbar with an enabled
 * back-arrow left button and a title that cannot be clicked. toBuilder copies all fourteen fields
 * into a new Builder, so a variant can be derived without changing the original; the two maps are
 * copied by reference, so both configs share them.
 */
package se.ixtalin.capp.models.ui.toolbar;

import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;

import java.util.Map;

import se.ixtalin.capp.R;

public class ToolbarConfig {
    private boolean isShown;
    private String title;
    /**
     * Set from the builder's hasLeftActionButton and read back through hasLeftActionButton(),
     * despite the different name.
     */
    private boolean hasLeftDrawableAction;
    private boolean hasRightActionButton;
    private String leftActionButtonLabel;
    private String rightActionButtonLabel;
    /**
     * Holds a drawable resource id, or 0 when the builder never set one.
     */
    @DrawableRes
    private int leftActionButtonDrawable;
    @DrawableRes
    private int rightActionButtonDrawable;
    /**
     * Menu resource id, left at 0 when the builder did not set one.
     */
    @MenuRes
    private int menuId;
    /**
     * Click listeners with integer keys. This stays null unless the builder was given a map, and
     * it is the same map object the builder held.
     */
    private Map<Integer, MenuItem.OnMenuItemClickListener> listenerMap;
    private Map<Integer, String> menuItemLabels;
    private boolean isLeftActionButtonEnabled;
    private boolean isRightActionButtonEnabled;
    private boolean isTitleClickable;

    /**
     * Anything not set here keeps its Java default: no title, right button absent and disabled,
     * and menuId 0. Callers chain further setters before build().
     */
    public static Builder getDefaultToolbarConfigBuilder() {

        return new Builder()
                .isShown(true)
                .hasLeftActionButton(true)
                .isLeftActionButtonEnabled(true)
                .isTitleClickable(false)
                .leftActionButtonDrawable(R.drawable.ic_arrow_back);
    }


    /**
     * Copies each value from the builder. Maps are copied by reference, so later changes to a map
     * passed to the builder also show in this config.
     */
    private ToolbarConfig(Builder builder) {
        isShown = builder.isShown;
        title = builder.title;
        hasLeftDrawableAction = builder.hasLeftActionButton;
        hasRightActionButton = builder.hasRightActionButton;
        leftActionButtonLabel = builder.leftActionButtonLabel;
        rightActionButtonLabel = builder.rightActionButtonLabel;
        leftActionButtonDrawable = builder.leftActionButtonDrawable;
        rightActionButtonDrawable = builder.rightActionButtonDrawable;
        menuId = builder.menuId;
        listenerMap = builder.listenerMap;
        menuItemLabels = builder.menuItemLabels;
        isLeftActionButtonEnabled = builder.isLeftActionButtonEnabled;
        isRightActionButtonEnabled = builder.isRightActionButtonEnabled;
        isTitleClickable = builder.isTitleClickable;
    }


    public boolean isShown() {
        return isShown;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasLeftActionButton() {
        return hasLeftDrawableAction;
    }

    public boolean hasRightActionButton() {
        return hasRightActionButton;
    }

    public String getLeftActionButtonLabel() {
        return leftActionButtonLabel;
    }

    public String getRightActionButtonLabel() {
        return rightActionButtonLabel;
    }

    public int getLeftActionButtonDrawable() {
        return leftActionButtonDrawable;
    }

    public int getRightActionButtonDrawable() {
        return rightActionButtonDrawable;
    }

    public int getMenuId() {
        return menuId;
    }

    public Map<Integer, String> getMenuItemLabels() {
        return menuItemLabels;
    }

    public Map<Integer, MenuItem.OnMenuItemClickListener> getListenerMap() {
        return listenerMap;
    }

    public boolean isRightActionButtonEnabled() {
        return isRightActionButtonEnabled;
    }

    public boolean isLeftActionButtonEnabled() {
        return isLeftActionButtonEnabled;
    }

    public boolean isTitleClickable() {
        return isTitleClickable;
    }

    /**
     * Passes every field back into a new Builder. Changing a scalar on the copy leaves this config
     * alone, but the maps are the same objects, so editing their contents affects both.
     */
    public Builder toBuilder() {
        return new Builder()
                .isShown(isShown)
                .title(title)
                .hasRightActionButton(hasRightActionButton)
                .hasLeftActionButton(hasLeftDrawableAction)
                .isRightActionButtonEnabled(isRightActionButtonEnabled)
                .isLeftActionButtonEnabled(isLeftActionButtonEnabled)
                .isTitleClickable(isTitleClickable)
                .leftActionButtonLabel(leftActionButtonLabel)
                .rightActionButtonLabel(rightActionButtonLabel)
                .leftActionButtonDrawable(leftActionButtonDrawable)
                .rightActionButtonDrawable(rightActionButtonDrawable)
                .menuId(menuId)
                .menuItemLabels(menuItemLabels)
                .listenerMap(listenerMap);
    }


    /**
     * Each setter changes this builder and returns it for chaining. build() can be called more
     * than once, and each call takes a new snapshot of the current values, apart from the shared
     * maps.
     */
    public static final class Builder {
        private boolean isShown;
        private String title;
        private boolean hasLeftActionButton;
        private boolean hasRightActionButton;
        private String leftActionButtonLabel;
        private String rightActionButtonLabel;
        private int leftActionButtonDrawable;
        private int rightActionButtonDrawable;
        private int menuId;
        private Map<Integer, String> menuItemLabels;
        private Map<Integer, MenuItem.OnMenuItemClickListener> listenerMap;
        private boolean isLeftActionButtonEnabled;
        private boolean isRightActionButtonEnabled;
        private boolean isTitleClickable;

        /**
         * Every field starts at its Java default (false, null or 0). Use
         * getDefaultToolbarConfigBuilder for the usual preset.
         */
        public Builder() {

        }

        public Builder isShown(boolean val) {
            isShown = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder hasLeftActionButton(boolean val) {
            hasLeftActionButton = val;
            return this;
        }

        public Builder hasRightActionButton(boolean val) {
            hasRightActionButton = val;
            return this;
        }

        public Builder isRightActionButtonEnabled(boolean val) {
            isRightActionButtonEnabled = val;
            return this;
        }

        public Builder isLeftActionButtonEnabled(boolean val) {
            isLeftActionButtonEnabled = val;
            return this;
        }

        public Builder isTitleClickable(boolean val) {
            isTitleClickable = val;
            return this;
        }

        public Builder leftActionButtonLabel(String val) {
            leftActionButtonLabel = val;
            return this;
        }

        public Builder rightActionButtonLabel(String val) {
            rightActionButtonLabel = val;
            return this;
        }

        public Builder leftActionButtonDrawable(int val) {
            leftActionButtonDrawable = val;
            return this;
        }

        public Builder rightActionButtonDrawable(int val) {
            rightActionButtonDrawable = val;
            return this;
        }

        public Builder menuId(int val) {
            menuId = val;
            return this;
        }

        /**
         * Keeps the given map itself, not a copy, and any config built from this builder holds
         * that same map.
         */
        public Builder listenerMap(Map<Integer, MenuItem.OnMenuItemClickListener> val) {
            listenerMap = val;
            return this;
        }

        /**
         * Like listenerMap, this keeps the caller's map object rather than copying it.
         */
        public Builder menuItemLabels(Map<Integer, String> val) {
            menuItemLabels = val;
            return this;
        }

        /**
         * Each call returns a new ToolbarConfig holding the builder's current values.
         */
        public ToolbarConfig build() {
            return new ToolbarConfig(this);
        }
    }
}

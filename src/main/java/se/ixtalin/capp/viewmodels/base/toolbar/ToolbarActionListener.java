/*
 * Toolbar tap callbacks with empty defaults, so implementers override only those they need.
 */
package se.ixtalin.capp.viewmodels.base.toolbar;

public interface ToolbarActionListener {
    default void onLeftActionClick() {}
    default void onTitleClick() {}
    default void onRightActionClick() {}
}

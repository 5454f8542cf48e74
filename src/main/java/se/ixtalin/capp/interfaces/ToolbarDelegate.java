/*
 * Lets callers replace the toolbar configuration and read back the current one.
 */
package se.ixtalin.capp.interfaces;

import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;

public interface ToolbarDelegate {
    void updateToolBar(ToolbarConfig toolbarConfig);
    ToolbarConfig getToolbarConfig();
}

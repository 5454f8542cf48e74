/*
 * Performs a custom scheme action and reports its completion through the given CustomSchemeManager
 * listener.
 */
package se.ixtalin.capp.interfaces;

import se.ixtalin.capp.web.scheme.CustomSchemeAction;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;

public interface CustomSchemeActionInterface {
    void performAction(CustomSchemeAction customSchemeAction, CustomSchemeManager.OnCustomActionCompleted listener);
}

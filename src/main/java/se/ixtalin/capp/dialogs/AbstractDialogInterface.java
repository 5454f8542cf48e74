/*
 * Base callback with empty hooks for the negative, positive and cancel outcomes, so subclasses
 * override only the ones they need.
 */
package se.ixtalin.capp.dialogs;

public abstract class AbstractDialogInterface {
    public void onNegative() {}
    public void onPositive() {}
    public void onCancel() {}
}

/*
 * Callbacks that report one card's expansion progress, start and completion.
 */
package se.ixtalin.capp.widget.cardstack;

public interface OnCardExpansionChangeListener  {

    public void onExpansionChange(boolean isExpanded, float expansionFactor);
    public void onExpansionStarted(boolean expanding);
    public void onExpansionCompleted(boolean expanded);
}

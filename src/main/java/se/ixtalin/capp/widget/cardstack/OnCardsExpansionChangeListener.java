/*
 * Stack-level expansion callbacks that also carry the final card position.
 */
package se.ixtalin.capp.widget.cardstack;

public interface OnCardsExpansionChangeListener  {

    public void onExpansionChange(boolean isExpanded, float expansionFactor);
    public void onExpansionStarted(boolean expanding, int finalCardPosition);
    public void onExpansionCompleted(boolean expanded, int finalCardPosition);
}

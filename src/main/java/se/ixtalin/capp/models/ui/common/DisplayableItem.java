/*
 * Lets each grid item report how many of columnCount columns it spans.
 */
package se.ixtalin.capp.models.ui.common;

public interface DisplayableItem {
    int getSpanSize(int columnCount);
}

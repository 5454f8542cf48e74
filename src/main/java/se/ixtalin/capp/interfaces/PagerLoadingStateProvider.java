/*
 * Exposes which pager indices are loading and holds one listener, which the no-argument remove
 * clears.
 */
package se.ixtalin.capp.interfaces;

import java.util.List;

public interface PagerLoadingStateProvider {
    List<Integer> getLoadingIndices();
    void setLoadingStateListener(PagerLoadingStateListener pagerLoadingStateListener);
    void removeLoadingStateListener();
}

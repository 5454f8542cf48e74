package se.ixtalin.capp.widget.expandable;

import android.view.View;

/**
 * Receives the events of an expansion animation.
 */
public interface ExpandableViewListener {
	void onExpansionStarted(View contentView, boolean expanding);
	/**
	 * A factor of 0 means collapsed height and 1 means expanded height, in either direction.
	 */
	void onExpansionChange(View contentView, boolean expanding, float expansionFactor);
	void onExpansionCompleted(View contentView, boolean expanded);
}

package se.ixtalin.capp.viewmodels.linkbuttons;

import se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter;

/**
 * Header row of the list. Type HEADER separates it from the other items.
 */
public class BookTripHeaderViewModel implements BookTripItemInterface {
	@Override
	public int getType() {
		return LinkButtonsTabListAdapter.LinkButtonItemType.HEADER;
	}
}

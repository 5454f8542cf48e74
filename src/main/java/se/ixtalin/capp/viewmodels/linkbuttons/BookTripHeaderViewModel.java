package se.ixtalin.capp.viewmodels.linkbuttons;

/**
 * Header row of the list. Type 0 separates it from the other items.
 */
public class BookTripHeaderViewModel implements BookTripItemInterface {
	@Override
	public int getType() {
		return 0;
	}
}

package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.fragments.map.PoiExploreFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCard;

/**
 * Implements all logic for the {@link se.ixtalin.capp.viewmodels.booking.resortcard.ResortCard}.
 * Show the resort information of a clicked tile {@link se.ixtalin.capp.interfaces.BookingViewInterface showResortInformation()}
 * and the resort pictures {@link se.ixtalin.capp.interfaces.BookingViewInterface showGallery()}.
 * View a Map for the booking {@link se.ixtalin.capp.fragments.map.PoiExploreFragment}.
 */
public class ResortCardDelegate implements ResortCard.ResortCardListener {
    private final BookingViewInterface mDelegate;

    public ResortCardDelegate(BookingViewInterface delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onExploreClicked(int accommodationIndex) {
        // The reservation code is read from the booking model, so a click with no booking model is
        // ignored.
        if(mDelegate.getBookingModel() != null) {
            mDelegate.showFragment(
                    PoiExploreFragment.class,
                    PoiExploreFragment.getBundle(
                            mDelegate.getBookingModel().getReservationCode(), accommodationIndex,
                            PoiExploreFragment.FragmentDisplayMethod.OWN_ACTIVITY));
        }
    }

    /**
     * Forwarded unchanged; screenNameId is the string resource of the gallery's analytics screen
     * name.
     */
    @Override
    public void onGalleryClicked(String[] imageLinks, String resortCode, int screenNameId) {
        mDelegate.showGallery(imageLinks, resortCode, screenNameId);
    }

    /**
     * Forwarded unchanged; informationIndex is the clicked tile's index among the resort's
     * information entries, and the information screen opens on it.
     */
    @Override
    public void onResortCardTileItemClick(String resortCode, int informationIndex) {
        mDelegate.showResortInformation(resortCode, informationIndex);
    }
}

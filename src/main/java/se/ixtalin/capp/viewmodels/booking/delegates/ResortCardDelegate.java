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
    public void onExploreClicked(int activeIndex) {
        // The reservation code is read from the booking model, so a click with no booking model is
        // ignored.
        if(mDelegate.getBookingModel() != null) {
            mDelegate.showFragment(
                    PoiExploreFragment.class,
                    PoiExploreFragment.getBundle(
                            mDelegate.getBookingModel().getReservationCode(), activeIndex,
                            PoiExploreFragment.FragmentDisplayMethod.OWN_ACTIVITY));
        }
    }

    /**
     * Forwarded unchanged; activeIndex selects the picture the gallery opens on.
     */
    @Override
    public void onGalleryClicked(String[] pictures, String resortName, int activeIndex) {
        mDelegate.showGallery(pictures, resortName, activeIndex);
    }

    /**
     * Forwarded unchanged; tileIndex identifies which resort tile was clicked.
     */
    @Override
    public void onResortCardTileItemClick(String title, int tileIndex) {
        mDelegate.showResortInformation(title, tileIndex);
    }
}

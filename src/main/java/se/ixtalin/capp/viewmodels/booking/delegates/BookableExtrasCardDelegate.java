package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.activities.BookableExtrasActivity;
import se.ixtalin.capp.fragments.extra.BookableExtrasFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraCard;

/**
 * Class that handles booking extra card callbacks and passes them on to the {@link BookingViewInterface}.
 */
public class BookableExtrasCardDelegate implements BookableExtraCard.BookableExtraCardListener
{
    /**
     * The host view receives every card action; this class keeps no state of its own.
     */
    private final BookingViewInterface mDelegate;

    public BookableExtrasCardDelegate(BookingViewInterface delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public void onExtraClick(String url, String analyticsKey, String extraId)
    {
        mDelegate.showWebView(url, analyticsKey, true);
    }

    @Override
    public void onShowAllClick(String reservationCode)
    {
        // The result comes back tagged REQUEST_CODE_OPEN, so the result handler must check for this
        // same value.
        mDelegate.startActivityForResult(BookableExtrasActivity.getIntent(mDelegate.getContext(), reservationCode), BookableExtrasFragment.REQUEST_CODE_OPEN);
    }

    @Override
    public void onFlightSeatingClicked(String extraId)
    {
        mDelegate.showFlightSeating(extraId);
    }
}

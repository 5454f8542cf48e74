/*
 * Handles contact-card actions for a booking. A contact URI is turned into an ACTION_VIEW intent
 * and started from the host's context. A map request opens PoiExploreFragment in its own activity
 * for the current reservation, through the BookingViewInterface.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import se.ixtalin.capp.fragments.map.PoiExploreFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate;

public class ContactInformationCardDelegate implements ContactInfoDelegate
{

    private final BookingViewInterface mDelegate;

    public ContactInformationCardDelegate(BookingViewInterface delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public void handleContactUri(Uri uri)
    {
        Context context = mDelegate.getContext();
        Intent contactIntent = new Intent(Intent.ACTION_VIEW);
        contactIntent.setData(uri);
        if (Util.isIntentSafe(context, contactIntent))
        {
            context.startActivity(contactIntent);
        }
    }

    @Override
    public void openMap(Location location)
    {
        // The Location argument is not used. The map always opens at pin index 0 with the
        // OWN_ACTIVITY display method, so the first pin is shown no matter which contact was
        // tapped.
        int pinIndex = 0;
        PoiExploreFragment.FragmentDisplayMethod displayMethod = PoiExploreFragment.FragmentDisplayMethod.OWN_ACTIVITY;
        Class<PoiExploreFragment> cls = PoiExploreFragment.class;
        // The bundle is keyed by the host's reservation number, not by anything in the location.
        String bookingId = mDelegate.getBookingReservationNumber();
        Bundle bundle = PoiExploreFragment.getBundle(bookingId, pinIndex, displayMethod);
        mDelegate.showFragment(cls, bundle);
    }
}

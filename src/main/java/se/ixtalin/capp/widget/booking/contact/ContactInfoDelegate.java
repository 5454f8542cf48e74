/*
 * Lets a host handle contact links and map requests raised by a contact info view.
 */
package se.ixtalin.capp.widget.booking.contact;

import android.net.Uri;

import se.ixtalin.capp.models.business.booking.Location;

public interface ContactInfoDelegate
{

    void handleContactUri(Uri uri);

    void openMap(Location location);

}

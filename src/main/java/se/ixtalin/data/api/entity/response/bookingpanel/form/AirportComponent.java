/*
 * Binds the "airports" form section, with choices and selected lists of AirportItem.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormComponent;

public class AirportComponent extends BookingPanelFormComponent<AirportItem> {
}

/*
 * Binds the "destinations" form section, with choices and selected lists of DestinationItem.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormComponent;

public class DestinationComponent extends BookingPanelFormComponent<DestinationItem> {
}

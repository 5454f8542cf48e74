/*
 * Binds the "guests" section, which has selected, message and order but no choices list.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelBaseFormComponent;

public class GuestComponent extends BookingPanelBaseFormComponent<GuestItem> {
}

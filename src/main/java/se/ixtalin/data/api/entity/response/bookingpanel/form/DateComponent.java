/*
 * Binds the "dates" form section, with choices and selected lists of DateItem.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormComponent;

public class DateComponent extends BookingPanelFormComponent<DateItem> {
}

/*
 * Binds the "durations" form section, with choices and selected lists of DurationItem.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormComponent;

public class DurationComponent extends BookingPanelFormComponent<DurationItem> {
}

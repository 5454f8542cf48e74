/*
 * Binds the "flexible" form section, with choices and selected lists of FlexibleItem.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormComponent;

public class FlexibleComponent extends BookingPanelFormComponent<FlexibleItem> {
}

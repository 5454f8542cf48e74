/*
 * A duration entry that carries only the inherited codes and title.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormItem;

public class DurationItem extends BookingPanelFormItem {
}

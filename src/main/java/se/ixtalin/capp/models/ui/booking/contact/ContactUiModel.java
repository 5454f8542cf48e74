/*
 * Immutable description of one contact channel: its title, a business-layer Type, the contact
 * value itself, and optional hours and description texts. The constructor stores each argument as
 * given, without validation.
 */
package se.ixtalin.capp.models.ui.booking.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.contactinfo.Type;

public class ContactUiModel {

    @NonNull
    public final CharSequence title;
    /**
     * Type is reused from the business contact-info package rather than mapped to a UI-specific
     * type.
     */
    @NonNull
    public final Type type;
    @NonNull
    public final CharSequence contact;
    @Nullable
    public final CharSequence hours;
    @Nullable
    public final CharSequence description;

    public ContactUiModel(@NonNull CharSequence title,
                          @NonNull Type type,
                          @NonNull CharSequence contact,
                          @Nullable CharSequence hours,
                          @Nullable CharSequence description) {
        this.title = title;
        this.type = type;
        this.contact = contact;
        this.hours = hours;
        this.description = description;
    }

}

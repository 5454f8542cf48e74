/*
 * First step of the contact mapper builder: supplying the localizations yields the step that sets
 * the separator and builds the mapper.
 */
package se.ixtalin.capp.models.ui.mapper.booking.contact;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationLocalizations;

public interface ContactUiMapperBuilder {
    ContactUiMapperSupplementBuilder setLocalizations(@NonNull ContactInformationLocalizations localizations);
}

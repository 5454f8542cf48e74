/*
 * Second step of the contact mapper builder: an optional title separator can be set in a chain
 * before build returns the contact mapper.
 */
package se.ixtalin.capp.models.ui.mapper.booking.contact;

import se.ixtalin.capp.models.business.booking.contactinfo.ContactModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public interface ContactUiMapperSupplementBuilder {
    ContactUiMapperSupplementBuilder setTitleSeparator(String titleSeparator);
    UiMapper<ContactModel, ContactUiModel> build();
}

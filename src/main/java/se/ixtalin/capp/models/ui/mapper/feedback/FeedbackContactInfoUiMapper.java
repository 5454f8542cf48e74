/*
 * Adapts the booking contact-information mapper for the feedback screen by turning null input into
 * an empty list. Null therefore never reaches the wrapped mapper, and other input is passed
 * straight through to it.
 */
package se.ixtalin.capp.models.ui.mapper.feedback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.contact.ContactInfoUiMapper;

public class FeedbackContactInfoUiMapper implements UiMapper<LocalizedContactInformationModel, List<ContactInfoUiModel>> {

    private ContactInfoUiMapper contactInfoUiMapper;

    /**
     * The wrapped mapper is injected and used as given; it is not checked for null.
     */
    public FeedbackContactInfoUiMapper(ContactInfoUiMapper contactInfoUiMapper) {
        this.contactInfoUiMapper = contactInfoUiMapper;
    }

    @NonNull
    @Override
    public List<ContactInfoUiModel> map(@Nullable LocalizedContactInformationModel contactInfo) {
        return contactInfo != null ? contactInfoUiMapper.map(contactInfo) : Collections.emptyList();
    }
}

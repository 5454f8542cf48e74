/*
 * Turns an error card into a contact card UI model by pulling the href out of its optional image
 * and web links and copying the title and subtitle.
 */
package se.ixtalin.capp.models.ui.mapper.addbooking;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;
import se.ixtalin.capp.models.ui.common.ContactCardUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ContactCardUiMapper implements UiMapper<ErrorCardModel, ContactCardUiModel> {
    @Override
    public ContactCardUiModel map(@NonNull ErrorCardModel object) {
        // The input must be non-null; a missing link object gives a null URL instead of an
        // exception.
        return new ContactCardUiModel.Builder()
                .imageUrl(object.getImageLink() != null ? object.getImageLink().getHref() : null)
                .webUrl(object.getWebLink() != null ? object.getWebLink().getHref() : null)
                .title(object.getTitle())
                .subtitle(object.getSubTitle())
                .build();
    }
}

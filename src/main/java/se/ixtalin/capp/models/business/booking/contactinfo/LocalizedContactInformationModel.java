/*
 * Pairs the localized contact labels with the contact data itself, so both travel as one value.
 * Both references are final and set once by the public constructor.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocalizedContactInformationModel {

    private final ContactInformationLocalizations contactInformationLocalizations;

    private final ContactInformationModel contactInformationModel;

    public LocalizedContactInformationModel(ContactInformationLocalizations contactInformationLocalizations,
                                            ContactInformationModel contactInformationModel) {
        this.contactInformationLocalizations = contactInformationLocalizations;

        this.contactInformationModel = contactInformationModel;
    }

    @NonNull
    public ContactInformationLocalizations getLocalizations() {
        return contactInformationLocalizations;
    }

    /**
     * The annotation declares the data may be absent, while getLocalizations() is declared
     * non-null. The constructor checks neither, so both getters return exactly what it was given.
     */
    @Nullable
    public ContactInformationModel getContactInformation() {
        return contactInformationModel;
    }
}

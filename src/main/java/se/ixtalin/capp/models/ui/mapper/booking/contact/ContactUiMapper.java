/*
 * Maps one business contact to a UI contact. It derives a localized title from the contact type
 * and copies the type, value, hours and description. Instances can only be created through the
 * nested Builder: setLocalizations returns a second-stage builder, setTitleSeparator optionally
 * stores a suffix, and build creates the mapper with both values fixed.
 */
package se.ixtalin.capp.models.ui.mapper.booking.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationLocalizations;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactModel;
import se.ixtalin.capp.models.business.booking.contactinfo.Type;
import se.ixtalin.capp.models.ui.booking.contact.ContactUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ContactUiMapper implements UiMapper<ContactModel, ContactUiModel> {
    private final ContactInformationLocalizations localizations;
    private final String titleSeparator;

    @Override
    public ContactUiModel map(@NonNull ContactModel model) {
        return new ContactUiModel(getTitle(model.getType()),
                model.getType(),
                model.getValue(),
                model.getHours(),
                model.getDescription()
        );
    }

    /**
     * Private, so the builder chain is the only way to create an instance. The separator may be
     * null.
     */
    private ContactUiMapper(@NonNull ContactInformationLocalizations localizations, @Nullable String titleSeparator){
        this.localizations = localizations;
        this.titleSeparator = titleSeparator;
    }

    /**
     * PHONE, SMS and EMAIL get their localized label plus the separator; for example, "SMS" and
     * ":" give "SMS:". A null type, or any other value, gives an empty title.
     */
    private String getTitle(Type type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case PHONE:
                return localizations.getPhone() + titleSeparator();
            case SMS:
                return localizations.getSms() + titleSeparator();
            case EMAIL:
                return localizations.getEmail() + titleSeparator();
            default:
                return "";
        }
    }

    @NonNull
    private String titleSeparator() {
        // A null separator, which is what results when setTitleSeparator was never called, adds
        // nothing to the title.
        return titleSeparator == null ? "" : titleSeparator;
    }

    private static class ContactUiMapperBuilderImpl implements ContactUiMapperSupplementBuilder {
        private final ContactInformationLocalizations localizations;
        private String titleSeparator;

        private ContactUiMapperBuilderImpl(ContactInformationLocalizations localizations) {
            this.localizations = localizations;
        }

        @Override
        public ContactUiMapperSupplementBuilder setTitleSeparator(String titleSeparator) {
            // Returns the same builder so calls can be chained; a later call overwrites the
            // earlier separator.
            this.titleSeparator = titleSeparator;
            return this;
        }

        @Override
        public ContactUiMapper build() {
            // Each call to build creates a new mapper that holds the separator set at that moment.
            return new ContactUiMapper(localizations, titleSeparator);
        }
    }

    public static class Builder implements ContactUiMapperBuilder{
        @Override
        public ContactUiMapperSupplementBuilder setLocalizations(@NonNull ContactInformationLocalizations localizations) {
            return new ContactUiMapperBuilderImpl(localizations);
        }
    }
}

/*
 * Turns localized contact information into a list of UI sections, one for each place that is
 * present, always in the order hospital, hotel, booking, then the representative place. map builds
 * one contact mapper from the injected builder, with the localizations and a colon title
 * separator, and passes that same mapper to contactInfoUiModel for every section.
 * contactInfoUiModel builds the optional address and map parts, rewrites line breaks in the extra
 * text and maps the place's contacts. The result therefore holds zero to four sections.
 */
package se.ixtalin.capp.models.ui.mapper.booking.contact;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationLocalizations;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationPlaceModel;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactModel;
import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.ui.booking.contact.AddressUiModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactUiModel;
import se.ixtalin.capp.models.ui.booking.contact.MapUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ContactInfoUiMapper implements UiMapper<LocalizedContactInformationModel, List<ContactInfoUiModel>> {
    /**
     * Passed to the contact mapper so contact titles end in a colon; for example, a phone label
     * "Phone" becomes "Phone:".
     */
    private static final String COLON_SEPARATOR = ":";

    /**
     * Injected first step of a two-step builder. setLocalizations must be called first, because
     * only its result offers setTitleSeparator and build.
     */
    private final ContactUiMapperBuilder contactMapperBuilder;

    public ContactInfoUiMapper(ContactUiMapperBuilder contactMapperBuilder) {
        this.contactMapperBuilder = contactMapperBuilder;
    }

    @Override
    @NonNull
    public List<ContactInfoUiModel> map(@NonNull LocalizedContactInformationModel localizedContactInformation) {
        ContactInformationLocalizations localizations = localizedContactInformation.getLocalizations();
        List<ContactInfoUiModel> contactInfoUiModels = new ArrayList<>();
        // With no contact information the result is an empty, modifiable list rather than null, so
        // callers can iterate over it without a null check.
        if (localizedContactInformation.getContactInformation() == null) {
            return contactInfoUiModels;
        }
        // Built once per map call and shared by all sections, so the contacts in every section get
        // the same labels and separator.
        UiMapper<ContactModel, ContactUiModel> mapper = contactMapperBuilder
                .setLocalizations(localizations)
                .setTitleSeparator(COLON_SEPARATOR)
                .build();
        ContactInformationPlaceModel hospital = localizedContactInformation.getContactInformation().getHospital();
        if (hospital != null) {
            // The section header is passed twice, serving as both the visible title and the
            // content description.
            contactInfoUiModels.add(contactInfoUiModel(hospital,
                    localizations.getSectionHeaderHospital(),
                    localizations.getSectionHeaderHospital(),
                    localizations,
                    R.drawable.ic_sport_medic,
                    mapper));
        }
        ContactInformationPlaceModel hotel = localizedContactInformation.getContactInformation().getHotel();
        if (hotel != null) {
            contactInfoUiModels.add(contactInfoUiModel(hotel,
                    localizations.getSectionHeaderHotel(),
                    localizations.getSectionHeaderHotel(),
                    localizations,
                    R.drawable.ic_time_location_bed,
                    mapper));
        }
        ContactInformationPlaceModel booking = localizedContactInformation.getContactInformation().getBooking();
        if (booking != null) {
            contactInfoUiModels.add(contactInfoUiModel(booking,
                    localizations.getSectionHeaderBooking(),
                    localizations.getSectionHeaderBooking(),
                    localizations,
                    R.drawable.ic_custum_tab_navigation_start,
                    mapper));
        }
        ContactInformationPlaceModel ixtaLinContactInformation = localizedContactInformation.getContactInformation().getIxtaLinContactInformation();
        if (ixtaLinContactInformation != null) {
            // Uses the same drawable as the booking section; only the header text tells the two
            // apart.
            contactInfoUiModels.add(contactInfoUiModel(ixtaLinContactInformation,
                    localizations.getSectionHeaderTcRepresentative(),
                    localizations.getSectionHeaderTcRepresentative(),
                    localizations,
                    R.drawable.ic_custum_tab_navigation_start,
                    mapper));
        }
        return contactInfoUiModels;
    }

    @NonNull
    private ContactInfoUiModel contactInfoUiModel(ContactInformationPlaceModel contactInformationPlaceModel,
                                                  CharSequence title,
                                                  String contentDescription,
                                                  ContactInformationLocalizations localizations,
                                                  @DrawableRes int drawableRes,
                                                  UiMapper<ContactModel, ContactUiModel> mapper) {
        // Labels get a trailing colon; for example, an address label "Address" becomes "Address:",
        // matching the contact titles.
        AddressUiModel addressUiModel = contactInformationPlaceModel.getAddress() != null ? new AddressUiModel(addColon(localizations.getAddress()), contactInformationPlaceModel.getAddress()) : null;
        MapUiModel mapUiModel = contactInformationPlaceModel.getLocation() != null ? new MapUiModel(addColon(localizations.getMap()), localizations.getViewOnMap(), contactInformationPlaceModel.getLocation()) : null;
        // HTML line breaks become plain newlines
        String extraInformation = contactInformationPlaceModel.getExtraInformation() != null ? contactInformationPlaceModel.getExtraInformation().replaceAll("<br\\/>", "\n") : null;
        // The regex above matches only the exact "<br/>" form, so "<br>" or "<br />" stay as they
        // are. The mapped contacts are wrapped in an unmodifiable list, so the UI model's contact
        // list cannot be changed through that reference.
        return new ContactInfoUiModel(drawableRes, title, addressUiModel, Collections.unmodifiableList(mapper.safeMapList(contactInformationPlaceModel.getContactModels())), mapUiModel, extraInformation, contentDescription);
    }

    private String addColon(String text) {
        return text + ":";
    }
}

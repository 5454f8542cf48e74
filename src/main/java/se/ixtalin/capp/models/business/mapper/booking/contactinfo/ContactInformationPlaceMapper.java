/*
 * Maps one contact place. It copies the address and extra information, converts the location with
 * LocationMapper and converts the contacts with ContactMapper. A null place maps to null.
 */
package se.ixtalin.capp.models.business.mapper.booking.contactinfo;

import java.util.List;

import se.ixtalin.capi.models.booking.contact.ContactInformationPlaceModel;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.booking.LocationMapper;

public class ContactInformationPlaceMapper implements
    Mapper<ContactInformationPlaceModel, se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationPlaceModel> {

  private final ContactMapper contactMapper;
  private final LocationMapper locationMapper;

  public ContactInformationPlaceMapper(
      ContactMapper contactMapper,
      LocationMapper locationMapper) {
    this.contactMapper = contactMapper;
    this.locationMapper = locationMapper;
  }

  @Override
  public
  se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationPlaceModel map(ContactInformationPlaceModel source) {
    if (source == null) {
      return null;
    }
    // ContactMapper.map yields null for a null contact and for one whose type string
    // Type.fromString does not resolve, so the list goes through safeMapListItems rather than a
    // plain loop.
    List<ContactModel> contacts = contactMapper.safeMapListItems(source.contactModels);
    return new se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationPlaceModel.Builder()
        .address(source.address)
        .extraInformation(source.extraInformation)
        .location(locationMapper.map(source.location))
        .contactModels(contacts)
        .build();
  }
}

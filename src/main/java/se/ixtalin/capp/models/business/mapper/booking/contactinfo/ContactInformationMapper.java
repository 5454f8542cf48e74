/*
 * Maps API contact information to the app's ContactInformationModel by running each of its four
 * places, booking, hospital, hotel and ixtaLinContactInformation, through the same
 * ContactInformationPlaceMapper.
 */
package se.ixtalin.capp.models.business.mapper.booking.contactinfo;

import se.ixtalin.capi.models.booking.contact.ContactInformationModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ContactInformationMapper implements
    Mapper<ContactInformationModel, se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel> {

  private final ContactInformationPlaceMapper contactInformationPlaceMapper;

  public ContactInformationMapper(
      ContactInformationPlaceMapper contactInformationPlaceMapper) {
    this.contactInformationPlaceMapper = contactInformationPlaceMapper;
  }

  @Override
  public se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel map(ContactInformationModel source) {
    // A null source gives null. Otherwise each place is mapped on its own, so a missing place
    // becomes a null entry without dropping the whole model.
    if (source == null) {
      return null;
    }
    return new se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel.Builder()
        .booking(contactInformationPlaceMapper.map(source.booking))
        .hospital(contactInformationPlaceMapper.map(source.hospital))
        .hotel(contactInformationPlaceMapper.map(source.hotel))
        .ixtaLinContactInformation(contactInformationPlaceMapper.map(source.ixtaLinContactInformation))
        .build();
  }
}

/*
 * Maps an API contact to the app's ContactModel, keeping its description, hours and value and
 * resolving its type string to a Type.
 */
package se.ixtalin.capp.models.business.mapper.booking.contactinfo;

import se.ixtalin.capi.models.booking.contact.ContactModel;
import se.ixtalin.capp.models.business.booking.contactinfo.Type;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ContactMapper implements
    Mapper<ContactModel, se.ixtalin.capp.models.business.booking.contactinfo.ContactModel> {

  @Override
  public se.ixtalin.capp.models.business.booking.contactinfo.ContactModel map(ContactModel source) {
    // A null source and a type that Type.fromString cannot resolve both give null, so contacts of
    // unknown kinds come back as null here.
    Type type = source != null ? Type.fromString(source.type) : null;
    if (type == null) {
      return null;
    }
    return new se.ixtalin.capp.models.business.booking.contactinfo.ContactModel.Builder()
        .description(source.description)
        .hours(source.hours)
        .type(Type.fromString(source.type))
        .value(source.value)
        .build();
  }
}

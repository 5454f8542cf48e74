package se.ixtalin.capp.models.business.mapper.profile;

import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.util.DateUtil;

/**
 * Builds an update model from edited field values, keyed by the numeric type of each field. fields
 * must not be null.
 */
public class ProfileUpdateMapper implements Mapper<List<ProfileFieldValue>, ProfileUpdateModel> {

    @Override
    public ProfileUpdateModel map(List<ProfileFieldValue> fields) {

        ProfileUpdateModel.Builder builder = new ProfileUpdateModel.Builder();

        for (ProfileFieldValue fieldValue : fields) {
            String value = fieldValue.getValue();
            // numeric field type ids of ProfileFieldValue
            switch (fieldValue.getType()) {
                case 18:
                    builder.firstName(value);
                    break;
                case 19:
                    builder.lastName(value);
                    break;
                case 20:
                    builder.email(value);
                    break;
                case 21:
                    // The displayed birth date is converted to ISO 8601 date-only form before
                    // sending.
                    builder.birthDate(DateUtil.formatDateStringToISO8601WithoutTime(value));
                    break;
                case 25:
                    builder.mobile(value);
                    break;
                case 17:
                    // Boolean.valueOf gives true only for "true" in any letter case. Anything
                    // else, including null, gives false.
                    builder.wantsEmail(Boolean.valueOf(value));
                    break;
                case 26:
                    builder.gender(value);
                    break;
                case 22:
                    builder.careOf(value);
                    break;
                case 23:
                    builder.streetAddress(value);
                    break;
                case 27:
                    builder.postalCode(value);
                    break;
                case 28:
                    builder.city(value);
                    break;
                case 24:
                    builder.countryCode(value);
                    break;
                // Unknown type ids are ignored, so their values are not sent.
                default:
                    break;
            }
        }

        return builder.build();
    }
}

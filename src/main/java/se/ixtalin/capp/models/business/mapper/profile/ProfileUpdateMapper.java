/*
 * Builds a ProfileUpdateModel from the list of edited form values. It switches on each value's
 * field type and calls the matching builder setter. The birth date is converted first, and the
 * newsletter flag is parsed into a Boolean.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.util.DateUtil;

public class ProfileUpdateMapper implements Mapper<List<ProfileFieldValue>, ProfileUpdateModel> {

    @Override
    public ProfileUpdateModel map(List<ProfileFieldValue> fields) {

        ProfileUpdateModel.Builder builder = new ProfileUpdateModel.Builder();

        // The list must be non-null. Fields are applied in list order, so a type that appears
        // twice calls its setter twice.
        for (ProfileFieldValue fieldValue : fields) {
            String value = fieldValue.getValue();
            // numeric field type ids of ProfileFieldValue
            switch (fieldValue.getType()) {
                case SingleInputFieldData.FIRST_NAME_FIELD_TYPE:
                    builder.firstName(value);
                    break;
                case SingleInputFieldData.LAST_NAME_FIELD_TYPE:
                    builder.lastName(value);
                    break;
                case SingleInputFieldData.EMAIL_FIELD_TYPE:
                    builder.email(value);
                    break;
                case SingleInputFieldData.DATE_OF_BIRTH_FIELD_TYPE:
                    // The entered date is converted by DateUtil to an ISO 8601 date without a time
                    // part before it is stored.
                    builder.birthDate(DateUtil.formatDateStringToISO8601WithoutTime(value));
                    break;
                case SingleInputFieldData.PHONE_NUMBER_FIELD_TYPE:
                    builder.mobile(value);
                    break;
                case SingleInputFieldData.NEWSLETTER_FIELD_TYPE:
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text, including null, gives false.
                    builder.wantsEmail(Boolean.valueOf(value));
                    break;
                case SingleInputFieldData.GENDER_FIELD_TYPE:
                    builder.gender(value);
                    break;
                case SingleInputFieldData.CARE_OF_FIELD_TYPE:
                    builder.careOf(value);
                    break;
                case SingleInputFieldData.STREET_FIELD_TYPE:
                    builder.streetAddress(value);
                    break;
                case SingleInputFieldData.ZIP_CODE_FIELD_TYPE:
                    builder.postalCode(value);
                    break;
                case SingleInputFieldData.CITY_FIELD_TYPE:
                    builder.city(value);
                    break;
                case SingleInputFieldData.COUNTRY_FIELD_TYPE:
                    builder.countryCode(value);
                    break;
                // Values of any other field type are ignored, and leave their builder field unset.
                default:
                    break;
            }
        }

        return builder.build();
    }
}

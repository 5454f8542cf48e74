/*
 * Builds the form data for a profile text input from a UserInfoField. Each validation attached to
 * the field becomes a regex rule, and the info message, enabled flag and required flag are copied
 * across.
 */
package se.ixtalin.capp.models.ui.mapper;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.profile.edit.UserInfoField;
import se.ixtalin.capp.models.business.profile.edit.Validation;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.util.validation.model.RegexValidationRule;

public class TextInputFieldMapper implements UiMapper<UserInfoField, TextInputFieldData> {
    @Override
    public TextInputFieldData map(UserInfoField object) {
        List<Validation> validations = object.getValidations();

        // One RegexValidationRule per Validation, in the order they arrive, pairing that
        // validation's pattern with the error message to show when it fails.
        List validationRules = new ArrayList<>();
        ListUtils.forEach(validations, validation ->
                validationRules.add(new RegexValidationRule(validation.getRegExp(), validation.getErrorMessage()))
        );
        return new TextInputFieldData(
                object.getInfoMessage(),
                validationRules,
                object.isEnabled(),
                object.isRequired(),
                "",
                ""
        );
    }
}

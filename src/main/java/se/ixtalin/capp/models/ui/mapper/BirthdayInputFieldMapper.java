/*
 * Builds birthday field data from a server field description, turning each validation entry into a
 * regex rule made from its pattern and error message, and copying the info message and the enabled
 * and required flags.
 */
package se.ixtalin.capp.models.ui.mapper;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.profile.edit.UserInfoField;
import se.ixtalin.capp.models.business.profile.edit.Validation;
import se.ixtalin.capp.models.ui.profile.BirthdayInputFieldData;
import se.ixtalin.capp.util.validation.model.RegexValidationRule;

public class BirthdayInputFieldMapper implements UiMapper<UserInfoField, BirthdayInputFieldData> {

    @Override
    public BirthdayInputFieldData map(UserInfoField source) {
        List<Validation> validations = source.getValidations();
        List validationRules = new ArrayList<>();
        ListUtils.forEach(validations, item -> validationRules.add(new RegexValidationRule(item.getRegExp(), item.getErrorMessage())));

        // EditProfileUiMapper later clears these regex rules for the birthday field and keeps only
        // its empty-field rule.
        return new BirthdayInputFieldData(
              source.getInfoMessage(),
              validationRules,
              source.isEnabled(),
              source.isRequired(),
              "",
              "");
    }
}

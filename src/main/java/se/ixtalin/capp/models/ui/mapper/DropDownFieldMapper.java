/*
 * Builds drop-down field data from a server field description: each validation entry becomes a
 * regex rule from its pattern and error message, and the info message and the enabled and required
 * flags are copied over.
 */
package se.ixtalin.capp.models.ui.mapper;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.profile.edit.UserInfoField;
import se.ixtalin.capp.models.business.profile.edit.Validation;
import se.ixtalin.capp.models.ui.profile.DropDownFieldData;
import se.ixtalin.capp.util.validation.model.RegexValidationRule;

public class DropDownFieldMapper implements UiMapper<UserInfoField, DropDownFieldData> {

    @Override
    public DropDownFieldData map(UserInfoField source) {
        List<Validation> validations = source.getValidations();
        List validationRules = new ArrayList<>();
        ListUtils.forEach(validations, item -> validationRules.add(new RegexValidationRule(item.getRegExp(), item.getErrorMessage())));

        // EditProfileUiMapper supplies the countries through setCountries after this mapping.
        return new DropDownFieldData(
              source.getInfoMessage(),
              validationRules,
              source.isEnabled(),
              source.isRequired(),
              null);
    }
}

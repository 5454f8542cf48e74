/*
 * Converts an ordered profile form field into a UserInfoField used for editing.
 */
package se.ixtalin.capp.models.business.mapper;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.profile.edit.UserInfoField;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.ProfileFormFieldOrdered;

public class UserInfoFieldMapper implements Mapper<ProfileFormFieldOrdered, UserInfoField> {

  @Override
  public UserInfoField map(ProfileFormFieldOrdered form) {
    // Each data validation is rebuilt as a business Validation from its regex and message, keeping
    // the original order.
    List<se.ixtalin.capp.models.business.profile.edit.Validation> validations = new ArrayList<>(form.getValidations().size());
    ListUtils.forEach(form.getValidations(), validation -> validations.add(new se.ixtalin.capp.models.business.profile.edit.Validation(validation.getRegExp(), validation.getMessage())));
    // Enabled, required, order and message are copied straight across, together with the converted
    // validations.
    return new UserInfoField(form.isEnabled(), form.isRequired(), form.getOrder(), form.getMessage(), validations);
  }
}

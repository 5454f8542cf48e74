/*
 * Runs validation rules against an item. The single-rule form returns that rule's result. The list
 * form returns the first failing result, or a success result when every rule passes or the list is
 * empty or null.
 */
package se.ixtalin.capp.util.validation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.util.validation.model.ValidationResult;
import se.ixtalin.capp.util.validation.model.ValidationRule;

public interface Validator<ItemType, ValidationType extends ValidationRule<ItemType>> {
	@CallSuper
	@NonNull
	default ValidationResult validate(ItemType item, ValidationType validationRule) {
		return validationRule.validate(item);
	}

	@CallSuper
	@NonNull default ValidationResult validate(ItemType item, @Nullable List<? extends ValidationType> validationRules) {
		if (validationRules != null) {
			// Rules run in list order, so only the first failure is reported and any later rules
			// are never evaluated.
			for (ValidationType validationRule : validationRules) {
				ValidationResult result = validationRule.validate(item);
				if (!result.isSuccessful()) {
					return result;
				}
			}
		}
		return new ValidationResult(true, "All validation successfully passed");
	}
}

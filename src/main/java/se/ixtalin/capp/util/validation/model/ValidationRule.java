package se.ixtalin.capp.util.validation.model;

/**
 * ValidationRule describes the solo rule which performs a single check on the model. The implementation of the rule
 * should determine the check on its own. The rule should perform only the single check, not multiple.
 * E.g. check for the category of the ValidationRule can be email, or phoneNumber, or cardNumber.
 * <p/>
 * The check for the email, phoneNumber should belong to the different ValidationRule in this case.
 *
 * @param <Type> the item which the ValidationRule will validate
 */
public interface ValidationRule<Type> {
	/**
	 * Must never return null, because Validator calls isSuccessful() on every result without a
	 * null check.
	 */
	ValidationResult validate(Type item);
}

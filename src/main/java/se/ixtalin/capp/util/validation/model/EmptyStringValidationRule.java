/*
 * Fails with the fail message when the text is null or has length zero, and succeeds with the
 * success message otherwise, so whitespace-only text passes.
 */
package se.ixtalin.capp.util.validation.model;

import android.text.TextUtils;

public class EmptyStringValidationRule implements ValidationRule<CharSequence> {
	private String successMessage;
	private String failMessage;

	public EmptyStringValidationRule(String successMessage, String failMessage) {
		this.successMessage = successMessage;
		this.failMessage = failMessage;
	}

	@Override
	public ValidationResult validate(CharSequence item) {
		if(TextUtils.isEmpty(item)) {
			return new ValidationResult(false, failMessage);
		} else {
			return new ValidationResult(true, successMessage);
		}
	}
}

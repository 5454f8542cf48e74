package se.ixtalin.capp.util.validation.model;

import androidx.annotation.Nullable;

/**
 * Has no setters, so the outcome and message stay fixed after construction. The message is null
 * whenever the rule was built with a null message.
 */
public class ValidationResult {
	private boolean success;
	private String detailedMessage;

	/**
	 * Use this object if you need to pass additional debugging message which will explain or elaborate on
	 * the result. Useful when enumerating multiple validation rules.
	 */
	public ValidationResult(boolean success, String detailedMessage) {
		this.success = success;
		this.detailedMessage = detailedMessage;
	}

	public boolean isSuccessful() {
		return success;
	}

	@Nullable public String getDetailedMessage() {
		return detailedMessage;
	}
}

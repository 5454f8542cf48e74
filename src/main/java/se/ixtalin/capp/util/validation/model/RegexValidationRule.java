package se.ixtalin.capp.util.validation.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexValidationRule implements ValidationRule<CharSequence> {
	private Pattern validationPattern;
	private String errorMessage;

	/**
	 * Constructs the rule with a single regex pattern and the error message reported when it does not match.
	 *
	 * @param regex          the regex pattern to check
	 * @param errorMessage   the specific error message in case when the item has not passed the regex rule
	 */
	@SuppressWarnings("PatternNotStaticFinal")	// the pattern is supplied by the caller, so it cannot be a static constant
	public RegexValidationRule(String regex, String errorMessage) {
		// The regex is compiled once here, so a malformed pattern throws PatternSyntaxException
		// when the rule is built, not on each validate call.
		this.validationPattern = Pattern.compile(regex);
		this.errorMessage = errorMessage;
	}

	@Override
	public ValidationResult validate(CharSequence item) {
		Matcher matcher = validationPattern.matcher(item);
		// matches() requires the whole item to fit the pattern; a match on only part of it fails.
		// A null item throws here.
		boolean isSuccessful = matcher.matches();

		// Return default message when validation was successful, or the specific error message otherwise
		String message;
		if (isSuccessful) {
			message = "Validation passed successfully.";
		} else {
			message = errorMessage;
		}

		return new ValidationResult(isSuccessful, message);
	}
}

/*
 * Holds the texts, validation patterns and links that a member-creation screen shows, as an
 * immutable object. Callers fill a Builder with chained setters and call build(), which copies
 * each builder field into the final fields of a new instance. The private constructor leaves no
 * other way to create one. Any field never set stays null, so each getter may return null.
 */
package se.ixtalin.capp.models.ui.login;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.ui.common.LinkUiModel;

public class CreateMemberUiModel {
	@Nullable
	private final String noInternetText;
	@Nullable
	private final String sentInfoText;
	@Nullable
	private final String sentHeaderText;
	@Nullable
	private final String acceptTermsConditionsText;
	@Nullable
	private final String createMemberInfoText;
	/**
	 * The email and password patterns are kept as plain strings. Nothing here compiles or tests
	 * them, so a malformed expression only shows up where a caller uses it.
	 */
	@Nullable
	private final String emailRegExp;
	@Nullable
	private final String passwordRegExp;
	@Nullable
	private final LinkUiModel termsAndConditionsLink;
	@Nullable
	private final LinkUiModel privacyPolicyLink;

	/**
	 * Reads the builder's fields at this moment only. Later setter calls on the same builder do
	 * not change an instance already built, although both hold the same LinkUiModel references.
	 */
	private CreateMemberUiModel(Builder builder) {
		noInternetText = builder.noInternetText;
		sentInfoText = builder.sentInfoText;
		sentHeaderText = builder.sentHeaderText;
		acceptTermsConditionsText = builder.acceptTermsConditionsText;
		createMemberInfoText = builder.createMemberInfoText;
		emailRegExp = builder.emailRegExp;
		passwordRegExp = builder.passwordRegExp;
		termsAndConditionsLink = builder.termsAndConditionsLink;
		privacyPolicyLink = builder.privacyPolicyLink;
	}

	@Nullable
	public String getNoInternetText() {
		return noInternetText;
	}

	@Nullable
	public String getSentInfoText() {
		return sentInfoText;
	}

	@Nullable
	public String getSentHeaderText() {
		return sentHeaderText;
	}

	@Nullable
	public String getAcceptTermsConditionsText() {
		return acceptTermsConditionsText;
	}

	@Nullable
	public String getCreateMemberInfoText() {
		return createMemberInfoText;
	}

	@Nullable
	public String getEmailRegExp() {
		return emailRegExp;
	}

	@Nullable
	public String getPasswordRegExp() {
		return passwordRegExp;
	}

	@Nullable
	public LinkUiModel getTermsAndConditionsLink() {
		return termsAndConditionsLink;
	}

	@Nullable
	public LinkUiModel getPrivacyPolicyLink() {
		return privacyPolicyLink;
	}

	/**
	 * Mutable and reusable: each build() call makes a new model from the current values. One
	 * builder can therefore produce several models that differ only by the setters called in
	 * between.
	 */
	public static class Builder {
		@Nullable
		private String noInternetText;
		@Nullable
		private String sentInfoText;
		@Nullable
		private String sentHeaderText;
		@Nullable
		private String acceptTermsConditionsText;
		@Nullable
		private String createMemberInfoText;
		@Nullable
		private String emailRegExp;
		@Nullable
		private String passwordRegExp;
		@Nullable
		private LinkUiModel termsAndConditionsLink;
		@Nullable
		private LinkUiModel privacyPolicyLink;

		/**
		 * Each setter overwrites any earlier value, accepts null and returns this, so calls can be
		 * chained in any order.
		 */
		public Builder noInternetText(String noInternetText) {
			this.noInternetText = noInternetText;
			return this;
		}

		public Builder sentInfoText(String sentInfoText) {
			this.sentInfoText = sentInfoText;
			return this;
		}

		public Builder sentHeaderText(String sentHeaderText) {
			this.sentHeaderText = sentHeaderText;
			return this;
		}

		public Builder acceptTermsConditionsText(String acceptTermsConditionsText) {
			this.acceptTermsConditionsText = acceptTermsConditionsText;
			return this;
		}

		public Builder createMemberInfoText(String createMemberInfoText) {
			this.createMemberInfoText = createMemberInfoText;
			return this;
		}

		public Builder emailRegExp(String emailRegExp) {
			this.emailRegExp = emailRegExp;
			return this;
		}

		public Builder passwordRegExp(String passwordRegExp) {
			this.passwordRegExp = passwordRegExp;
			return this;
		}

		public Builder termsAndConditionsLink(LinkUiModel termsAndConditionsLink) {
			this.termsAndConditionsLink = termsAndConditionsLink;
			return this;
		}

		public Builder privacyPolicyLink(LinkUiModel privacyPolicyLink) {
			this.privacyPolicyLink = privacyPolicyLink;
			return this;
		}

		public CreateMemberUiModel build() {
			return new CreateMemberUiModel(this);
		}
	}
}

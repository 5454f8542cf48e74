/*
 * Holds the four texts of a password-reset screen as an immutable object. It is created only by
 * chaining Builder setters and calling build(), which copies the builder's current values into a
 * new instance.
 */
package se.ixtalin.capp.models.ui.login;

public class ResetPasswordUiModel {
	private final String noInternetText;
	private final String resetInfoText;
	private final String sentHeaderText;
	private final String sentInfoText;

	private ResetPasswordUiModel(Builder builder) {
		noInternetText = builder.noInternetText;
		resetInfoText = builder.resetInfoText;
		sentHeaderText = builder.sentHeaderText;
		sentInfoText = builder.sentInfoText;
	}

	public String getNoInternetText() {
		return noInternetText;
	}

	public String getResetInfoText() {
		return resetInfoText;
	}

	public String getSentHeaderText() {
		return sentHeaderText;
	}

	public String getSentInfoText() {
		return sentInfoText;
	}

	/**
	 * Unset fields stay null. The builder can be reused, with each build() giving a separate model
	 * from the values set so far, and later setter calls do not alter models already built.
	 */
	public static class Builder {
		private String noInternetText;
		private String resetInfoText;
		private String sentHeaderText;
		private String sentInfoText;

		public Builder noInternetText(String noInternetText) {
			this.noInternetText = noInternetText;
			return this;
		}

		public Builder resetInfoText(String resetInfoText) {
			this.resetInfoText = resetInfoText;
			return this;
		}

		public Builder sentHeaderText(String sentHeaderText) {
			this.sentHeaderText = sentHeaderText;
			return this;
		}

		public Builder sentInfoText(String sentInfoText) {
			this.sentInfoText = sentInfoText;
			return this;
		}

		public ResetPasswordUiModel build() {
			return new ResetPasswordUiModel(this);
		}
	}
}

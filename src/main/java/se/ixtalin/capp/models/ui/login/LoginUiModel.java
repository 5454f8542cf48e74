/*
 * Holds the links, return URL and permission list a login screen needs, as an immutable object
 * with two ways to create it. Parceler's bean mode rebuilds an instance from a parcel through the
 * public constructor marked @ParcelConstructor. App code can instead fill a Builder and call
 * build(). Every field may be null, and each getter returns the stored reference unchanged.
 */
package se.ixtalin.capp.models.ui.login;

import androidx.annotation.Nullable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import se.ixtalin.capp.models.ui.common.LinkUiModel;

@Parcel(Parcel.Serialization.BEAN)
public class LoginUiModel {
	@Nullable
	private final LinkUiModel authenticateLink;
	@Nullable
	private final LinkUiModel resetPasswordLink;
	@Nullable
	private final LinkUiModel createMemberLink;
	@Nullable
	private final LinkUiModel facebookLink;
	@Nullable
	private final String authenticateReturnUrl;
	@Nullable
	private final List<String> facebookPermissions;

	/**
	 * The parcel reader passes its values in this parameter order, with authenticateReturnUrl
	 * first. Reordering parameters of the same type, such as the four links, would silently swap
	 * them.
	 */
	@ParcelConstructor
	public LoginUiModel(
			@Nullable String authenticateReturnUrl,
			@Nullable LinkUiModel authenticateLink,
			@Nullable LinkUiModel resetPasswordLink,
			@Nullable LinkUiModel createMemberLink,
			@Nullable LinkUiModel facebookLink,
			List<String> facebookPermissions) {
		this.authenticateLink = authenticateLink;
		this.resetPasswordLink = resetPasswordLink;
		this.createMemberLink = createMemberLink;
		this.facebookLink = facebookLink;
		this.authenticateReturnUrl = authenticateReturnUrl;
		// The list is kept by reference, not copied, so later changes the caller makes to it show
		// through getFacebookPermissions().
		this.facebookPermissions = facebookPermissions;
	}

	/**
	 * Copies the builder's current values, so any field the builder never set is null.
	 */
	private LoginUiModel(final Builder builder) {
		this.authenticateLink = builder.authenticateLink;
		this.createMemberLink = builder.createMemberLink;
		this.resetPasswordLink = builder.resetPasswordLink;
		this.facebookLink = builder.facebookLink;
		this.authenticateReturnUrl = builder.authenticateReturnUrl;
		this.facebookPermissions = builder.facebookPermissions;
	}

	@Nullable
	public String getAuthenticateReturnUrl() {
		return authenticateReturnUrl;
	}

	@Nullable
	public LinkUiModel getFacebookLink() {
		return facebookLink;
	}

	@Nullable
	public LinkUiModel getCreateMemberLink() {
		return createMemberLink;
	}

	@Nullable
	public LinkUiModel getResetPasswordLink() {
		return resetPasswordLink;
	}

	@Nullable
	public LinkUiModel getAuthenticateLink() {
		return authenticateLink;
	}

	@Nullable
	public List<String> getFacebookPermissions() {
		return facebookPermissions;
	}

	public static class Builder {
		@Nullable
		private LinkUiModel authenticateLink;
		@Nullable
		private LinkUiModel resetPasswordLink;
		@Nullable
		private LinkUiModel createMemberLink;
		@Nullable
		private LinkUiModel facebookLink;
		@Nullable
		private String authenticateReturnUrl;
		@Nullable
		private List<String> facebookPermissions;

		public Builder authenticateReturnUrl(String authenticateReturnUrl) {
			this.authenticateReturnUrl = authenticateReturnUrl;
			return this;
		}

		public Builder authenticateLink(LinkUiModel linkUiModel) {
			this.authenticateLink = linkUiModel;
			return this;
		}

		public Builder createMemberLink(LinkUiModel linkUiModel) {
			this.createMemberLink = linkUiModel;
			return this;
		}

		public Builder resetPasswordLink(LinkUiModel linkUiModel) {
			this.resetPasswordLink = linkUiModel;
			return this;
		}

		public Builder facebookLink(LinkUiModel linkUiModel) {
			this.facebookLink = linkUiModel;
			return this;
		}

		/**
		 * Stores the given list itself. A null list stays null and is parceled as absent rather
		 * than as empty.
		 */
		public Builder facebookPermissions(List<String> permissions) {
			this.facebookPermissions = permissions;
			return this;
		}

		public LoginUiModel build() {
			return new LoginUiModel(this);
		}
	}
}

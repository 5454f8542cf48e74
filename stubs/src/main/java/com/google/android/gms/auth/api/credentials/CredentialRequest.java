// Stand-in for Smart Lock for Passwords (play-services-auth): the served library needs Google Play
// services on the device, which the Robolectric device has not (its calls wait for them for ever).
package com.google.android.gms.auth.api.credentials;

/** What kind of credential is asked for. */
public class CredentialRequest {
    private final boolean passwordLoginSupported;

    CredentialRequest(boolean passwordLoginSupported) {
        this.passwordLoginSupported = passwordLoginSupported;
    }

    boolean isPasswordLoginSupported() {
        return passwordLoginSupported;
    }

    public static class Builder {
        private boolean passwordLoginSupported;

        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        public CredentialRequest build() {
            return new CredentialRequest(passwordLoginSupported);
        }
    }
}

// Stand-in for Smart Lock for Passwords (play-services-auth): the served library needs Google Play
// services on the device, which the Robolectric device has not (its calls wait for them for ever).
package com.google.android.gms.auth.api.credentials;

/** The answer to a request: the credential found. */
public class CredentialRequestResponse {
    private final Credential credential;

    CredentialRequestResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}

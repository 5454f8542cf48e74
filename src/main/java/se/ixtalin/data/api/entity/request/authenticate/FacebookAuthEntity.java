/*
 * Immutable holder for a Facebook sign-in request, pairing an access token with a provider
 * identifier; both are fixed at construction.
 */
package se.ixtalin.data.api.entity.request.authenticate;

public class FacebookAuthEntity {
    private final String accessToken;
    private final String providerId;

    public FacebookAuthEntity(String  accessToken, String providerId) {
        this.accessToken = accessToken;
        this.providerId = providerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getProviderId() {
        return providerId;
    }
}

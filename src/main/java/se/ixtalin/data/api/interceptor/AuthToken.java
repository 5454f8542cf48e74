/*
 * Bundles an access token, a refresh token and the address used to refresh them as three final
 * strings, so an instance never changes once built and a refreshed token must be a new instance.
 */
package se.ixtalin.data.api.interceptor;

public class AuthToken {

    private final String accessToken;
    private final String refreshToken;
    private final String refreshTokenUrl;

    public AuthToken(String accessToken, String refreshToken, String refreshTokenUrl) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.refreshTokenUrl = refreshTokenUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenUrl() {
        return refreshTokenUrl;
    }
}

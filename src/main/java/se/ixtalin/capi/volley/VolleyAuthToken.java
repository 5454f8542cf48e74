/*
 * Holds an access token, a refresh token and the URL for refreshing, all set once in the
 * constructor and never changed; null values are kept as given.
 */
package se.ixtalin.capi.volley;

public class VolleyAuthToken {

    private final String accessToken;

    private final String refreshToken;

    private final String refreshTokenUrl;

    public VolleyAuthToken(String accessToken, String refreshToken, String refreshTokenUrl) {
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

/*
 * Holds a parsed token-refresh response; Gson fills each field from its named JSON key and leaves
 * any absent key null. The refresh link sits one level down, in the "tc:refreshtoken" array of the
 * "_links" object.
 */
package se.ixtalin.data.api.entity.response.authenticate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class RefreshTokenModel implements ConsistencyInterface {

    @Expose
    @SerializedName("token")
    private String authToken;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    @Expose
    @SerializedName("returnUrl")
    private String returnUrl;

    @Expose
    @SerializedName("_links")
    private Links links;

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Null when "_links" was absent; otherwise the choice from the list is left to
     * LinksWrapper.getFirstItem.
     */
    public Link getRefreshTokenLink() {
        return links != null ? links.getRefreshTokenLink() : null;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    @Override
    public boolean isValid() {
        // Only the token is required, so a response without a refresh token or link still passes.
        return authToken != null;
    }

    private static class Links {

        @Expose
        @SerializedName("tc:refreshtoken")
        private List<Link> refreshTokenLink;

        public Link getRefreshTokenLink() {
            return LinksWrapper.getFirstItem(refreshTokenLink);
        }
    }
}

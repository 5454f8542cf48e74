/*
 * Reads an authentication reply with a hand-written parse that keeps only four members: the access
 * token, the refresh token, the return URL and the links. getRefreshTokenURL then looks up the
 * "tc:refreshtoken" relation among the parsed links.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import se.ixtalin.capi.halligan.TcResource;

public class AuthenticationResponseModel extends TcResource {

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName(value = "accessToken", alternate = { "mAccessToken" })
    private String mAccessToken;

    @SerializedName(value = "refreshToken", alternate = { "mRefreshToken" })
    private String mRefreshToken;

    @SerializedName(value = "returnUrl", alternate = { "mReturnUrl" })
    private String mReturnUrl;

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public Resource parse(final JsonReader reader) throws IOException {

        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();

            // Each known member is read only when it is not JSON null; a null falls to skipValue
            // and leaves the field unchanged, so "returnUrl": null keeps mReturnUrl null on a
            // fresh object.
            if ("token".equals(name) && reader.peek() != JsonToken.NULL) {
                // The reply names the access token "token"; the SerializedName names apply only
                // when Gson maps this object by reflection.
                mAccessToken = reader.nextString();
            } else if ("refreshToken".equals(name) && reader.peek() != JsonToken.NULL) {
                mRefreshToken = reader.nextString();
            } else if ("_links".equals(name) && reader.peek() != JsonToken.NULL) {
                parseLinks(reader);
            } else if ("returnUrl".equals(name) && reader.peek() != JsonToken.NULL){
                mReturnUrl = reader.nextString();
            } else {
                // Unknown members, "_embedded" and "_forms" included, are skipped, so getForm
                // returns null for these replies.
                reader.skipValue();
            }
        }

        reader.endObject();

        return this;
    }

    // ------------------------------------------------------------------------
    // getters
    // ------------------------------------------------------------------------

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getReturnUrl() {
        return mReturnUrl;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getRefreshTokenURL() {
        // The raw href of the first such link, with no template expansion, or null when the reply
        // has none.
        return getLink("tc:refreshtoken") != null ? getLink("tc:refreshtoken").href : null;
    }
}

/*
 * Reads the InviteMe service response by hand from a streaming JsonReader, keeping the endpoint id
 * and invitation code and passing the _links object to the inherited link parser. Callers read
 * both values through the getters after parse has run; before that they are null.
 */
package se.ixtalin.capi.models.keys;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

/**
 * Model to hold the response from the "InviteMe" service
 */
public class MobileKeysInviteMeResponseModel extends TcResource {

    private static final long serialVersionUID = -7144133814422739179L;

    private static final String TAG = "MobileKeysInviteMeResponseModel";

    @SerializedName("endpointId")
    private String mEndpointId;

    @SerializedName("invitationCode")
    private String mInvitationCode;

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();

        // The loop stops at the first token that is not a property name, so endObject below
        // expects the object to be closed at that point.
        while (reader.hasNext() && (reader.peek() == JsonToken.NAME)) {
            final String key = reader.nextName();

            if ("endpointId".equals(key)) {
                mEndpointId = reader.nextString();
            } else if ("invitationCode".equals(key)) {
                mInvitationCode = reader.nextString();
            } else if ("_links".equals(key)) {         // standard TC model elements
                parseLinks(reader);
            } else {
                // An unknown key is logged and its value skipped, so the reader moves on to the
                // next name instead of the parse failing.
                Log.e(TAG, "Invite Model should parse " + key + " but does NOT!");
                reader.skipValue();
            }
        }

        reader.endObject();
        return this;
    }

    public String getEndpointId() {
        return mEndpointId;
    }

    public String getInvitationCode() {
        return mInvitationCode;
    }
}

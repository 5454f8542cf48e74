/*
 * Link set read from the response's "_links" object, exposing the first invite link and the first
 * update-device link. isValid requires both links to exist and to be valid themselves.
 */
package se.ixtalin.data.api.entity.response.keys;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class MobileKeysRootModel  implements ConsistencyInterface {

    @Expose
    @SerializedName("_links")
    private Links links;

    @Nullable
    public Link getInviteMeLink() {
        // Returns null when _links is missing, or when LinksWrapper.getFirstItem finds no link to
        // return.
        return links != null ? links.getAssaInviteLink() : null;
    }

    @Nullable
    public Link getUpdateDeviceLink() {
        return links != null ? links.getUpdateDeviceLink() : null;
    }

    @Override
    public boolean isValid() {
        boolean result = false;
        // Each getter is called twice, but both calls read the same unchanged fields, so they
        // return the same links.
        if (getInviteMeLink() != null && getInviteMeLink().isValid() &&
                getUpdateDeviceLink()!= null && getUpdateDeviceLink().isValid()) {
            result = true;
        }
        return result;
    }

    /**
     * Gson maps each link relation to a list of links, and only the first link of each list is
     * used.
     */
    public static class Links {

        @Expose
        @SerializedName("tc:invite")
        private List<Link> inviteLink;

        @Expose
        @SerializedName("tc:update-device")
        private List<Link> updateDeviceLink;

        /**
         * Private, but the enclosing class can still call it because Links is nested inside it.
         */
        private Link getAssaInviteLink() {
            return LinksWrapper.getFirstItem(inviteLink);
        }

        private Link getUpdateDeviceLink() {
            return LinksWrapper.getFirstItem(updateDeviceLink);
        }
    }
}

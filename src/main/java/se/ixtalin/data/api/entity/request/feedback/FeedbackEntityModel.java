/*
 * Holds the feedback screen's links as parsed from a JSON "_links" object, with a nested holder
 * for three named links. The getters reach through that holder and yield null when the whole
 * object was absent, and isValid decides whether the parsed result can be used.
 */
package se.ixtalin.data.api.entity.request.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class FeedbackEntityModel implements ConsistencyInterface {

    @Expose
    @SerializedName("_links")
    private FeedbackLinks links;

    public FeedbackLinks getLinks() {
        return links;
    }

    public Link getPrivacyPolicyLink() {
        return links != null ? links.privacyPolicyLink : null;
    }

    public Link getGooglePlayStoreLink() {
        return links != null ? links.googlePlayStoreLink : null;
    }

    public Link getContactLink() {
        return links != null ? links.contactLink : null;
    }

    @Override
    public boolean isValid() {
        // Requires the links object itself. Each link may be missing, but one that is present must
        // be valid. The play store link is not checked here, so it can be present and invalid.
        return links != null &&
                (links.privacyPolicyLink == null || links.privacyPolicyLink.isValid()) &&
                (links.contactLink == null || links.contactLink.isValid());
    }

    public static class FeedbackLinks {

        @Expose
        @SerializedName("tc:privacyPolicy")
        private Link privacyPolicyLink;

        @Expose
        @SerializedName("tc:playStore")
        private Link googlePlayStoreLink;

        @Expose
        @SerializedName("tc:contact")
        private Link contactLink;
    }
}

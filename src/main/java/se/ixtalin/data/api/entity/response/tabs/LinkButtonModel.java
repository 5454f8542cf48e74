/*
 * Models one link button: an analytics screen id plus a "_links" object with image, website and
 * native links. Each link getter returns null when "_links" is missing. A button is valid when it
 * has a valid image link and at least one valid target, native or website. The has-methods apply
 * the same null-then-isValid test that isValid relies on.
 */
package se.ixtalin.data.api.entity.response.tabs;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class LinkButtonModel implements ConsistencyInterface {

    @Expose
    @SerializedName("analyticsScreenId")
    private String analyticsId;

    @Expose
    @SerializedName("_links")
    private Links links;

    @Nullable
    public Link getImageLink() {
        return links != null ? links.imageLink : null;
    }

    public boolean hasWebsiteLink() {
        return getWebsiteLink() != null && getWebsiteLink().isValid();
    }

    @Nullable
    public Link getWebsiteLink() {
        return links != null ? links.websiteLink : null;
    }

    public boolean hasNativeLink() {
        return getNativeLink() != null && getNativeLink().isValid();
    }

    @Nullable
    public Link getNativeLink() {
        return links != null ? links.nativeLink : null;
    }

    public String getAnalyticsScreenId() {
        return analyticsId;
    }

    @Override
    public boolean isValid() {
        // For example, a valid image with only an invalid website link and no native link fails,
        // because neither has-method returns true.
        return getImageLink() != null && getImageLink().isValid() && (hasNativeLink() || hasWebsiteLink());
    }

    @SuppressWarnings("unused")
    private static class Links {

        @Expose
        @SerializedName("tc:image")
        private Link imageLink;

        @Expose
        @SerializedName("tc:website")
        private Link websiteLink;

        @Expose
        @SerializedName("tc:native")
        private Link nativeLink;
    }
}

/*
 * Gson-mapped promotion entry with an id and a set of typed links for website, image and climate
 * guide. The link getters tolerate a missing links object, and isValid builds on them.
 */
package se.ixtalin.data.api.entity.response.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class PromotionModel implements ConsistencyInterface {

    @SerializedName("promotion-id")
    @Expose
    private String promotionId;

    /**
     * The JSON key is _links, and the object holds the links keyed with a tc: prefix.
     */
    @SerializedName("_links")
    private PromotionLinks promotionLinks;

    public PromotionModel(String promotionId, PromotionLinks promotionLinks) {
        this.promotionId = promotionId;
        this.promotionLinks = promotionLinks;
    }

    public String getPromotionId() {
        return promotionId;
    }

    /**
     * This and the next two getters return null when the links object is absent, so callers need
     * not check it first.
     */
    public Link getWebsiteLink() {
        return promotionLinks == null ? null : promotionLinks.websiteLink;
    }

    public Link getImageLink() {
        return promotionLinks == null ? null : promotionLinks.imageLink;
    }

    public Link getClimateGuideLink() {
        return promotionLinks == null ? null : promotionLinks.climateGuideLink;
    }

    /**
     * Short-circuiting keeps isValid from being called on a null link. An empty id still passes
     * because only null is rejected, and the climate guide link is optional.
     */
    @Override
    public boolean isValid() {
        return promotionId != null &&
                getWebsiteLink() != null &&
                getImageLink() != null &&
                getWebsiteLink().isValid() &&
                getImageLink().isValid();
    }

    public static class PromotionLinks {

        @SerializedName("tc:website")
        @Expose
        private Link websiteLink;

        @SerializedName("tc:image")
        @Expose
        private Link imageLink;

        @SerializedName("tc:climate-guide")
        @Expose
        private Link climateGuideLink;

        public PromotionLinks(Link websiteLink, Link imageLink, Link climateGuideLink) {
            this.websiteLink = websiteLink;
            this.imageLink = imageLink;
            this.climateGuideLink = climateGuideLink;
        }
    }
}

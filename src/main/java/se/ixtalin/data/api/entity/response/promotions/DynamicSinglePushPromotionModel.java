/*
 * Gson-mapped single push promotion with a link, caption, title, rating, background and an
 * optional concept logo. Only the background and the link decide validity; the text fields are
 * passed through unchecked.
 */
package se.ixtalin.data.api.entity.response.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.util.ConsistencyUtil;

public class DynamicSinglePushPromotionModel extends AbstractPersonalizedPromotionModel {

    @SerializedName("link")
    @Expose
    private Link link;

    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("conceptLogo")
    @Expose
    private ConceptLogoModel conceptLogo;

    @SerializedName("background")
    @Expose
    private BackgroundModel background;

    /**
     * Caption, title, rating and the concept logo are optional, so their getters may return null
     * even when this returns true. The base type check is not included.
     */
    @Override
    public boolean isValid() {
        return ConsistencyUtil.validExists(background) && ConsistencyUtil.validExists(link);
    }

    /**
     * No null guard on background. A missing background object throws NullPointerException, and
     * only isValid enforces its presence.
     */
    public Link getBackgroundImage() {
        return background.image;
    }

    /**
     * Null unless the logo exists and has a valid image.
     */
    public Link getConceptLogoImage() {
        return conceptLogo != null && conceptLogo.isValid() ? conceptLogo.image : null;
    }

    /**
     * May be null even when getConceptLogoImage returns an image, because this logo's check does
     * not require a type.
     */
    public String getConceptLogoType() {
        return conceptLogo != null ? conceptLogo.logoType : null;
    }

    public String getUrl() {
        return link != null && link.getHref() != null ? link.getHref() : null;
    }

    public String getCaption() {
        return caption;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    private static class BackgroundModel implements ConsistencyInterface {

        @SerializedName("image")
        @Expose
        private Link image;

        @Override
        public boolean isValid() {
            return ConsistencyUtil.validExists(image);
        }
    }

    /**
     * Unlike the advanced push logo, validity here needs only the image, not a non-empty type.
     */
    private static class ConceptLogoModel implements ConsistencyInterface {

        @SerializedName("image")
        @Expose
        private Link image;

        @SerializedName("type")
        @Expose
        private String logoType;

        @Override
        public boolean isValid() {
            return ConsistencyUtil.validExists(image);
        }
    }
}

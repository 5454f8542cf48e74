/*
 * Gson-mapped simple push promotion with a link, headings, a button and a background that may
 * carry an image and a colour. Validity needs only a background and a link. The getters return
 * null whenever a nested object is missing or its value fails its own check.
 */
package se.ixtalin.data.api.entity.response.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.util.ConsistencyUtil;

public class SimplePushPromotionModel extends AbstractPersonalizedPromotionModel implements ConsistencyInterface {

    @SerializedName("link")
    @Expose
    private Link link;

    @SerializedName("headings")
    @Expose
    private HeadingsModel headings;

    @SerializedName("button")
    @Expose
    private ButtonModel button;

    @SerializedName("background")
    @Expose
    private BackgroundModel background;

    /**
     * Headings and button are optional. The background must pass its own check, which depends on
     * colour alone, so a background with an image but no valid colour fails here.
     */
    @Override
    public boolean isValid() {
        return ConsistencyUtil.validExists(background) && ConsistencyUtil.validExists(link);
    }

    /**
     * Null when the background is missing or its image link fails ConsistencyUtil.validExists.
     */
    public Link getBackgroundImage() {
        return background != null ? background.getImage() : null;
    }

    /**
     * Null when the background is missing or its colour fails ConsistencyUtil.validColorExists.
     */
    public String getBackgroundColor() {
        return background != null ? background.getColor() : null;
    }

    /**
     * This and the other header getters return null when the headings object is missing; each
     * header may also be null on its own.
     */
    public String getHeaderSmall() {
        return headings != null ? headings.getSmall() : null;

    }

    public String getHeaderOne() {
        return headings != null ? headings.getHeader1() : null;
    }

    public String getHeaderTwo() {
        return headings != null ? headings.getHeader2() : null;
    }

    public String getHeaderThree() {
        return headings != null ? headings.getHeader3() : null;
    }

    public String getButtonText() {
        return button != null ? button.getText() : null;
    }

    public String getUrl() {
        return link != null && link.getHref() != null ? link.getHref() : null;
    }

    /**
     * Uses the same colour check as getBackgroundColor, so true here means that getter returns a
     * non-null value.
     */
    public boolean hasBackgroundColor() {
        return background != null && background.hasColor();
    }

    private static class HeadingsModel implements ConsistencyInterface {

        @SerializedName("small")
        @Expose
        private String small;

        @SerializedName("header1")
        @Expose
        private String header1;

        @SerializedName("header2")
        @Expose
        private String header2;

        @SerializedName("header3")
        @Expose
        private String header3;

        public String getSmall() {
            return small;
        }

        public String getHeader1() {
            return header1;
        }

        public String getHeader2() {
            return header2;
        }

        public String getHeader3() {
            return header3;
        }

        /**
         * Always true: any combination of headers, including none, is accepted.
         */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    private static class ButtonModel implements ConsistencyInterface {

        @SerializedName("text")
        @Expose
        private String text;

        /**
         * Requires only a non-null text, so an empty string still counts as valid.
         */
        @Override
        public boolean isValid() {
            return getText() != null;
        }

        public String getText() {
            return text;
        }
    }

    private static class BackgroundModel implements ConsistencyInterface {

        /**
         * Carries SerializedName but no Expose, unlike the sibling fields.
         */
        @SerializedName("image")
        private Link image;

        @SerializedName("color")
        @Expose
        private String color;

        /**
         * Validity depends only on the colour. For example, a background with a valid image but no
         * colour is invalid.
         */
        @Override
        public boolean isValid() {
            return ConsistencyUtil.validColorExists(color);
        }

        public boolean hasColor() {
            return ConsistencyUtil.validColorExists(color);
        }

        public boolean hasImageLink() {
            return ConsistencyUtil.validExists(image);
        }

        /**
         * Filters through hasColor, so a colour that fails the check comes back as null rather
         * than its raw value.
         */
        public String getColor() {
            return hasColor() ? color : null;
        }

        /**
         * Filters through hasImageLink, so a link that fails the check comes back as null.
         */
        public Link getImage() {
            return hasImageLink() ? image : null;
        }
    }
}

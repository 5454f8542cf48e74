/*
 * Gson-mapped advanced push promotion: a link, headings, background image, an optional concept
 * logo and optional tapes, each nested model with its own isValid. Overall validity requires
 * background, headings and link to pass ConsistencyUtil.validExists, and accepts tapes when absent
 * or passing the same check. The concept logo is never part of validity, which is why its getters
 * guard against null while the background and headings getters do not.
 */
package se.ixtalin.data.api.entity.response.promotions;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.util.ConsistencyUtil;

public class AdvancedPushPromotionModel extends AbstractPersonalizedPromotionModel implements ConsistencyInterface {

    @SerializedName("link")
    @Expose
    private Link link;

    @SerializedName("headings")
    @Expose
    private HeadingsModel headings;

    @SerializedName("conceptLogo")
    @Expose
    private ConceptLogoModel conceptLogo;

    @SerializedName("background")
    @Expose
    private BackgroundModel background;


    @SerializedName("tapes")
    @Expose
    private TapesModel tapes;

    /**
     * The concept logo is deliberately left out of this check. Tapes count only when present. For
     * example, valid background, headings and link with no tapes object gives true.
     */
    @Override
    public boolean isValid() {
        return ConsistencyUtil.validExists(background) &&
                ConsistencyUtil.validExists(headings) &&
                ConsistencyUtil.validExists(link) &&
                (tapes == null || ConsistencyUtil.validExists(tapes));
    }

    /**
     * No null guard: a missing background object throws NullPointerException here. The background
     * requirement is enforced only by isValid.
     */
    public Link getBackgroundImage() {
        return background.image;
    }

    /**
     * Returns the image only when the logo passes its own check, which needs both an image and a
     * non-empty type; otherwise null.
     */
    public Link getConceptLogoImage() {
        return conceptLogo != null && conceptLogo.isValid() ? conceptLogo.image : null;
    }

    /**
     * Unlike the image getter, this returns the raw type even when the logo fails its check.
     */
    public String getConceptLogoType() {
        return conceptLogo != null ? conceptLogo.logoType : null;
    }

    /**
     * Dereferences headings without a null guard. Either header string may still be null, because
     * HeadingsModel needs only one of the two.
     */
    public String getFirstHeader() {
        return headings.header1;
    }

    public String getSecondHeader() {
        return headings.header2;
    }

    public TapesModel getTapes() {
        return tapes;
    }

    public Link getLink() {
        return link;
    }

    /**
     * Null when either the link or its href is missing.
     */
    public String getUrl() {
        return link != null && link.getHref() != null ? link.getHref() : null;
    }

    @VisibleForTesting
    public BackgroundModel getBackground() {
        return background;
    }

    @VisibleForTesting
    public ConceptLogoModel getConceptLogo() {
        return conceptLogo;
    }

    @VisibleForTesting
    public HeadingsModel getHeadings() {
        return headings;
    }

    /**
     * Background validity depends only on its image link.
     */
    private static class BackgroundModel implements ConsistencyInterface {

        @SerializedName("image")
        @Expose
        private Link image;

        @Override
        public boolean isValid() {
            return ConsistencyUtil.validExists(image);
        }
    }

    private static class ConceptLogoModel implements ConsistencyInterface {

        @SerializedName("image")
        @Expose
        private Link image;

        @SerializedName("type")
        @Expose
        private String logoType;

        /**
         * Both the image and a non-empty type are required; a logo with an image but no type is
         * invalid.
         */
        @Override
        public boolean isValid() {
            return ConsistencyUtil.validExists(image) &&
                    !TextUtils.isEmpty(logoType);
        }
    }

    private static class HeadingsModel implements ConsistencyInterface {

        @SerializedName("header1")
        @Expose
        private String header1;

        @SerializedName("header2")
        @Expose
        private String header2;

        /**
         * At least one header must be non-empty. For example, header1 "Sale" with header2 null is
         * valid, while both null or empty is invalid.
         */
        @Override
        public boolean isValid() {
            return !TextUtils.isEmpty(header1) || !TextUtils.isEmpty(header2);
        }
    }

    /**
     * Groups up to two tapes with a position string. The position is not validated.
     */
    public static class TapesModel implements ConsistencyInterface {

        @SerializedName("position")
        @Expose
        private String position;

        @SerializedName("tape1")
        @Expose
        private TapeModel tape1;

        @SerializedName("tape2")
        @Expose
        private TapeModel tape2;

        /**
         * An absent tape is accepted, so a tapes object with neither tape is valid; each tape that
         * is present must pass its own check.
         */
        @Override
        public boolean isValid() {
            return (tape1 == null || tape1.isValid()) &&
                    (tape2 == null || tape2.isValid());
        }

        public String getPosition() {
            return position;
        }

        public TapeModel getTape1() {
            return tape1;
        }

        public TapeModel getTape2() {
            return tape2;
        }
    }

    /**
     * A single tape. Only its colours are checked; its text may be null.
     */
    public static class TapeModel implements ConsistencyInterface {

        @SerializedName("text")
        @Expose
        private String text;

        @SerializedName("textColor")
        @Expose
        private String textColor;

        @SerializedName("backgroundColor")
        @Expose
        private String backgroundColor;

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Both the text colour and the background colour must pass
         * ConsistencyUtil.validColorExists.
         */
        @Override
        public boolean isValid() {
            return ConsistencyUtil.validColorExists(textColor) && ConsistencyUtil.validColorExists(backgroundColor);
        }
    }
}

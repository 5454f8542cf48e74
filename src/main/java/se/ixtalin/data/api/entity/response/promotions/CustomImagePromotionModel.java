package se.ixtalin.data.api.entity.response.promotions;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.util.ConsistencyUtil;

/**
 * Custom image promotion: one image with its size, and an optional link to open on click.
 */
public class CustomImagePromotionModel extends AbstractPersonalizedPromotionModel {

    @SerializedName("image")
    @Expose
    private ImageModel image;

    @SerializedName("link")
    @Expose
    private Link link;

    @Override
    public boolean isValid() {
        // The link is optional; the image is required.
        return ConsistencyUtil.validExists(image);
    }

    public ImageModel getImage() {
        return image;
    }

    /**
     * Null when there is no link or it has no href.
     */
    public String getUrl() {
        return link != null && link.getHref() != null ? link.getHref() : null;
    }

    public static class ImageModel implements ConsistencyInterface {

        @SerializedName("href")
        @Expose
        private String href;

        @SerializedName("width")
        @Expose
        private int width;

        @SerializedName("height")
        @Expose
        private int height;

        public String getHref() {
            return href;
        }

        /**
         * 0 when the response gives no width.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public boolean isValid() {
            return !TextUtils.isEmpty(href);
        }
    }
}

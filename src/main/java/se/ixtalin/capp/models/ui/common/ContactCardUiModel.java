/*
 * Display model for a contact card: title, subtitle, a local drawable id, a web URL and a remote
 * image URL. Values are gathered in the nested Builder and copied into final fields by build().
 * Each card is fixed once built, and the same builder can be changed and built again.
 */
package se.ixtalin.capp.models.ui.common;

import androidx.annotation.DrawableRes;

public class ContactCardUiModel {

    private final String title;
    private final String subtitle;
    /**
     * Holds 0 when the builder never set it, and Android treats 0 as no resource.
     */
    @DrawableRes
    private final int imageRes;
    private final String webUrl;
    private final String imageUrl;

    private ContactCardUiModel(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.imageRes = builder.imageRes;
        this.webUrl = builder.webUrl;
        this.imageUrl = builder.imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each setter overwrites its field and returns this for chaining. Any field left unset ends up
     * null in the card, or 0 for imageRes.
     */
    public static final class Builder {

        private String title;
        private String subtitle;
        @DrawableRes
        private int imageRes;
        private String webUrl;
        private String imageUrl;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder imageRes(@DrawableRes int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ContactCardUiModel build() {
            // Each call creates a new card from the builder's current values, so later builder
            // changes do not affect cards already built.
            return new ContactCardUiModel(this);
        }
    }
}

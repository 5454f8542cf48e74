/*
 * Immutable description of an error card with image and web links, title, subtitle, an int type, a
 * chat API key and analytics data, created only through the nested Builder. ContactCardType names
 * the int values WEB (1) and BOLD_CHAT (2), but the type field is a plain int, so nothing
 * restricts it to those values.
 */
package se.ixtalin.capp.models.business.addbooking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.common.AnalyticsModel;

public class ErrorCardModel {
    private final Link imageLink;
    private final Link webLink;
    private final String title;
    private final String subTitle;
    /**
     * Stays 0 when Builder.type() is never called, and 0 matches neither ContactCardType constant.
     */
    private final int type;
    private final String boldChatApiKey;
    private final AnalyticsModel analytics;


    public Link getImageLink() {
        return imageLink;
    }

    public Link getWebLink() {
        return webLink;
    }

    public String getTitle() {
        return title;
    }

    public AnalyticsModel getAnalytics() {
        return analytics;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    public String getBoldChatApiKey() {
        return boldChatApiKey;
    }

    /**
     * Private, so instances come only from Builder.build(); every field is copied once and cannot
     * change afterwards.
     */
    private ErrorCardModel(Builder builder) {
        imageLink = builder.imageLink;
        webLink = builder.webLink;
        title = builder.title;
        subTitle = builder.subTitle;
        type = builder.type;
        boldChatApiKey = builder.boldChatApiKey;
        analytics = builder.analytics;
    }

    /**
     * Setters overwrite earlier values and return the same builder, so calls can be chained in any
     * order.
     */
    public static final class Builder {
        private Link imageLink;
        private Link webLink;
        private String title;
        private String subTitle;
        private int type;
        private String boldChatApiKey;
        private AnalyticsModel analytics;

        public Builder analytics(AnalyticsModel analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder imageLink(Link imageLink) {
            this.imageLink = imageLink;
            return this;
        }

        public Builder webLink(Link webLink) {
            this.webLink = webLink;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder boldChatApiKey(String boldChatApiKey) {
            this.boldChatApiKey = boldChatApiKey;
            return this;
        }

        /**
         * Each call creates a new object from the current builder state; unset references are null
         * and an unset type is 0.
         */
        public ErrorCardModel build() {
            return new ErrorCardModel(this);
        }
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be seen by
     * reflection at runtime; its members are implicitly public static final int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactCardType {
        int BOLD_CHAT = 2;
        int WEB = 1;
    }
}

/*
 * Holds one immutable block of resort information (a header, a text content and two image links)
 * built through the nested Builder. Callers set any fields on a Builder and call build, which
 * hands the builder to the constructor. The values are copied at that moment, so later builder
 * changes do not reach an object already built.
 */
package se.ixtalin.capp.models.business.booking.resort;

public class Information {

    private final String header;
    private final Content content;
    private final ImageLink tileImage;
    private final ImageLink mainImage;

    /**
     * Fields whose setter was never called stay null; no defaults or checks are applied.
     */
    public Information(Builder builder) {
        this.header = builder.header;
        this.content = builder.content;
        this.tileImage = builder.tileImage;
        this.mainImage = builder.mainImage;
    }

    public String getHeader() {
        return header;
    }

    public Content getContent() {
        return content;
    }

    public ImageLink getTileImage() {
        return tileImage;
    }

    public ImageLink getMainImage() {
        return mainImage;
    }

    /**
     * Both values are stored as passed, null included.
     */
    public static class ImageLink {
        private final String href;
        private final String title;

        public ImageLink(String href, String title) {
            this.href = href;
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Content {
        private final String text;

        public Content(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Setters return the same builder for chaining, and each build call creates a new Information
     * from the current values.
     */
    public static class Builder {

        private String header;
        private Content content;
        private ImageLink tileImage;
        private ImageLink mainImage;

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder content(Content content) {
            this.content = content;
            return this;
        }

        public Builder tileImage(ImageLink tileImage) {
            this.tileImage = tileImage;
            return this;
        }

        public Builder mainImage(ImageLink mainImage) {
            this.mainImage = mainImage;
            return this;
        }

        public Information build() {
            return new Information(this);
        }
    }
}

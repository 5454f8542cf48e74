/*
 * Holds one resort information entry as immutable data: a header, a text content block, and two
 * image links for the tile and the main view. App code builds instances through the Builder. The
 * Parcelable wrapper in this package instead uses the protected constructor, passing the four
 * values it reads back from a parcel. The class and both nested types carry Parceler's @Parcel
 * annotation, and each is paired with a wrapper that flattens and rebuilds it.
 */
package se.ixtalin.capp.models.ui.booking.resort;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class InformationUiModel {
    private final String header;
    private final ContentUiModel content;
    private final ImageUiLinkModel tileImage, mainImage;

    /**
     * Copies the builder's values exactly as they are; any value never set stays null, and nothing
     * is checked.
     */
    public InformationUiModel(Builder builder) {
        this.header = builder.header;
        this.content = builder.content;
        this.tileImage = builder.tileImage;
        this.mainImage = builder.mainImage;
    }

    /**
     * Parameters come in the same order the wrapper reads fields. Because the fields are final and
     * there are no setters, the annotation is how Parceler gets a way to construct the object.
     */
    @ParcelConstructor
    protected InformationUiModel(String header, ContentUiModel content, ImageUiLinkModel tileImage, ImageUiLinkModel mainImage) {
        this.header = header;
        this.content = content;
        this.tileImage = tileImage;
        this.mainImage = mainImage;
    }

    public String getHeader() {
        return header;
    }

    public ContentUiModel getContent() {
        return content;
    }

    public ImageUiLinkModel getTileImage() {
        return tileImage;
    }

    public ImageUiLinkModel getMainImage() {
        return mainImage;
    }

    /**
     * Setters are chainable and each returns this same builder. build can be called more than
     * once, and every model it returns shares the references set on the builder.
     */
    public static class Builder {
        private String header;

        private ContentUiModel content;

        private ImageUiLinkModel tileImage, mainImage;

        public InformationUiModel.Builder header(String header) {
            this.header = header;
            return this;
        }

        public InformationUiModel.Builder content(ContentUiModel content) {
            this.content = content;
            return this;
        }

        public InformationUiModel.Builder tileImage(ImageUiLinkModel tileImage) {
            this.tileImage = tileImage;
            return this;
        }

        public InformationUiModel.Builder mainImage(ImageUiLinkModel mainImage) {
            this.mainImage = mainImage;
            return this;
        }

        public InformationUiModel build() {
            return new InformationUiModel(this);
        }
    }

    /**
     * An image reference made of an href and a title, both stored as given with no checks.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class ImageUiLinkModel {
        private final String href;
        private final String title;

        @ParcelConstructor
        public ImageUiLinkModel(final String href, final String title) {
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

    /**
     * A plain text block; a null text is kept as given.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class ContentUiModel {
        private final String text;

        @ParcelConstructor
        public ContentUiModel(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}

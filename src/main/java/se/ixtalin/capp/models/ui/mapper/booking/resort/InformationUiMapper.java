/*
 * Converts a business Information record into its UI model. The outer mapper copies the header and
 * passes the content and both images to the two nested mappers. Each nested mapper returns null
 * for null input, so a missing part leaves that builder field null instead of throwing.
 */
package se.ixtalin.capp.models.ui.mapper.booking.resort;

import se.ixtalin.capp.models.business.booking.resort.Information;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class InformationUiMapper implements UiMapper<Information, InformationUiModel> {

    private ContentUiMapper contentUiMapper = new ContentUiMapper();
    private ImageUiMapper imageUiMapper = new ImageUiMapper();

    @Override
    public InformationUiModel map(Information information) {
        // Null input yields null. The one image mapper instance serves both the tile image and the
        // main image.
        return information != null ? new InformationUiModel.Builder()
                .header(information.getHeader())
                .content(contentUiMapper.map(information.getContent()))
                .tileImage(imageUiMapper.map(information.getTileImage()))
                .mainImage(imageUiMapper.map(information.getMainImage()))
                .build() : null;

    }

    public static class ContentUiMapper implements UiMapper<Information.Content, InformationUiModel.ContentUiModel> {

        @Override
        public InformationUiModel.ContentUiModel map(Information.Content content) {
            return content != null ? new InformationUiModel.ContentUiModel(content.getText())
                    : null;
        }
    }

    /**
     * Carries the href and title across unchanged; neither value is checked.
     */
    public static class ImageUiMapper implements UiMapper<Information.ImageLink, InformationUiModel.ImageUiLinkModel> {

        @Override
        public InformationUiModel.ImageUiLinkModel map(Information.ImageLink imageLink) {
            return imageLink != null ? new InformationUiModel.ImageUiLinkModel(imageLink.getHref(), imageLink.getTitle())
                    : null;
        }
    }

}

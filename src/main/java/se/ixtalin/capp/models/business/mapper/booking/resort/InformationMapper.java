/*
 * Converts resort information entries, with their content text and their tile and main images,
 * into app models. The outer mapper builds each entry through a builder and hands content and
 * images to two nested mappers it owns. Every map method returns null for null input, and each
 * mapList keeps one output element per input element.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capp.models.business.booking.resort.Information;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class InformationMapper implements Mapper<ResortModel.Information, Information> {

    private ContentMapper contentMapper = new ContentMapper();
    private ImageMapper imageMapper = new ImageMapper();

    @Override
    public Information map(ResortModel.Information input) {
        return input != null ? new Information.Builder()
                .header(input.header)
                .content(contentMapper.map(input.content))
                .tileImage(imageMapper.map(input.tileImage))
                .mainImage(imageMapper.map(input.mainImage))
                .build() : null;
    }

    @Override
    public List<Information> mapList(List<ResortModel.Information> inputs) {
        // Iterating a null list would throw, so inputs must be non-null; a null element maps to a
        // null entry, keeping size and order, e.g. [a, null] gives [A, null].
        List<Information> results = new ArrayList<>(0);
        for (ResortModel.Information input : inputs) {
            results.add(map(input));
        }
        return results;
    }

    /**
     * Copies an image link's href and title into the app's image link type.
     */
    public static class ImageMapper implements Mapper<ResortModel.Information.ImageLink, Information.ImageLink> {

        @Override
        public Information.ImageLink map(ResortModel.Information.ImageLink input) {
            return input != null ? new Information.ImageLink(input.href, input.title) : null;
        }

        @Override
        public List<Information.ImageLink> mapList(List<ResortModel.Information.ImageLink> inputs) {
            List<Information.ImageLink> results = new ArrayList<>(0);
            for (ResortModel.Information.ImageLink input : inputs) {
                results.add(map(input));
            }
            return results;
        }
    }

    /**
     * Carries the content's text over into the app's content type.
     */
    public static class ContentMapper implements Mapper<ResortModel.Information.Content, Information.Content> {

        @Override
        public Information.Content map(ResortModel.Information.Content input) {
            return input != null ? new Information.Content(input.text) : null;
        }

        @Override
        public List<Information.Content> mapList(List<ResortModel.Information.Content> inputs) {
            List<Information.Content> results = new ArrayList<>(0);
            for (ResortModel.Information.Content input : inputs) {
                results.add(map(input));
            }
            return results;
        }
    }
}

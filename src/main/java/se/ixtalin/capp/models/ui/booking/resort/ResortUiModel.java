/*
 * Holds a resort screen's data as immutable fields: its name, country and hotel links, slideshow
 * links, facts, information entries, extent, descriptions, id, code and a mock flag. Instances are
 * made only through the nested Builder, whose setters record values one at a time before build
 * copies them all in a single step. Lists are stored by reference and not copied, so changes a
 * caller later makes to a list it passed in will show through the getters.
 */
package se.ixtalin.capp.models.ui.booking.resort;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.ui.booking.common.DescriptionUiModel;
import se.ixtalin.capp.models.ui.booking.common.ExtentUiModel;
import se.ixtalin.capp.models.ui.booking.common.FactUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;

public class ResortUiModel {
    private final String name;
    private final LinkUiModel countryLink;
    /**
     * hotelLink may be null, so callers of getHotelLink must check it before use.
     */
    @Nullable
    private final LinkUiModel hotelLink;
    private final List<LinkUiModel> slideshowLinks;
    private final List<FactUiModel> facts;
    private final List<InformationUiModel> informations;
    private final ExtentUiModel extent;
    private final List<DescriptionUiModel> descriptions;
    /**
     * id and code are separate strings with no link enforced between them.
     */
    private final String id, code;
    private final boolean isMock;

    /**
     * Every field is taken from the builder as it stands; any field never set stays null, and
     * isMock stays false.
     */
    public ResortUiModel(Builder builder) {
        this.name = builder.name;
        this.countryLink = builder.countryLink;
        this.hotelLink = builder.hotelLink;
        // The list is shared with the builder and with whoever supplied it, so the model is only
        // as fixed as those lists are.
        this.slideshowLinks = builder.slideshowLinks;
        this.facts = builder.facts;
        this.informations = builder.informations;
        this.extent = builder.extent;
        this.descriptions = builder.descriptions;
        this.id = builder.id;
        this.code = builder.code;
        this.isMock = builder.isMock;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public LinkUiModel getHotelLink() {
        return hotelLink;
    }

    public List<LinkUiModel> getSlideshowLinks() {
        return slideshowLinks;
    }

    public List<FactUiModel> getFacts() {
        return facts;
    }

    /**
     * Returns the same list reference that was handed to the builder, not a copy.
     */
    public List<InformationUiModel> getInformations() {
        return informations;
    }

    public ExtentUiModel getExtent() {
        return extent;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns false unless the builder's isMock setter was called with true.
     */
    public boolean isMock(){return isMock;}

    /**
     * Nothing here is required, so build succeeds with any subset of fields set, and the fields
     * left out come out null or false.
     */
    public static class Builder {

        private String name;

        private LinkUiModel countryLink;

        /**
         * May be left unset or set to null, and that null passes straight through to the model.
         */
        @Nullable private LinkUiModel hotelLink;

        private List<LinkUiModel> slideshowLinks;

        private List<FactUiModel> facts;

        private List<InformationUiModel> informations;

        private ExtentUiModel extent;

        private List<DescriptionUiModel> descriptions;

        private String id, code;

        private boolean isMock;

        public ResortUiModel.Builder name(String name) {
            this.name = name;
            return this;
        }

        public ResortUiModel.Builder countryLink(LinkUiModel countryLink) {
            this.countryLink = countryLink;
            return this;
        }

        /**
         * Accepts null to mean the resort has no hotel link.
         */
        public ResortUiModel.Builder hotelLink(@Nullable LinkUiModel hotelLink) {
            this.hotelLink = hotelLink;
            return this;
        }

        /**
         * The list itself is kept, not a copy, so editing it after build also changes the model.
         */
        public ResortUiModel.Builder slideshowLinks(List<LinkUiModel> slideshowLinks) {
            this.slideshowLinks = slideshowLinks;
            return this;
        }

        public ResortUiModel.Builder facts(List<FactUiModel> facts) {
            this.facts = facts;
            return this;
        }

        public ResortUiModel.Builder informations(List<InformationUiModel> informations) {
            this.informations = informations;
            return this;
        }

        public ResortUiModel.Builder extent(ExtentUiModel extent) {
            this.extent = extent;
            return this;
        }

        public ResortUiModel.Builder descriptions(List<DescriptionUiModel> descriptions) {
            this.descriptions = descriptions;
            return this;
        }

        public ResortUiModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        public ResortUiModel.Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * Marks the model as a mock; when this setter is not called the flag stays false.
         */
        public ResortUiModel.Builder isMock(boolean isMock) {
            this.isMock = isMock;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values. The builder can be
         * reused, and models built from it share the same list objects.
         */
        public ResortUiModel build() {
            return new ResortUiModel(this);
        }
    }
}

/*
 * An unchanging set of four display strings for the search screen: a search hint, guest rating
 * text, number-of-hotels text and no-internet text. It is built either through Builder or through
 * the four-argument constructor. The @ParcelConstructor mark makes Parceler rebuild it through the
 * four-argument form, and the parceling code reads the getters when it writes.
 */
package se.ixtalin.capp.models.business.search;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class AlgoliaSearchLocalization {

    private final String searchHint;
    private final String guestRatingText;
    private final String numberOfHotelsText;
    private final String noInternetAccessText;

    /**
     * Takes the builder's values at the moment of the call; any field never set on the builder
     * stays null.
     */
    public AlgoliaSearchLocalization(Builder builder) {
        searchHint = builder.searchHint;
        guestRatingText = builder.guestRatingText;
        numberOfHotelsText = builder.numberOfHotelsText;
        noInternetAccessText = builder.noInternetAccessText;
    }

    /**
     * The parceling code passes its four strings by position, so this parameter order must match
     * the order in which they are read.
     */
    @ParcelConstructor
    public AlgoliaSearchLocalization(String searchHint, String guestRatingText, String numberOfHotelsText, String noInternetAccessText) {
        this.searchHint = searchHint;
        this.guestRatingText = guestRatingText;
        this.numberOfHotelsText = numberOfHotelsText;
        this.noInternetAccessText = noInternetAccessText;
    }

    public String getSearchHint() {
        return searchHint;
    }

    public String getGuestRatingText() {
        return guestRatingText;
    }

    public String getNumberOfHotelsText() {
        return numberOfHotelsText;
    }

    public String getNoInternetAccessText() {
        return noInternetAccessText;
    }

    /**
     * A changeable collector whose setters return this for chaining. build can be called again
     * after further changes to produce another instance, and each instance holds the values the
     * builder had at that moment.
     */
    public static class Builder {

        private String searchHint;
        private String guestRatingText;
        private String numberOfHotelsText;

        private String noInternetAccessText;

        public Builder() {
        }

        public Builder searchHint(String searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        public Builder guestRatingText(String guestRatingText) {
            this.guestRatingText = guestRatingText;
            return this;
        }

        public Builder numberOfHotelsText(String numberOfHotelsText) {
            this.numberOfHotelsText = numberOfHotelsText;
            return this;
        }

        public Builder noInternetAccessText(String noInternetAccessText) {
            this.noInternetAccessText = noInternetAccessText;
            return this;
        }

        public AlgoliaSearchLocalization build() {
            return new AlgoliaSearchLocalization(this);
        }
    }
}

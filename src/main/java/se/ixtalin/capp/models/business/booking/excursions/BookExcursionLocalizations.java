/*
 * Carries the display strings for the screen that books an excursion: a title, a passengers
 * header, an offline message, the book button label, two text templates and a currency symbol. An
 * instance is immutable and comes only from the nested Builder. The Builder's chained setters
 * collect values, and its build call copies them into a new object. Any value never set stays
 * null, so code reading the getters must cope with null.
 */
package se.ixtalin.capp.models.business.booking.excursions;

public class BookExcursionLocalizations {
    private final String title;
    private final String passengersHeaderText;
    private final String noInternetMessage;
    private final String bookButtonText;
    private final String priceTextTemplate;
    private final String priceCurrencySymbol;
    private final String totalPriceTemplate;

    /**
     * Private, so the Builder is the only way to create an instance. Each builder field is copied
     * once, so later setter calls on the same builder leave this object unchanged.
     */
    private BookExcursionLocalizations(Builder builder) {
        title = builder.title;
        passengersHeaderText = builder.passengersHeaderText;
        noInternetMessage = builder.noInternetMessage;
        bookButtonText = builder.bookButtonText;
        priceTextTemplate = builder.priceTextTemplate;
        priceCurrencySymbol = builder.priceCurrencySymbol;
        totalPriceTemplate = builder.totalPriceTemplate;
    }

    public String getTitle() {
        return title;
    }

    public String getPassengersHeaderText() {
        return passengersHeaderText;
    }

    public String getNoInternetMessage() {
        return noInternetMessage;
    }

    public String getBookButtonText() {
        return bookButtonText;
    }

    public String getPriceTextTemplate() {
        return priceTextTemplate;
    }

    public String getPriceCurrencySymbol() {
        return priceCurrencySymbol;
    }

    public String getTotalPriceTemplate() {
        return totalPriceTemplate;
    }

    /**
     * Mutable collector for the values above. Each setter stores its argument and returns the same
     * builder so calls can be chained; setting a value twice keeps the last one.
     */
    public static final class Builder {
        private String title;
        private String passengersHeaderText;
        private String noInternetMessage;
        private String bookButtonText;
        private String priceTextTemplate;
        private String priceCurrencySymbol;
        private String totalPriceTemplate;

        public Builder title(String title) {
            this.title = title;

            return this;
        }

        public Builder passengersHeaderText(String passengersHeaderText) {
            this.passengersHeaderText = passengersHeaderText;

            return this;
        }

        public Builder noInternetMessage(String noInternetMessage) {
            this.noInternetMessage = noInternetMessage;

            return this;
        }

        public Builder bookButtonText(String bookButtonText) {
            this.bookButtonText = bookButtonText;

            return this;
        }

        public Builder priceTextTemplate(String priceTextTemplate) {
            this.priceTextTemplate = priceTextTemplate;

            return this;
        }

        public Builder priceCurrencySymbol(String priceCurrencySymbol) {
            this.priceCurrencySymbol = priceCurrencySymbol;

            return this;
        }

        public Builder totalPriceTemplate(String totalPriceTemplate) {
            this.totalPriceTemplate = totalPriceTemplate;

            return this;
        }

        /**
         * Can be called more than once; each call yields a separate instance holding the builder's
         * values at that moment.
         */
        public BookExcursionLocalizations build() {
            return new BookExcursionLocalizations(this);
        }
    }
}

/*
 * Immutable data for the excursion booking screen, built only through the nested Builder because
 * the constructor is private. It carries display texts such as the title, button label, offline
 * message and price templates, booking data such as the post URL, excursion and resort codes and
 * the main passenger's name, and a list of ExcursionPeriodUiModel entries. Each Builder setter
 * stores one value and returns the same builder so calls can be chained, and build copies every
 * field into a new instance. Fields never set stay null, except the period list, which starts
 * empty.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import java.util.ArrayList;
import java.util.List;

public class BookExcursionUiModel {

    /**
     * Price and total price are stored as templates; nothing in this class fills them in.
     */
    private final String title;
    private final String passengersHeaderText;
    private final String noInternetMessage;
    private final String bookButtonText;
    private final String priceTextTemplate;
    private final String priceCurrencySymbol;
    private final String totalPriceTemplate;

    /**
     * Values describing the booking itself rather than screen text; the class does no checks on
     * them, so any may be null.
     */
    private final String postExcursionUrl;
    private final String excursionTitle;
    private final String excursionTypeCode;
    private final String resortName;
    private final String resortCode;
    private final String mainPassengerFirstName;
    private final String mainPassengerLastName;

    /**
     * Holds the exact list the builder had; no copy is made, so the builder and this model share
     * one list object.
     */
    private final List<ExcursionPeriodUiModel> excursionPeriods;

    /**
     * Private so every instance comes from Builder.build; each field is read from the builder
     * once, so later setter calls on the builder do not affect a built model, except through
     * changes to the shared period list.
     */
    private BookExcursionUiModel(Builder builder) {
        title = builder.title;
        passengersHeaderText = builder.passengersHeaderText;
        noInternetMessage = builder.noInternetMessage;
        bookButtonText = builder.bookButtonText;
        priceTextTemplate = builder.priceTextTemplate;
        priceCurrencySymbol = builder.priceCurrencySymbol;
        totalPriceTemplate = builder.totalPriceTemplate;
        postExcursionUrl = builder.postExcursionUrl;
        excursionTitle = builder.excursionTitle;
        excursionTypeCode = builder.excursionTypeCode;
        resortName = builder.resortName;
        resortCode = builder.resortCode;
        mainPassengerFirstName = builder.mainPassengerFirstName;
        mainPassengerLastName = builder.mainPassengerLastName;
        excursionPeriods = builder.excursionPeriods;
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

    public String getPostExcursionUrl() {
        return postExcursionUrl;
    }

    public String getExcursionTitle() {
        return excursionTitle;
    }

    public String getExcursionTypeCode() {
        return excursionTypeCode;
    }

    public String getResortName() {
        return resortName;
    }

    public String getResortCode() {
        return resortCode;
    }

    public String getMainPassengerFirstName() {
        return mainPassengerFirstName;
    }

    public String getMainPassengerLastName() {
        return mainPassengerLastName;
    }

    public List<ExcursionPeriodUiModel> getExcursionPeriods() {
        return excursionPeriods;
    }

    /**
     * Mutable collector for the model's fields; a builder can be reused, and each build call makes
     * a fresh model from its current values.
     */
    public static final class Builder {
        private String title;
        private String passengersHeaderText;
        private String noInternetMessage;
        private String bookButtonText;
        private String priceTextTemplate;
        private String priceCurrencySymbol;
        private String totalPriceTemplate;
        private String postExcursionUrl;
        private String excursionTitle;
        private String excursionTypeCode;
        private String resortName;
        private String resortCode;
        private String mainPassengerFirstName;
        private String mainPassengerLastName;
        /**
         * Starts as a new empty ArrayList, so a model built without calling excursionPeriods still
         * returns a non-null list.
         */
        private List<ExcursionPeriodUiModel> excursionPeriods = new ArrayList<>();

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder passengersHeaderText(String val) {
            passengersHeaderText = val;
            return this;
        }

        public Builder noInternetMessage(String val) {
            noInternetMessage = val;
            return this;
        }

        public Builder bookButtonText(String val) {
            bookButtonText = val;
            return this;
        }

        public Builder priceTextTemplate(String val) {
            priceTextTemplate = val;
            return this;
        }

        public Builder priceCurrencySymbol(String val) {
            priceCurrencySymbol = val;
            return this;
        }

        public Builder totalPriceTemplate(String val) {
            totalPriceTemplate = val;
            return this;
        }

        public Builder postExcursionUrl(String val) {
            postExcursionUrl = val;
            return this;
        }

        public Builder excursionTitle(String val) {
            excursionTitle = val;
            return this;
        }

        public Builder excursionTypeCode(String val) {
            excursionTypeCode = val;
            return this;
        }

        public Builder resortName(String val) {
            resortName = val;
            return this;
        }

        public Builder resortCode(String val) {
            resortCode = val;
            return this;
        }

        public Builder mainPassengerFirstName(String val) {
            mainPassengerFirstName = val;
            return this;
        }

        public Builder mainPassengerLastName(String val) {
            mainPassengerLastName = val;
            return this;
        }

        /**
         * Replaces the default empty list; passing null makes getExcursionPeriods return null.
         */
        public Builder excursionPeriods(List<ExcursionPeriodUiModel> val) {
            excursionPeriods = val;
            return this;
        }

        /**
         * Example: new Builder().title(t).build() gives a model whose title is t, whose period
         * list is empty and whose other strings are null.
         */
        public BookExcursionUiModel build() {
            return new BookExcursionUiModel(this);
        }
    }
}

/*
 * Carries the details shown for one excursion: title, description paragraphs, image link, prices
 * and a type code, and can be passed through an Android Parcel. Instances are made either by the
 * Builder or by the Parcel constructor through CREATOR. The fee and currency getters read through
 * to the nested prices model and fall back to an empty list or null when that model is absent.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ExcursionDetailsUiModel implements Parcelable {

    private final String title;
    private final List<String> descriptions;
    private final String imageHref;
    private final ExcursionPricesUiModel prices;
    private final String typeCode;

    private ExcursionDetailsUiModel(Builder builder) {
        this.title = builder.title;
        this.descriptions = builder.descriptions;
        this.imageHref = builder.imageHref;
        this.prices = builder.prices;
        this.typeCode = builder.typeCode;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public String getImageHref() {
        return imageHref;
    }

    public ExcursionPricesUiModel getPrices() {
        return prices;
    }

    /**
     * When prices is null, a new empty list is returned on each call; otherwise the prices model's
     * own list is handed back.
     */
    @NonNull
    public List<ExcursionPricesUiModel.ExcursionFee> getExcursionFees() {
        return prices != null ? prices.getExcursionPrices() : new ArrayList<>();
    }

    /**
     * Null either when no prices model was set or when that model holds a null currency.
     */
    @Nullable
    public String getExcursionCurrency() {
        return prices != null ? prices.getExcursionCurrency() : null;
    }

    public String getTypeCode() {
        return typeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order title, descriptions, imageHref, prices, typeCode, and the
     * Parcel constructor reads them in that same order. Any new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.descriptions);
        dest.writeString(this.imageHref);
        dest.writeParcelable(this.prices, flags);
        dest.writeString(this.typeCode);
    }

    protected ExcursionDetailsUiModel(Parcel in) {
        this.title = in.readString();
        this.descriptions = in.createStringArrayList();
        this.imageHref = in.readString();
        // The class loader of ExcursionPricesUiModel is passed so the Parcel can locate that
        // type's CREATOR when rebuilding the nested prices.
        this.prices = in.readParcelable(ExcursionPricesUiModel.class.getClassLoader());
        this.typeCode = in.readString();
    }

    public static final Creator<ExcursionDetailsUiModel> CREATOR = new Creator<ExcursionDetailsUiModel>() {
        @Override
        public ExcursionDetailsUiModel createFromParcel(Parcel source) {
            return new ExcursionDetailsUiModel(source);
        }

        @Override
        public ExcursionDetailsUiModel[] newArray(int size) {
            return new ExcursionDetailsUiModel[size];
        }
    };

    public static final class Builder {
        private String title;
        /**
         * No default is set, so descriptions stays null unless the builder is given a list, unlike
         * the list defaults in the other excursion builders.
         */
        private List<String> descriptions;
        private String imageHref;
        private ExcursionPricesUiModel prices;
        private String typeCode;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder descriptions(List<String> descriptions) {
            this.descriptions = descriptions;
            return this;
        }

        public Builder imageHref(String imageHref) {
            this.imageHref = imageHref;
            return this;
        }

        public Builder prices(ExcursionPricesUiModel prices) {
            this.prices = prices;
            return this;
        }

        public Builder typeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        public ExcursionDetailsUiModel build() {
            return new ExcursionDetailsUiModel(this);
        }
    }

}

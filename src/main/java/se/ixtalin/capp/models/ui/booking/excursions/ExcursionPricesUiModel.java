/*
 * Holds the currency and the list of fee lines for an excursion, and makes both parcelable so they
 * can travel inside ExcursionDetailsUiModel. Each ExcursionFee pairs a description and a price,
 * both kept as text, with a drawable resource id. Each also has its own CREATOR, so the outer list
 * can be written with writeTypedList and rebuilt with createTypedArrayList.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.List;

public class ExcursionPricesUiModel implements Parcelable {

    private final String excursionCurrency;
    private final List<ExcursionFee> excursionPrices;

    public ExcursionPricesUiModel(@Nullable String excursionCurrency,
                                  List<ExcursionFee> excursionPrices) {
        this.excursionCurrency = excursionCurrency;
        this.excursionPrices = excursionPrices;
    }

    @Nullable
    public String getExcursionCurrency() {
        return excursionCurrency;
    }

    public List<ExcursionFee> getExcursionPrices() {
        return excursionPrices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Currency is written before the fee list, and the Parcel constructor reads them back in that
     * order. A null currency round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.excursionCurrency);
        dest.writeTypedList(this.excursionPrices);
    }

    protected ExcursionPricesUiModel(Parcel in) {
        this.excursionCurrency = in.readString();
        // ExcursionFee.CREATOR rebuilds each element, and the list that comes back is a new
        // ArrayList, not the one that was written.
        this.excursionPrices = in.createTypedArrayList(ExcursionFee.CREATOR);
    }

    public static final Parcelable.Creator<ExcursionPricesUiModel> CREATOR = new Parcelable.Creator<ExcursionPricesUiModel>() {
        @Override
        public ExcursionPricesUiModel createFromParcel(Parcel source) {
            return new ExcursionPricesUiModel(source);
        }

        @Override
        public ExcursionPricesUiModel[] newArray(int size) {
            return new ExcursionPricesUiModel[size];
        }
    };

    public static class ExcursionFee implements Parcelable {

        /**
         * Marked as a drawable resource id, so it is meant for resource lookups rather than
         * display. It is parcelled as a plain int.
         */
        @DrawableRes
        private final int drawableId;
        private final String description;
        private final String price;

        public ExcursionFee(String description, String price, @DrawableRes int drawableId) {
            this.description = description;
            this.price = price;
            this.drawableId = drawableId;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written as drawableId, description, price, which differs from the constructor's argument
         * order. The Parcel constructor must keep reading in this written order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.drawableId);
            dest.writeString(this.description);
            dest.writeString(this.price);
        }

        protected ExcursionFee(Parcel in) {
            this.drawableId = in.readInt();
            this.description = in.readString();
            this.price = in.readString();
        }

        public static final Creator<ExcursionFee> CREATOR = new Creator<ExcursionFee>() {
            @Override
            public ExcursionFee createFromParcel(Parcel source) {
                return new ExcursionFee(source);
            }

            @Override
            public ExcursionFee[] newArray(int size) {
                return new ExcursionFee[size];
            }
        };
    }

}

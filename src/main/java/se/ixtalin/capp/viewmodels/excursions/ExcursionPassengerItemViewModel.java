/*
 * Wraps one passenger's booking data as a row in the excursion passengers list. The background
 * colour and the formatted price are fixed once, in the constructor. The checked state,
 * bookability and display mode are worked out on each call from whether the passenger carries
 * cannot-book info.
 */
package se.ixtalin.capp.viewmodels.excursions;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.excursions.ExcursionPassengersAdapter;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel;
import se.ixtalin.capp.util.CurrencyUtil;

public class ExcursionPassengerItemViewModel implements ExcursionPassengersAdapter.ItemInterface {

    private final ExcursionPassengerUiModel passenger;

    @ColorRes
    private final int backgroundColor;

    private final boolean inSelection;
    private final String priceText;

    public ExcursionPassengerItemViewModel(@NonNull ExcursionPassengerUiModel passenger,
                                           String priceCurrencyCode,
                                           String priceCurrencyDecimalFormat,
                                           boolean inSelection) {
        this.passenger = passenger;
        this.inSelection = inSelection;
        // Chosen once from the selection flag: rows in a selection get the discrete background and
        // all others get white.
        this.backgroundColor = inSelection ? R.color.tc_color_background_discrete :
                R.color.tc_color_background_white;
        // The price is formatted once here, so later reads of getPriceText do not follow changes
        // to the passenger's price.
        this.priceText = CurrencyUtil.getCurrencyStringFromTemplate(
                passenger.getPrice(), priceCurrencyCode, priceCurrencyDecimalFormat
        );
    }

    @Override
    public ExcursionPassengersAdapter.ExcursionPassengersAdapterItemType getType() {
        return ExcursionPassengersAdapter.ExcursionPassengersAdapterItemType.PASSENGER_ITEM;
    }

    public boolean hasBooked() {
        return passenger.hasBooked();
    }

    /**
     * A row is checked only when it is in a selection and also bookable. For example, inSelection
     * true with cannot-book info present gives false.
     */
    public boolean getCheckedState() {
        return inSelection && isBookable();
    }

    /**
     * Bookability depends only on whether cannot-book info is absent; hasBooked plays no part in
     * it.
     */
    public boolean isBookable() {
        return passenger.getCannotBookInfo() == null;
    }

    /**
     * A null reason (a bookable passenger) gives PRICE_ENABLED. ALREADY_BOOKED gives
     * MESSAGE_DISABLED, and UNAVAILABLE or CALL_CENTER give PRICE_DISABLED. Any other reason falls
     * to PRICE_ENABLED, even though isBookable is false for it.
     */
    public ShowType getShowType() {
        final ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType reasonType = getCannotBookReasonType();

        if (reasonType == null) {
            return ShowType.PRICE_ENABLED;
        }
        switch (reasonType) {
            case ALREADY_BOOKED:
                return ShowType.MESSAGE_DISABLED;
            case UNAVAILABLE:
            case CALL_CENTER:
                return ShowType.PRICE_DISABLED;
            default:
                return ShowType.PRICE_ENABLED;
        }
    }

    @Nullable
    public ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType getCannotBookReasonType() {
        return passenger.getCannotBookInfo() == null ? null : passenger.getCannotBookInfo().getReasonType();
    }

    @Nullable
    public String getCannotBookReasonMessage() {
        return passenger.getCannotBookInfo() == null ? null : passenger.getCannotBookInfo().getReasonMessage();
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPassengerName() {
        return passenger.getName();
    }

    @ColorRes
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ExcursionPassengerUiModel getPassenger() {
        return passenger;
    }

    @ColorRes
    public int getDisabledColor() {
        return R.color.tc_djuret_color_black_l3;
    }

    @ColorRes
    public int getEnabledColor() {
        return R.color.tc_djuret_color_black_l1;
    }


    /**
     * The three row presentations picked by getShowType.
     */
    public enum ShowType {
        PRICE_ENABLED, PRICE_DISABLED, MESSAGE_DISABLED
    }

}

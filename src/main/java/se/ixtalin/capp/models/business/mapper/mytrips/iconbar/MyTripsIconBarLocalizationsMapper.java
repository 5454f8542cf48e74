/*
 * Fills the My Trips icon bar model with localized strings for the inbox, wishlist, past trips and
 * add-booking entries. Each string is looked up by resource id from the provider after the given
 * localizations have been loaded into it. Singular, plural and zero variants are kept as separate
 * strings, so whoever reads the model picks the one that fits a count, for example the plural
 * wishlist title for three saved hotels.
 */
package se.ixtalin.capp.models.business.mapper.mytrips.iconbar;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;

/**
 * Map localization entity object to business one.
 */

public class MyTripsIconBarLocalizationsMapper implements Mapper<LocalizationsModel, MyTripsIconBarLocalizationsModel> {

    /**
     * Stateful lookup that each map call fills through setupLocalizations before reading from it.
     */
    private final LocalizationProvider provider;

    public MyTripsIconBarLocalizationsMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public MyTripsIconBarLocalizationsModel map(LocalizationsModel data) {
        // Runs before the null check, so a null source is still passed to the provider, and the
        // result in that case is null.
        provider.setupLocalizations(data);
        // Every lookup below depends on the localizations loaded just above, so these builder
        // calls must stay after setupLocalizations.
        return data != null ? new MyTripsIconBarLocalizationsModel.Builder()
                .inboxTitle(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_inbox_title))
                .inboxUnreadMessage(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_inbox_unread_singular))
                .inboxUnreadMessages(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_inbox_unread_plural))
                .wishlistTitle(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_wishlist_title))
                .wishlistOneHotel(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_wishlist_saved_title_singular))
                .wishlistMultipleHotels(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_wishlist_saved_title_plural))
                .wishlistNoHotels(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_wishlist_saved_title_zero))
                .pastTripsTitle(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_past_trips_title))
                .pastTripsOneTrip(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_past_trips_saved_title_singular))
                .pastTripsMultipleTrips(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_past_trips_saved_title_plural))
                .addBookingTitle(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_add_booking_title))
                .build() : null;
    }
}

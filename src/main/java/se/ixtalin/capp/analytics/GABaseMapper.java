/*
 * Assembles the GABaseData for an analytics hit from three sources. Live app state comes from
 * AnalyticsDataProvider, profile identifiers from ProfileGABaseMapper, and a booking summary from
 * BookingGABaseMapper. map fills one builder in a fixed order (provided data, then profile, then
 * bookings) and builds it once at the end. Because each key is written by exactly one step, the
 * order does not change the result.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.util.Util;

public class GABaseMapper implements Mapper<PersistedGABaseData, GABaseData> {
    @NonNull
    private final AnalyticsDataProvider dataProvider;

    @NonNull
    private final ProfileGABaseMapper profileDataMapper;

    @NonNull
    private final BookingGABaseMapper bookingDataMapper;

    public GABaseMapper(@NonNull final AnalyticsDataProvider dataProvider, @NonNull final ProfileGABaseMapper profileDataMapper,
                        @NonNull final BookingGABaseMapper bookingDataMapper) {
        this.dataProvider = dataProvider;
        this.profileDataMapper = profileDataMapper;
        this.bookingDataMapper = bookingDataMapper;
    }

    @Override
    @NonNull
    public GABaseData map(@NonNull final PersistedGABaseData persistedData) {
        final GABaseData.Builder baseDataBuilder = new GABaseData.Builder();

        setProvidedData(baseDataBuilder);

        // map and set the profile
        final ProfileGABaseData profileData = profileDataMapper.map(dataProvider.isUserAuthenticated() ? persistedData.getProfile() : null);
        setProfileData(baseDataBuilder, profileData);

        // map and set the bookings
        final BookingGABaseData bookingData = bookingDataMapper.map(persistedData.getBookings());
        setBookingData(baseDataBuilder, bookingData);

        return baseDataBuilder.build();
    }

    /**
     * Booleans from the provider become fixed text: "Online"/"Offline", "on"/"off" and
     * "True"/"False". The first-visit flag is negated and its branches are swapped, which still
     * gives "True" for a first visit.
     */
    private void setProvidedData(final GABaseData.Builder baseDataBuilder) {
        baseDataBuilder
                .setEnvironment(dataProvider.getEnvironment())
                .setMarket(dataProvider.getMarket())
                .setConnection(dataProvider.isOnline() ? "Online" : "Offline")
                .setAppVersion(dataProvider.getAppVersion())
                .setNotificationStatus(dataProvider.areNotificationsEnabled() ? "on" : "off")
                .setUserIsLoggedIn(dataProvider.isUserAuthenticated() ? "True" : "False")
                .setFirstVisit(!dataProvider.isFirstVisit() ? "False" : "True");

        final String currentScreenId = dataProvider.getCurrentScreenId();
        final String currentScreenInstanceId = dataProvider.getCurrentScreenInstanceId();
        final String previousScreenId = dataProvider.getPreviousScreenId();

        // Screen id and instance id are written together only when Util.isNotEmpty accepts the
        // screen id. Otherwise both keys stay absent, even if an instance id exists.
        if (Util.isNotEmpty(currentScreenId)) {
            baseDataBuilder.setScreenID(currentScreenId);
            baseDataBuilder.setScreenInstanceID(currentScreenInstanceId);
        }

        // The previous screen is checked on its own, so it can be present without a current screen
        // id.
        if (Util.isNotEmpty(previousScreenId)) {
            baseDataBuilder.setPreviousScreenID(previousScreenId);
        }
    }

    private void setProfileData(final GABaseData.Builder builder, final ProfileGABaseData profileData) {
        builder
                .setUserMembershipGUID(profileData.getMembershipGUID())
                .setUserMembershipID(profileData.getMemberId())
                .setUserCustomerID(profileData.getCustomerId());
    }

    /**
     * The count is stored as a number, while has-bookings is converted to "True" or "False" text.
     */
    private void setBookingData(final GABaseData.Builder builder, final BookingGABaseData bookingData) {
        builder
                .setUserBookingStatus(bookingData.getBookingStatus())
                .setUserNumberBookings(bookingData.getBookingsCount())
                .setUserHasBookings(bookingData.hasBookings() ? "True" : "False");
    }
}

/*
 * Converts a wish list page between its business and UI models in both directions. The conversion
 * walks a tree of nested mappers: page, then wish list, then hotels, and each hotel's booking and
 * geographical data. Every mapper returns null for null input, so a missing branch comes out as
 * null instead of failing. Links and other leaf values are passed through as they are. The
 * features model is handed over unchanged in both directions.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.wishlist.WishListBookingModel;
import se.ixtalin.capp.models.business.wishlist.WishListGeographicalModel;
import se.ixtalin.capp.models.business.wishlist.WishListHotelModel;
import se.ixtalin.capp.models.business.wishlist.WishListModel;
import se.ixtalin.capp.models.business.wishlist.WishListPageModel;
import se.ixtalin.capp.models.ui.wishlist.WishListBookingUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListGeographicalUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListPageUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListUiModel;

public class WishListPageUiMapper implements BiDirectionalUiMapper<WishListPageModel, WishListPageUiModel> {

    /**
     * Maps the wish list itself: five links are copied directly, and the hotel collection is
     * delegated to hotelUiMapper.
     */
    public static class WishListUiMapper implements BiDirectionalUiMapper<WishListModel, WishListUiModel> {
        /**
         * Public and mutable, so a caller can swap in a different hotel mapper; both toUi and
         * toBusiness use whatever instance is set here.
         */
        public WishListHotelUiMapper hotelUiMapper = new WishListHotelUiMapper();

        @Override
        public WishListUiModel toUi(WishListModel wishListModel) {
            if (wishListModel == null) return null;

            return new WishListUiModel(
                    wishListModel.getSearchTripLink(),
                    wishListModel.getNativeSearchTripLink(),
                    wishListModel.getEmptyWishListImageLink(),
                    wishListModel.getAddLink(),
                    wishListModel.getRemoveLink(),
                    hotelUiMapper.toUi(wishListModel.getHotels())
            );
        }

        @Override
        public WishListModel toBusiness(WishListUiModel uiModel) {
            if (uiModel == null) return null;

            return new WishListModel(
                    uiModel.getSearchTripLink(),
                    uiModel.getNativeSearchTripLink(),
                    uiModel.getEmptyWishListImageLink(),
                    uiModel.getAddLink(),
                    uiModel.getRemoveLink(),
                    hotelUiMapper.toBusiness(uiModel.getHotels())
            );
        }
    }

    /**
     * Maps a single hotel. Scalar fields are copied, while the geographical and booking
     * sub-objects go through their own mappers held as private fields.
     */
    public static class WishListHotelUiMapper implements BiDirectionalUiMapper<WishListHotelModel, WishListHotelUiModel> {
        private WishListBookingUiMapper bookingMapper = new WishListBookingUiMapper();
        private WishListGeographicalUiMapper geographicalMapper = new WishListGeographicalUiMapper();

        @Override
        public WishListHotelUiModel toUi(WishListHotelModel wishListHotelModel) {
            if (wishListHotelModel == null) return null;

            // The UI model takes eleven values, including the expired flag read from the business
            // hotel.
            return new WishListHotelUiModel(
                    wishListHotelModel.getId(),
                    wishListHotelModel.getName(),
                    wishListHotelModel.getRating(),
                    wishListHotelModel.getGuestRating(),
                    wishListHotelModel.isExpired(),
                    geographicalMapper.toUi(wishListHotelModel.getGeographical()),
                    bookingMapper.toUi(wishListHotelModel.getBooking()),
                    wishListHotelModel.getWebSiteLink(),
                    wishListHotelModel.getImage(),
                    wishListHotelModel.getPostObject(),
                    wishListHotelModel.getDeleteObject()
            );
        }

        @Override
        public WishListHotelModel toBusiness(WishListHotelUiModel uiModel) {
            if (uiModel == null) return null;

            // This constructor takes ten values; the expired flag read on the way to the UI is not
            // among them.
            return new WishListHotelModel(
                    uiModel.getId(),
                    uiModel.getName(),
                    uiModel.getRating(),
                    uiModel.getGuestRating(),
                    geographicalMapper.toBusiness(uiModel.getGeographical()),
                    bookingMapper.toBusiness(uiModel.getBooking()),
                    uiModel.getWebSiteLink(),
                    uiModel.getImage(),
                    uiModel.getPostObject(),
                    uiModel.getDeleteObject()
            );
        }
    }

    /**
     * Maps booking details: the search link, date, guest count, number of nights and price, copied
     * field for field in the same order both ways.
     */
    public static class WishListBookingUiMapper implements BiDirectionalUiMapper<WishListBookingModel, WishListBookingUiModel> {

        @Override
        public WishListBookingUiModel toUi(WishListBookingModel wishListBookingModel) {
            if (wishListBookingModel == null) return null;

            return new WishListBookingUiModel(
                    wishListBookingModel.getSearchLink(),
                    wishListBookingModel.getDate(),
                    wishListBookingModel.getGuests(),
                    wishListBookingModel.getNights(),
                    wishListBookingModel.getPrice()
            );
        }

        @Override
        public WishListBookingModel toBusiness(WishListBookingUiModel uiModel) {
            if (uiModel == null) return null;

            return new WishListBookingModel(
                    uiModel.getSearchLink(),
                    uiModel.getDate(),
                    uiModel.getGuests(),
                    uiModel.getNights(),
                    uiModel.getPrice()
            );
        }
    }

    /**
     * Maps location data (area, country, resort) field for field; it has no nested objects and no
     * state.
     */
    public static class WishListGeographicalUiMapper implements BiDirectionalUiMapper<WishListGeographicalModel, WishListGeographicalUiModel> {

        @Override
        public WishListGeographicalUiModel toUi(WishListGeographicalModel wishListGeographicalModel) {
            if(wishListGeographicalModel == null) return null;

            return new WishListGeographicalUiModel(
                    wishListGeographicalModel.getArea(),
                    wishListGeographicalModel.getCountry(),
                    wishListGeographicalModel.getResort()
            );
        }

        @Override
        public WishListGeographicalModel toBusiness(WishListGeographicalUiModel wishListGeographicalUiModel) {
            if(wishListGeographicalUiModel == null) return null;

            return new WishListGeographicalModel(
                    wishListGeographicalUiModel.getArea(),
                    wishListGeographicalUiModel.getCountry(),
                    wishListGeographicalUiModel.getResort()
            );
        }
    }

    /**
     * Public so the whole chain can be replaced through this one field; both directions of the
     * page mapping go through it.
     */
    public WishListUiMapper wishListUiMapper = new WishListUiMapper();

    public WishListPageUiMapper(){}

    @Override
    public WishListPageUiModel toUi(WishListPageModel wishListPageModel) {
        if (wishListPageModel == null) return null;

        // Only the wish list part is converted; the features model is reused by reference in the
        // UI model.
        return new WishListPageUiModel(
                wishListUiMapper.toUi(wishListPageModel.getWishListModel()),
                wishListPageModel.getWishListFeaturesModel()
        );
    }

    @Override
    public WishListPageModel toBusiness(WishListPageUiModel wishListPageUiModel) {
        if (wishListPageUiModel == null) return null;

        // Mirrors toUi: the wish list is converted back while the features model is passed through
        // unchanged.
        return new WishListPageModel(
                wishListUiMapper.toBusiness(wishListPageUiModel.getWishListModel()),
                wishListPageUiModel.getWishListFeaturesModel()
        );
    }
}

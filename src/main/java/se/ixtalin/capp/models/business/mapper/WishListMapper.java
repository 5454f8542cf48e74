/*
 * Converts a wish list between its API entity and its business model, in both directions.
 * WishListMapper copies the top-level links and hands the hotels to WishListHotelMapper. That
 * mapper in turn hands each hotel's geographical and booking parts to WishListGeographicalMapper
 * and WishListBookingMapper. Every single-item method returns null for null input and otherwise
 * fills the target constructor positionally. A field added to a model or entity must therefore be
 * added to both directions in the same position. The nested mappers are created with their owner
 * and hold no other state.
 */
package se.ixtalin.capp.models.business.mapper;

import se.ixtalin.capp.models.business.wishlist.WishListBookingModel;
import se.ixtalin.capp.models.business.wishlist.WishListGeographicalModel;
import se.ixtalin.capp.models.business.wishlist.WishListHotelModel;
import se.ixtalin.capp.models.business.wishlist.WishListModel;
import se.ixtalin.data.api.entity.response.wishlist.WishListBookingEntity;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;
import se.ixtalin.data.api.entity.response.wishlist.WishListGeographicalEntity;
import se.ixtalin.data.api.entity.response.wishlist.WishListHotelEntity;

public class WishListMapper implements BiDirectionalMapper<WishListEntity, WishListModel> {

    /**
     * Created once with the outer mapper and reused for every conversion. getHotelMapper exposes
     * this same instance for converting hotels outside a whole wish list.
     */
    private WishListHotelMapper hotelMapper = new WishListHotelMapper();

    public WishListHotelMapper getHotelMapper() {
        return hotelMapper;
    }

    @Override
    public WishListEntity toData(WishListModel wishListModel) {
        // Arguments follow the WishListEntity constructor's parameter order. The five links pass
        // across unconverted, and only the hotels go through hotelMapper.
        return wishListModel == null ? null : new WishListEntity(
                wishListModel.getSearchTripLink(),
                wishListModel.getNativeSearchTripLink(),
                wishListModel.getEmptyWishListImageLink(),
                wishListModel.getAddLink(),
                wishListModel.getRemoveLink(),
                hotelMapper.toData(wishListModel.getHotels())
        );
    }

    @Override
    public WishListModel toBusiness(WishListEntity wishListEntity) {
        // Mirrors toData with the same argument order, and the hotels are converted back through
        // the same hotelMapper.
        return wishListEntity == null ? null : new WishListModel(
                wishListEntity.getSearchTripLink(),
                wishListEntity.getNativeSearchTripLink(),
                wishListEntity.getEmptyWishListImageLink(),
                wishListEntity.getAddLink(),
                wishListEntity.getRemoveLink(),
                hotelMapper.toBusiness(wishListEntity.getHotels())
        );

    }

    /**
     * Maps one hotel. Id, name, both ratings, web link, image and the post and delete objects pass
     * across as the getters return them. The geographical and booking parts go through the nested
     * mappers, which return null for a null part.
     */
    public static class WishListHotelMapper implements BiDirectionalMapper<WishListHotelEntity, WishListHotelModel> {

        /**
         * Neither sub-mapper has fields, so one instance of each serves every call.
         */
        private WishListBookingMapper bookingMapper = new WishListBookingMapper();
        private WishListGeographicalMapper geographicalMapper = new WishListGeographicalMapper();

        @Override
        public WishListHotelEntity toData(WishListHotelModel wishListHotelModel) {
            return wishListHotelModel == null ? null : new WishListHotelEntity(
                    wishListHotelModel.getId(),
                    wishListHotelModel.getName(),
                    wishListHotelModel.getRating(),
                    wishListHotelModel.getGuestRating(),
                    geographicalMapper.toData(wishListHotelModel.getGeographical()),
                    bookingMapper.toData(wishListHotelModel.getBooking()),
                    wishListHotelModel.getWebSiteLink(),
                    wishListHotelModel.getImage(),
                    wishListHotelModel.getPostObject(),
                    wishListHotelModel.getDeleteObject()
            );
        }

        @Override
        public WishListHotelModel toBusiness(WishListHotelEntity wishListHotelEntity) {
            return wishListHotelEntity == null ? null : new WishListHotelModel(
                    wishListHotelEntity.getId(),
                    wishListHotelEntity.getName(),
                    wishListHotelEntity.getRating(),
                    wishListHotelEntity.getGuestRating(),
                    geographicalMapper.toBusiness(wishListHotelEntity.getGeographical()),
                    bookingMapper.toBusiness(wishListHotelEntity.getBooking()),
                    wishListHotelEntity.getWebSiteLink(),
                    wishListHotelEntity.getImage(),
                    wishListHotelEntity.getPostObject(),
                    wishListHotelEntity.getDeleteObject()
            );
        }
    }

    /**
     * Copies search link, date, guests, nights and price in that order, with nothing converted or
     * validated.
     */
    public static class WishListBookingMapper implements BiDirectionalMapper<WishListBookingEntity, WishListBookingModel> {

        @Override
        public WishListBookingEntity toData(WishListBookingModel wishListBookingModel) {
            return wishListBookingModel == null ? null : new WishListBookingEntity(
                    wishListBookingModel.getSearchLink(),
                    wishListBookingModel.getDate(),
                    wishListBookingModel.getGuests(),
                    wishListBookingModel.getNights(),
                    wishListBookingModel.getPrice()
            );
        }

        @Override
        public WishListBookingModel toBusiness(WishListBookingEntity wishListBookingEntity) {
            return wishListBookingEntity == null ? null : new WishListBookingModel(
                    wishListBookingEntity.getSearchLink(),
                    wishListBookingEntity.getDate(),
                    wishListBookingEntity.getGuests(),
                    wishListBookingEntity.getNights(),
                    wishListBookingEntity.getPrice()
            );
        }
    }

    /**
     * Copies area, country and resort in that order. Both directions must keep this order because
     * the constructors take the values positionally.
     */
    public static class WishListGeographicalMapper implements BiDirectionalMapper<WishListGeographicalEntity, WishListGeographicalModel> {


        @Override
        public WishListGeographicalEntity toData(WishListGeographicalModel wishListGeographicalModel) {
            return wishListGeographicalModel == null ? null : new WishListGeographicalEntity(
                    wishListGeographicalModel.getArea(),
                    wishListGeographicalModel.getCountry(),
                    wishListGeographicalModel.getResort()

            );
        }

        @Override
        public WishListGeographicalModel toBusiness(WishListGeographicalEntity wishListGeographicalEntity) {
            return wishListGeographicalEntity == null ? null : new WishListGeographicalModel(
                    wishListGeographicalEntity.getArea(),
                    wishListGeographicalEntity.getCountry(),
                    wishListGeographicalEntity.getResort()
            );
        }
    }
}

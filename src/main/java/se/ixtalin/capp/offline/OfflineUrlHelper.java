package se.ixtalin.capp.offline;

import android.webkit.URLUtil;

import com.github.kevinsawicki.halligan.Link;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.AirshopModel;
import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.DigitalKeysModel;
import se.ixtalin.capi.models.booking.DisplayModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.HolidayPlannerModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capp.util.MapUtil;

/**
 * Helper class for getting, thumbnails, maps image urls from booking information.
 */
public class OfflineUrlHelper {

    /**
     * Gets offline loaded url set from booking information.
     * (Resort, hotel and cruise images, map tiles)
     *
     * @param bookingModel booking information
     * @param mapSettings  global map settings from home view
     * @return set of urls
     */
    public static Set<String> getOfflineUrls(final BookingModel bookingModel, final MapSettingsModel mapSettings) {
        // All parts are merged into one set, so a URL that appears in several places is returned
        // only once.
        final Set<String> urlSet = new HashSet<>();
        urlSet.addAll(getResortUrls(bookingModel));
        urlSet.addAll(getHotelUrls(bookingModel));
        urlSet.addAll(getCruiseUrls(bookingModel));

        // Map tiles are built from mapSettings.baseUrl. Without settings, map tiles are left out
        // and the image URLs are still returned.
        if (mapSettings != null) {
            urlSet.addAll(getMapUrls(bookingModel, mapSettings));
        }
        return urlSet;
    }

    /**
     * Gets required to load initial home view with thumbnails image urls from booking information
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    public static Set<String> getRequiredUrls(final BookingModel bookingModel) {
        // These URLs are what the home view needs on first load. The larger image and map sets
        // come from getOfflineUrls instead.
        final Set<String> urlSet = new HashSet<>();
        urlSet.addAll(getRequiredBookingDisplayUrls(bookingModel));
        urlSet.addAll(getRequiredAccommodationUrls(bookingModel));
        urlSet.addAll(getAirShopUrls(bookingModel));
        urlSet.addAll(getCarrierIcons(bookingModel));
        urlSet.addAll(getBookableExtrasUrls(bookingModel));
        urlSet.addAll(getCurrencyConverterUrl(bookingModel));
        return urlSet;
    }


    /**
     * Gets booking display model urls on home screen.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getRequiredBookingDisplayUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        final DisplayModel displayModel = bookingModel.getRootDisplayModel();
        // A booking without a root display model adds nothing here.
        if (displayModel == null) {
            return urlSet;
        }
        for (final DisplayModel.BookingDisplayModel bookingDisplayModel : displayModel.getBookingDisplayModels()) {
            final Link link = bookingDisplayModel.getImageLink();
            // Only a null href is filtered out here. Unlike most other sources, these hrefs are
            // not checked with URLUtil.isValidUrl.
            if (link != null && link.href != null) {
                urlSet.add(link.href);
            }
        }
        for (final DisplayModel.ListDisplayModel listDisplayModel : displayModel.getListDisplayModels()) {
            final Link link = listDisplayModel.getImageLink();
            if (link != null && link.href != null) {
                urlSet.add(link.href);
            }
        }
        return urlSet;
    }

    /**
     * Gets  available excursion, cruise and hotel urls for home screen.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getRequiredAccommodationUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for (final AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            if (accommodationModel.getHotel() != null) {
                urlSet.addAll(getRequiredHotelUrls(accommodationModel.getHotel()));
            }
            if (accommodationModel.getCruise() != null) {
                urlSet.addAll(getRequiredCruiseUrls(accommodationModel.getCruise()));
            }
            if(accommodationModel.getDigitalKeysModel() != null) {
                urlSet.addAll(getRequiredDigitalKeyUrls(accommodationModel.getDigitalKeysModel()));
            }
            // Only the excursions overview image is taken here. Images of single excursions are
            // collected in getResortUrls, and only when the accommodation also has a resort.
            if (accommodationModel.getExcursions() != null) {
                    final ExcursionsModel excursionsModel = accommodationModel.getExcursions();
                    if (excursionsModel.getImageLink() != null && URLUtil.isValidUrl(excursionsModel.getImageLink().href)) {
                        urlSet.add(excursionsModel.getImageLink().href);
                    }
            }
        }
        return urlSet;
    }

    /**
     * Gets digital key map image url.
     *
     * @param model digital keys
     * @return set of urls
     */
    private static Set<String> getRequiredDigitalKeyUrls(final DigitalKeysModel model) {
        final Set<String> urls = new HashSet<>();

        // All four conditions must hold. Because && short-circuits, getMapImageLink() is read only
        // after hasMap() returns true.
        if (model != null
            && model.isValid()
            && model.isEnabled()
            && model.hasMap()
            && URLUtil.isValidUrl(model.getMapImageLink().href)) {
            urls.add(model.getMapImageLink().href);
        }

        return urls;
    }

    /**
     * Gets hotel images, hysw and holiday planner slideshow image.
     *
     * @param hotelModel hotel details
     * @return set of unique urls
     */
    private static Set<String> getRequiredHotelUrls(final HotelModel hotelModel) {
        final Set<String> urlSet = new HashSet<>();

        if (hotelModel.getMainLink() != null) {
            urlSet.add(hotelModel.getMainLink().href);
        }

        // Null entries in the hysw list are skipped rather than stopping the loop. The main image
        // and the holiday planner image are checked independently, so either can be added without
        // the other.
        for (final HyswModel model : hotelModel.getHysw()) {
            if(model != null
                && model.getMainLink() != null
                && URLUtil.isValidUrl(model.getMainLink().href)) {
                urlSet.add(model.getMainLink().href);
            }

            if(model != null
                && model.getHolidayPlanner() != null) {

                HolidayPlannerModel planner = model.getHolidayPlanner();
                if(planner != null
                    && planner.getImage() != null
                    && URLUtil.isValidUrl(planner.getImage().href)) {

                    urlSet.add(planner.getImage().href);
                }
            }
        }

        return urlSet;
    }

    /**
     * Gets cruise main, card and route map image urls.
     *
     * @param cruiseModel cruise model
     * @return set of urls
     */
    private static Set<String> getRequiredCruiseUrls(final CruiseModel cruiseModel) {
        final Set<String> urlSet = new HashSet<String>();

        if (cruiseModel.getMainImageLink() != null) {
            urlSet.add(cruiseModel.getMainImageLink().href);
        }
        if (cruiseModel.getCardImageLink() != null) {
            urlSet.add(cruiseModel.getCardImageLink().href);
        }

        if(cruiseModel.getCruiseRoute() != null
                && cruiseModel.getCruiseRoute().getMapImage() != null
                && URLUtil.isValidUrl(cruiseModel.getCruiseRoute().getMapImage().href)) {
            urlSet.add(cruiseModel.getCruiseRoute().getMapImage().href);
        }

        return urlSet;
    }

    /**
     * Gets resort images from booking information.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getResortUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for (final AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            final ResortModel resortModel = accommodationModel.getResort();
            // With no resort, this accommodation adds nothing, not even its excursion images.
            if (resortModel == null) {
                continue;
            }
            if (accommodationModel.getExcursions() != null) {
                for (final ExcursionModel excursion : accommodationModel.getExcursions().getExcursions()) {
                    if (excursion.getImageLink() != null && URLUtil.isValidUrl(excursion.getImageLink().href)) {
                        urlSet.add(excursion.getImageLink().href);
                    }
                }
            }
            for (final ResortModel.Information info : resortModel.getInformations()) {
                if (info.tileImage != null && URLUtil.isValidUrl(info.tileImage.href)) {
                    urlSet.add(info.tileImage.href);
                }
                if (info.mainImage != null && URLUtil.isValidUrl(info.mainImage.href)) {
                    urlSet.add(info.mainImage.href);
                }
            }

            for (final PointOfInterestModel poi : resortModel.getPointsOfInterest()) {
                // URLUtil.isValidUrl returns false for null or empty strings, so points of
                // interest without a rating image are skipped.
                if (URLUtil.isValidUrl(poi.getRatingImageUrl())) {
                    urlSet.add(poi.getRatingImageUrl());
                }
            }
        }
        return urlSet;
    }

    /**
     * Gets cruise slideshow links from booking information.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getCruiseUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for (final AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            if (accommodationModel.getCruise() != null) {
                for (final Link link : accommodationModel.getCruise().getSlideshowLinks()) {
                    // Slideshow links themselves are not null-checked; only their href is
                    // validated.
                    if (URLUtil.isValidUrl(link.href)) {
                        urlSet.add(link.href);
                    }
                }
            }
        }
        return urlSet;
    }

    /**
     * Gets hotel images from booking information.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getHotelUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for (final AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            if (accommodationModel.getHotel() != null) {
                for (final Link link : accommodationModel.getHotel().getHotelImageLinks()) {
                    if (URLUtil.isValidUrl(link.href)) {
                        urlSet.add(link.href);
                    }
                }
            }
        }
        return urlSet;
    }

    /**
     * Gets images from booking airshop model.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getAirShopUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        final AirshopModel.TaxFreeModel taxFreeModel = bookingModel.getTaxFreeModel();
        // The tax free and seating images are independent, and either may be missing.
        if (taxFreeModel != null && URLUtil.isValidUrl(taxFreeModel.getImageUrl())) {
            urlSet.add(taxFreeModel.getImageUrl());
        }
        final AirshopModel.SeatingModel seatingModel = bookingModel.getSeatingModel();
        if (seatingModel != null && URLUtil.isValidUrl(seatingModel.getImageUrl())) {
            urlSet.add(seatingModel.getImageUrl());
        }
        return urlSet;
    }

    /**
     * Gets images from booking information.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getBookableExtrasUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for (final BookableExtraModel extra : bookingModel.getBookableExtras()) {
            if (extra.getStackedImageLink() != null && URLUtil.isValidUrl(extra.getStackedImageLink().href)) {
                urlSet.add(extra.getStackedImageLink().href);
            }
        }
        return urlSet;
    }

    /**
     * Gets currency converter to urls.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getCurrencyConverterUrl(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        // Both the converter model and its image link may be null; either one yields an empty set.
        if (bookingModel.getCurrencyConverterModel() != null && bookingModel.getCurrencyConverterModel().getCurrencyConverterImageLink() != null) {
            if (URLUtil.isValidUrl(bookingModel.getCurrencyConverterModel().getCurrencyConverterImageLink().href)) {
                urlSet.add(bookingModel.getCurrencyConverterModel().getCurrencyConverterImageLink().href);
            }
        }
        return urlSet;
    }

    /**
     * Gets resort and hotel map tile urls from booking information.
     *
     * @param bookingModel booking information
     * @param mapSettings  global map settings
     * @return set of urls
     */
    private static Set<String> getMapUrls(final BookingModel bookingModel, final MapSettingsModel mapSettings) {
        final Set<String> urlSet = new HashSet<>();
        for (final AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            final HotelModel hotelModel = accommodationModel.getHotel();
            final ResortModel resortModel = accommodationModel.getResort();

            // The zoom range depends only on the booking, so it is the same for every
            // accommodation and for both the hotel and the resort extent.
            final int minZoom = MapUtil.minZoomLevel(bookingModel);
            final int maxZoom = MapUtil.maxZoomLevel(bookingModel);

            // Hotel and resort extents are tiled separately. Tiles they share collapse in the set.
            if (hotelModel != null && hotelModel.getExtent() != null) {
                urlSet.addAll(getExtentTiles(hotelModel.getExtent(), minZoom, maxZoom, mapSettings));
            }
            if (resortModel != null && resortModel.getExtent() != null) {
                urlSet.addAll(getExtentTiles(resortModel.getExtent(), minZoom, maxZoom, mapSettings));
            }
        }
        return urlSet;
    }

    /**
     * Gets map tile urls covering the extent for every zoom level in the given range.
     */
    private static Set<String> getExtentTiles(final Extent extent, final int startZoom, final int endZoom, final MapSettingsModel mapSettings) {
        final Set<String> urls = new HashSet<String>();

        double ytile;
        // Taking min and max of both corners lets the extent arrive with its corners in either
        // order; lat_deg1/lon_deg1 always hold the south-west bound and lat_deg2/lon_deg2 the
        // north-east bound.
        double lat_deg1 = Math.min(extent.southEast.latitude, extent.northWest.latitude);
        double lon_deg1 = Math.min(extent.southEast.longitude, extent.northWest.longitude);
        double lat_deg2 = Math.max(extent.southEast.latitude, extent.northWest.latitude);
        double lon_deg2 = Math.max(extent.southEast.longitude, extent.northWest.longitude);

        // Both zoom bounds are inclusive. Each extra level doubles the tile count along each axis,
        // so the number of URLs grows about fourfold per level for the same extent.
        for (int zoom = startZoom; zoom <= endZoom; zoom++) {
            int scale = (int) Math.pow(2, zoom);
            // Tile column from longitude. For example, at zoom 3 (scale 8), longitude 18 gives (18
            // + 180) / 360 * 8 = 4.4, which floors to column 4. Longitude -180 always maps to
            // column 0.
            int xmin = (int) Math.floor((lon_deg1 + 180) / 360 * (scale));
            int xmax = (int) Math.floor((lon_deg2 + 180) / 360 * (scale));

            // Tile rows grow southwards, so the northern latitude gives the smallest row
            double y1 = (lat_deg2 * Math.PI) / 180;
            // Web Mercator tile row: (1 - ln(tan(lat) + sec(lat)) / pi) / 2 * scale. At zoom 3,
            // latitude 0 gives ln(1) = 0, so the row is 0.5 * 8 = 4.
            ytile = Math.floor((1 - (Math.log(Math.tan(y1) + 1 / Math.cos(y1)) / Math.PI)) / 2 * (scale));
            int ymin = (int) ytile;

            double y2 = (lat_deg1 * Math.PI) / 180;
            // The southern bound gives the largest row, so the loop below runs from ymin to ymax
            // without any swap.
            ytile = Math.floor((1 - (Math.log(Math.tan(y2) + 1 / Math.cos(y2)) / Math.PI)) / 2 * (scale));
            int ymax = (int) ytile;

            // Every column/row pair in the bounding rectangle becomes one tile URL. Overlapping
            // extents and zoom levels add no duplicates because the result is a set.
            for(int x = xmin; x <= xmax; x++) {
                for(int y=ymin; y <= ymax; y++) {
                    urls.add(MapUtil.formatMapUrl(mapSettings.baseUrl, x, y, zoom));
                }
            }
        }


        return urls;
    }

    /**
     * Gets carrier logos for flights.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    private static Set<String> getCarrierIcons(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        // Return and outbound flights are collected alike. Either list may be null.
        for (final TransportsModel transportsModel : bookingModel.getTransports()) {
            if (transportsModel.homeFlights != null) {
                urlSet.addAll(getCarrierIconsForFlights(transportsModel.homeFlights));
            }
            if (transportsModel.outFlights != null) {
                urlSet.addAll(getCarrierIconsForFlights(transportsModel.outFlights));
            }
        }
        return urlSet;
    }


    /**
     * Gets carrier logos for flights.
     *
     * @param flights information
     * @return set of urls
     */
    private static Set<String> getCarrierIconsForFlights(final List<FlightModel> flights) {
        final Set<String> urlSet = new HashSet<>();
        for (final FlightModel flightModel : flights) {
            // A flight can contribute both its carrier logo and its boarding pass logo. When they
            // are the same URL, only one entry is kept.
            if (flightModel.carrier != null && URLUtil.isValidUrl(flightModel.carrier.carrierImageHref)) {
                urlSet.add(flightModel.carrier.carrierImageHref);
            }
            if (flightModel.boardingPasses != null && URLUtil.isValidUrl(flightModel.boardingPasses.carrierImageHref)) {
                urlSet.add(flightModel.boardingPasses.carrierImageHref);
            }
        }
        return urlSet;
    }

    /**
     * Gets pdf ticket links from booking model.
     *
     * @param bookingModel booking information
     * @return set of urls
     */
    public static Set<String> getPdfFilesUrls(final BookingModel bookingModel) {
        final Set<String> urlSet = new HashSet<>();
        for(Link link : bookingModel.getPdfTicketLinks()) {
            // Null entries in the PDF ticket list are skipped along with invalid hrefs.
            if(link != null && URLUtil.isValidUrl(link.href)) {
                urlSet.add(link.href);
            }
        }
        return urlSet;
    }
}

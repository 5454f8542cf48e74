package se.ixtalin.capp.util;

import com.mapbox.mapboxsdk.geometry.BoundingBox;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.common.Location;

public class MapUtil {

    /**
     * Cap on tiles for one extent; the max-zoom search steps down until the count is below this.
     */
    public static final int MAX_NUMBER_OF_TILES = 1024;
    public static final int MAX_ZOOM = 20;

    public static String formatMapUrl(String url, int x, int y, int zoom) {
        return formatMapUrl(url, x, y, zoom, true);
    }

    public static String formatMapUrl(String url, int x, int y, int zoom, boolean retina) {
        return url.replace("{x}", String.valueOf(x))
                .replace("{y}", String.valueOf(y))
                .replace("{z}", String.valueOf(zoom))
                .replace("{2x}", retina ? "@2x" : "");
    }

    /**
     * 360 - width of the map, covered by tiles (X axis)
     * Returns the max possible smallest zoom (from all accomodations)
     **/
    public static int minZoomLevel(BookingModel booking) {
        // Starts at 0, so a booking with no accommodations, or none with an extent, yields 0.
        int minZoom = 0;
        for (AccommodationModel accommodation : booking.getAccommodations()) {
            minZoom = minZoomLevel(minZoom, accommodation.getResort(), accommodation.getHotel());
        }

        return minZoom;
    }

    /**
     * Returns the biggest smallest zoom between resort and hotel
     **/
    public static int minZoomLevel(ResortModel resort, HotelModel hotel) {
        return minZoomLevel(0, resort, hotel);
    }

    /**
     * Returns the biggest smallest zoom between calculated zoom (zoom) and zoom for the resort and hotel
     **/
    public static int minZoomLevel(int zoom, ResortModel resort, HotelModel hotel) {
        if (resort != null && resort.getExtent() != null) {
            double min = Math.min(resort.getExtent().southEast.latitude, resort.getExtent().northWest.latitude);
            double max = Math.max(resort.getExtent().southEast.latitude, resort.getExtent().northWest.latitude);
            double angle = max - min;
            // Zoom is floor(log2(360 / latitude span)): a 1.5° span gives log2(240) ≈ 7.9, so 7. A
            // zero span gives infinity, so the result is capped at MAX_ZOOM. Only
            // latitude is used here.
            int resortZoom = (int) Math.min(Math.log(360 / angle) / Math.log(2), MAX_ZOOM);
            if (resortZoom > zoom) {
                zoom = resortZoom;
            }
        }
        if (hotel != null && hotel.getExtent() != null) {
            double min = Math.min(hotel.getExtent().southEast.latitude, hotel.getExtent().northWest.latitude);
            double max = Math.max(hotel.getExtent().southEast.latitude, hotel.getExtent().northWest.latitude);
            double angle = max - min;
            int hotelZoom = (int) Math.min(Math.log(360 / angle) / Math.log(2), MAX_ZOOM);
            if (hotelZoom > zoom) {
                zoom = hotelZoom;
            }
        }

        return zoom;
    }

    /**
     * Returns smallest Max zoom between all accommodations
     **/
    public static int maxZoomLevel(BookingModel booking) {
        // The overall minimum is passed as the floor for every extent's search.
        int min = minZoomLevel(booking);
        int zoom = MAX_ZOOM;
        for (AccommodationModel accommodation : booking.getAccommodations()) {
            zoom = maxZoomLevel(zoom, min, accommodation.getResort(), accommodation.getHotel());
        }

        return zoom;
    }

    public static int maxZoomLevel(int min, ResortModel resort, HotelModel hotel) {
        return maxZoomLevel(MAX_ZOOM, min, resort, hotel);
    }

    /**
     * calculates smallest max zoom for resort and hotel
     **/
    public static int maxZoomLevel(int zoom, int min, ResortModel resort, HotelModel hotel) {
        if (resort != null && resort.getExtent() != null) {
            // Each search starts at the current zoom, so a later extent can only lower it.
            int resortZoom = maxZoomLevel(resort.getExtent(), zoom, min);
            if (resortZoom < zoom) {
                zoom = resortZoom;
            }
        }
        if (hotel != null && hotel.getExtent() != null) {
            int hotelZoom = maxZoomLevel(hotel.getExtent(), zoom, min);
            if (hotelZoom < zoom) {
                zoom = hotelZoom;
            }
        }

        return zoom;
    }

    /**
     * We need to find max zoom where the number of tiles is less than {@value #MAX_NUMBER_OF_TILES}
     *
     * @return largest zoom from maxZ downwards at which the extent needs fewer tiles than the limit,
     * or minZ - 1 if none does
     */
    private static int maxZoomLevel(Extent extent, int maxZ, int minZ) {
        int zoom = maxZ;
        double minLat = Math.min(extent.southEast.latitude, extent.northWest.latitude);
        double maxLat = Math.max(extent.southEast.latitude, extent.northWest.latitude);
        double minLong = Math.min(extent.southEast.longitude, extent.northWest.longitude);
        double maxLong = Math.max(extent.southEast.longitude, extent.northWest.longitude);

        // If no zoom down to minZ fits, the loop exits with minZ - 1, which becomes the result.
        while (zoom >= minZ) {
            long scale = (long) Math.pow(2, zoom);
            // Each degree longitude is 1/360 of the map
            long minTileX = (long) Math.floor((minLong + 180) / 360 * scale);
            long maxTileX = (long) Math.floor((maxLong + 180) / 360 * scale);

            // Web Mercator tile row. Northern latitudes get smaller rows, so maxTileY ≤ minTileY
            // and the difference below is not negative.
            long maxTileY = (long) Math.floor((1 - Math.log(Math.tan(maxLat * Math.PI / 180) + 1 / Math.cos(maxLat * Math.PI / 180)) / Math.PI) / 2 * scale);
            long minTileY = (long) Math.floor((1 - Math.log(Math.tan(minLat * Math.PI / 180) + 1 / Math.cos(minLat * Math.PI / 180)) / Math.PI) / 2 * scale);
            // Counts the inclusive range of tiles. A 32×32 range gives
            // 1024, which is not below the cap, so zoom drops. An extent inside one tile
            // counts 1.
            long numberOfRequestedTiles = (maxTileX - minTileX + 1) * (minTileY - maxTileY + 1);

            if (numberOfRequestedTiles < MAX_NUMBER_OF_TILES) {
                break;
            }
            zoom--;
        }

        return zoom;
    }

    /**
     * Edges are inclusive. Longitudes are compared directly, so a box whose west edge exceeds its
     * east edge contains no position.
     */
    public static boolean isPositionInsideBoundingBox(Location position, BoundingBox boundingBox) {
        boolean south = position.latitude >= boundingBox.getLatSouth();
        boolean north = position.latitude <= boundingBox.getLatNorth();
        boolean west = position.longitude >= boundingBox.getLonWest();
        boolean east = position.longitude <= boundingBox.getLonEast();

        return south && north && west && east;
    }
}

/*
 * Serializable snapshot of a hotel's name, area, rating and address copied from a HotelModel, with
 * the address reformatted for multi-line display.
 */
package se.ixtalin.capp.viewmodels.poi;

import java.io.Serializable;

import se.ixtalin.capi.models.booking.HotelModel;

public class PoiHotelViewModel implements Serializable {
    private static final long serialVersionUID = -8466427012243702872L;

    public String hotelName;
    public String hotelLocationArea;
    public double hotelRating;
    public String hotelAddress;

    public static PoiHotelViewModel getFrom(HotelModel hotelModel) {
        PoiHotelViewModel model = new PoiHotelViewModel();
        model.hotelName = hotelModel.getName();
        model.hotelLocationArea = hotelModel.getDisplayAreaAndCountry();
        model.hotelRating = hotelModel.getRating();

        String address = hotelModel.getAddress();
        if (address != null) {
            // Turns HTML line breaks such as <br/> or <br /> into newlines. An address without
            // them is kept unchanged.
            model.hotelAddress = address.replaceAll("<br[\\s]*/>", "\n");
        } else {
            model.hotelAddress = null;
        }

        return model;
    }
}

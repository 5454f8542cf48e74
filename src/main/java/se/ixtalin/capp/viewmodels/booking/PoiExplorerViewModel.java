/*
 * Gathers what a point-of-interest explorer needs from a booking, its hotel and its resort: a map
 * view model with zoom bounds, the reservation code, departure date, travel type and days left. It
 * also holds one info-window model per resort POI and a hotel model. getFrom fills everything
 * once, and the class is Serializable with two argument key constants.
 */
package se.ixtalin.capp.viewmodels.booking;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.MapUtil;
import se.ixtalin.capp.viewmodels.map.PoiMapViewModel;
import se.ixtalin.capp.viewmodels.poi.PoiHotelViewModel;
import se.ixtalin.capp.viewmodels.poi.PoiInfoWindowViewModel;

public class PoiExplorerViewModel implements Serializable {

	public static final String ARGS_KEY_POI_EXPLORER_BOOKING_REFERENCE = "args_key_poi_explorer_booking_reference";
	public static final String ARGS_KEY_POI_EXPLORER_ACCOMODATION_INDEX = "args_key_poi_explorer_accomodation_index";

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as it stays unchanged.
	 */
	private static final long serialVersionUID = -8444030579077197681L;

	public String bookingReservationNumber;
	public BookingModel.BookingTravelType travelType;
	public Date bookingDepartureDate;
	public Integer daysLeft;

	public PoiMapViewModel poiMapViewModel;
	/**
	 * Filled in getFrom in the resort's POI order. Stays empty when the resort or its POI list is
	 * null.
	 */
	public final List<PoiInfoWindowViewModel> poiInfoWindowViewModels = new ArrayList<>();
	public PoiInfoWindowViewModel currentPoi;
	public PoiHotelViewModel hotelViewModel;

	private String hotelModelCode;
	private String resortModelCode;

	static public PoiExplorerViewModel getFrom(@NonNull LocalizationManager localizationManager,
	                                           @NonNull DateFormatManager dateFormatManager,
	                                           @NonNull BookingModel bookingModel,
	                                           HotelModel hotelModel,
	                                           ResortModel resortModel) {
		int minZoomLevel = MapUtil.minZoomLevel(resortModel, hotelModel);
		// Max zoom is derived from the min zoom, so min must be computed first.
		int maxZoomLevel = MapUtil.maxZoomLevel(minZoomLevel, resortModel, hotelModel);

		PoiExplorerViewModel vm = new PoiExplorerViewModel();
		vm.poiMapViewModel = PoiMapViewModel.getFrom(hotelModel, resortModel);
		vm.poiMapViewModel.setMinZoomLevel(minZoomLevel);
		vm.poiMapViewModel.setMaxZoomLevel(maxZoomLevel);
		vm.bookingReservationNumber = bookingModel.getReservationCode();
		vm.bookingDepartureDate = bookingModel.getStartDate();
		vm.travelType = bookingModel.getBookingTravelType();
		// Computed once at build time from the start date, not refreshed later.
		vm.daysLeft = DateUtil.remainingDaysTo(bookingModel.getStartDate());
		// Each code is null when its model was not given.
		vm.hotelModelCode = hotelModel != null ? hotelModel.getCode() : null;
		vm.resortModelCode = resortModel != null ? resortModel.getCode() : null;

		if (resortModel != null && resortModel.getPointsOfInterest() != null) {
			for (PointOfInterestModel poi : resortModel.getPointsOfInterest()) {
				vm.poiInfoWindowViewModels.add(PoiInfoWindowViewModel.getFrom(poi, localizationManager, dateFormatManager));
			}
		}

		// hotelViewModel stays null when there is no hotel.
		if (hotelModel != null) {
			vm.hotelViewModel = PoiHotelViewModel.getFrom(hotelModel);
		}
		return vm;
	}

	public String getHotelCode() {
		// Returns the stored code as is, which is null when no hotel was given.
		return hotelModelCode != null ? hotelModelCode : null;
	}

	public String getResortCode() {
		// Returns the stored code as is, which is null when no resort was given.
		return resortModelCode != null ? resortModelCode : null;
	}
}

/*
 * Wraps one header UI model as an observable row for the flight-details list. The flight-details
 * view model builds it and hands it the shared image loader. Text and logo getters read straight
 * through to the model, so a null or empty model value reaches the layout unchanged. Only the
 * reference-number visibility is worked out here.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collection;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsHeaderUiModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsFlightHeaderViewModelImpl extends BaseViewModel implements FlightDetailsFlightHeaderViewModel {

	private final FlightDetailsHeaderUiModel flightDetails;
	private final TcImageLoader imageLoader;

	/**
	 * Package-private, so rows are made in this package, as the list builder does for each header
	 * item.
	 */
	FlightDetailsFlightHeaderViewModelImpl(@NonNull FlightDetailsHeaderUiModel flightDetails,
	                                       @NonNull TcImageLoader imageLoader) {
		this.flightDetails = flightDetails;
		this.imageLoader = imageLoader;
	}

	@Override
	public CharSequence getTitle() {
		return flightDetails.getTitle();
	}

	@Override
	public CharSequence getFlightReferenceNumberText() {
		return flightDetails.getFlightReferenceNumberText();
	}

	@Override
	public CharSequence getFlightReferenceNumber() {
		return flightDetails.getFlightReferenceNumber();
	}

	@Override
	public int getFlightReferenceNumberVisibility() {
		// The value is GONE for both null and "" and VISIBLE otherwise, so the layout hides the
		// reference number rather than showing a blank; for example, "ABC123" gives VISIBLE.
		return TextUtils.isEmpty(getFlightReferenceNumber()) ? View.GONE : View.VISIBLE;
	}

	@Override
	public Collection<String> getAirlinesLogoImgUrls() {
		return flightDetails.getAirlinesImgLogoUrls();
	}

	@Override
	public TcImageLoader getImageLoader() {
		return imageLoader;
	}
}

/*
 * Builds the data for the cruise route card from a route model. It stores the map image URL and
 * the image loader, builds one itinerary view model per itinerary in source order, and reads the
 * localized disclaimer. Every field is set in getFrom and only read afterwards.
 */
package se.ixtalin.capp.viewmodels.booking.cruisecard;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.localization.LocalizationManager;

public class CruiseRouteViewModel {

    private List<CruiseRouteItineraryViewModel> itineraries;
    private TcImageLoader imageLoader;
    private String imageUrl;
    private String disclaimer;

    public static CruiseRouteViewModel getFrom(@NonNull final TcImageLoader imageLoader,
                                               @NonNull final CruiseModel.CruiseRouteModel cruiseRouteModel,
                                               @NonNull final LocalizationManager localizationManager) {
        final CruiseRouteViewModel viewModel = new CruiseRouteViewModel();

        // A route with no map image gives a null URL instead of failing.
        viewModel.imageUrl = cruiseRouteModel.getMapImage() != null ? cruiseRouteModel.getMapImage().href : null;
        viewModel.imageLoader = imageLoader;
        viewModel.itineraries = new ArrayList<>();

        // The model's itinerary list must be non-null. Each entry becomes one
        // CruiseRouteItineraryViewModel, in the same order, so an empty list gives an empty
        // result.
        for (final CruiseModel.CruiseRouteItineraryModel itineraryModel : cruiseRouteModel.getItineraries()) {
            viewModel.itineraries.add(CruiseRouteItineraryViewModel.getFrom(itineraryModel, localizationManager));
        }

        viewModel.disclaimer = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_disclaimer);

        return viewModel;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This returns the internal list itself. CruiseRouteCard walks it to create one row per entry.
     */
    public List<CruiseRouteItineraryViewModel> getItineraries() {
        return itineraries;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}

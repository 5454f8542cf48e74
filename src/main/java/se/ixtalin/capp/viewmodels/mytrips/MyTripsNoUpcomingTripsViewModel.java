/*
 * A My Trips list row with type code 30 whose single search button starts booking a trip. The
 * click listener is built once per instance and exposed for binding. On a tap it picks the native
 * booking flow when the model has a native link. Otherwise it uses the web link, and with neither
 * link it does nothing.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public class MyTripsNoUpcomingTripsViewModel extends LocalizationViewModel implements ItemViewHolderInterface {
    public static final int NO_UPCOMING = 30;
    private final MyTripsViewModel.MyTripsDelegate myTripsDelegate;
    private MyTripsModel myTripsModel;

    private View.OnClickListener onSearchButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View caller) {
            // The native link wins. With a native link and no web link, the call is
            // onBookTripNativeClicked(native, null), so the delegate gets the web href only as an
            // optional second value.
            if (myTripsModel.getNativeBookTripLink() != null) {
                myTripsDelegate.onBookTripNativeClicked(
                        myTripsModel.getNativeBookTripLink(),
                        myTripsModel.getBookTripLink() != null ? myTripsModel.getBookTripLink().getHref() : null
                );
            } else if (myTripsModel.getBookTripLink() != null) {
                // Reached only when there is no native link; with no web link either, the tap has
                // no effect.
                myTripsDelegate.onBookTripWebClicked(myTripsModel.getBookTripLink().getHref());
            }
        }
    };

    public MyTripsNoUpcomingTripsViewModel(@NonNull Resources resources,
                                           @NonNull List<Localization> localizations,
                                           @NonNull MyTripsModel myTripsModel,
                                           @NonNull MyTripsViewModel.MyTripsDelegate myTripsDelegate) {
        super(resources);
        setLocalizations(localizations);

        this.myTripsDelegate = myTripsDelegate;
        this.myTripsModel = myTripsModel;
    }

    public View.OnClickListener getOnSearchButtonClickListener() {
        return onSearchButtonClickListener;
    }

    @Override
    public int getType() {
        return NO_UPCOMING;
    }
}

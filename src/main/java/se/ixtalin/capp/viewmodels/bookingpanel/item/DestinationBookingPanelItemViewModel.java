/*
 * Destination row whose value is the first selected destination's title plus morePlaceholder with
 * {{number}} replaced by the count of the remaining selections. The value is null when no
 * placeholder is given. Clicking passes the delegate the search link along with copies of the
 * airports list and the choices.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;

public class DestinationBookingPanelItemViewModel extends AbstractBookingPanelItemViewModel<DestinationModel, String> {

    private static final String MORE_NUMBER = "{{number}}";

    private String morePlaceholder;
    private final String searchLink;
    private final List<AirportModel> airports;

    public DestinationBookingPanelItemViewModel(List<DestinationModel> selectedList, List<DestinationModel> choices, int order,
                                                String title, String infoMessage, String morePlaceholder, String searchLink,
                                                List<AirportModel> airports, @NonNull BookingPanelViewModelDelegate delegate,
                                                @NonNull String analyticsScreenId) {
        super(selectedList, choices, order, title, infoMessage, delegate, analyticsScreenId);
        this.morePlaceholder = morePlaceholder;
        // Runs before searchLink and airports are assigned, which works only because generateValue
        // reads nothing but morePlaceholder and its argument.
        this.value = generateValue(selectedList);
        this.searchLink = searchLink;
        this.airports = airports;
    }

    private String generateValue(List<DestinationModel> selectedList) {
        // A null placeholder makes the value null rather than an empty string; two such rows still
        // count as equal in content because TextUtils.equals matches nulls.
        if (morePlaceholder == null) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        if (selectedList != null && selectedList.size() > 0) {
            value.append(selectedList.get(0).getTitle());
            if (selectedList.size() > 1) {
                value.append(morePlaceholder.replace(MORE_NUMBER, String.valueOf(selectedList.size() - 1)));
            }
        }
        return value.toString();
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.DESTINATION;
    }

    @Override
    public void onClick(View view) {
        // Fresh copies keep the delegate's changes away from this row's lists; airports must not
        // be null, or the copy throws.
        delegate.onDestinationClick(getType(), searchLink,
                new ArrayList<>(airports), new ArrayList<>(choices), getAnalyticsScreenId());
    }
}

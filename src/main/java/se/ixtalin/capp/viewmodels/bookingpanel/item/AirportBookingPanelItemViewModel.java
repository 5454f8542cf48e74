/*
 * Airport picker row whose value is the first selected airport's title, followed by
 * morePlaceholder with {{number}} replaced by how many more airports are selected. Clicking hands
 * the choices and the current selection to the delegate's airport handler.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;

public class AirportBookingPanelItemViewModel extends AbstractBookingPanelItemViewModel<AirportModel, String> {

    private static final String MORE_NUMBER = "{{number}}";
    private String morePlaceholder;

    public AirportBookingPanelItemViewModel(List<AirportModel> selectedList, List<AirportModel> choices, int order, String title,
                                            String infoMessage, @NonNull String morePlaceholder, @NonNull BookingPanelViewModelDelegate delegate,
                                            @NonNull String analyticsScreenId){
        super(selectedList, choices, order, title, infoMessage, delegate, analyticsScreenId);
        this.morePlaceholder = morePlaceholder;
        // Must come after morePlaceholder is set, because generateValue reads it.
        this.value = generateValue(selectedList);
    }

    private String generateValue(List<AirportModel> selectedList) {
        StringBuilder value = new StringBuilder();
        // An empty selection gives an empty string. With three airports and a placeholder of "
        // +{{number}}", the value is the first title followed by " +2".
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
        return BookingPanelViewModelDelegate.AIRPORT;
    }

    @Override
    public void onClick(View view) {
        delegate.onAirportClick(getType(), SELECTED_ARG, choices, selected, getAnalyticsScreenId());
    }
}

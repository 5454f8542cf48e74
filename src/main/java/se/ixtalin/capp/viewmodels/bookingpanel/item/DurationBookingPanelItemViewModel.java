/*
 * Duration row whose value is the title of the first selected duration only, or an empty string
 * when none is selected. Any further selections do not appear in the text. Clicking forwards the
 * choices and the selection to the delegate's duration handler.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;

public class DurationBookingPanelItemViewModel extends AbstractBookingPanelItemViewModel<DurationModel, String> {

    public DurationBookingPanelItemViewModel(List<DurationModel> selectedList, List<DurationModel> choices, int order,
                                             String title, String infoMessage, @NonNull BookingPanelViewModelDelegate delegate,
                                             @NonNull String analyticsScreenId) {
        super(selectedList, choices, order, title, infoMessage, delegate, analyticsScreenId);
        // Assigned after super because the base class leaves value unset.
        this.value = generateValue(selectedList);
    }

    private String generateValue(List<DurationModel> selectedList) {
        StringBuilder value = new StringBuilder();
        if (selectedList != null && selectedList.size() > 0) {
            // Unlike the airport and destination rows, there is no "more" suffix, so two selected
            // durations show only the first one's title.
            value.append(selectedList.get(0).getTitle());
        }
        return value.toString();
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.DURATION;
    }

    @Override
    public void onClick(View view) {
        delegate.onDurationClick(getType(), SELECTED_ARG, choices, selected, getAnalyticsScreenId());
    }
}

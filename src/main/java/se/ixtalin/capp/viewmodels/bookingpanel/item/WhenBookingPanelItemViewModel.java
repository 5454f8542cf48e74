/*
 * Row for the booking panel's "when" field. It shows the title of the first selected day and
 * appends the flexible text when the first selected flexible item is checked. Validity means the
 * holder supplied at least one available day. Without one, the value is hidden, the icon turns
 * grey, the info text turns red and clicks are ignored. A valid click hands the data holder to the
 * delegate.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.booking.BookingPanelUtils;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;

public class WhenBookingPanelItemViewModel extends AbstractBookingPanelItemViewModel<DayDataModel, String> {

    private WhenBookingPanelDataHolder dataHolder;
    private String flexibleText;
    private boolean isFlexible;

    public WhenBookingPanelItemViewModel(WhenBookingPanelDataHolder dataHolder, int type, String label, String defaultValue, String flexibleText,
                                         @NonNull final BookingPanelViewModelDelegate delegate, @NonNull final String analyticsScreenId) {
        super(dataHolder.getSelectedDays(), dataHolder.getAvailableDays(), type, label, defaultValue, delegate, analyticsScreenId);
        this.flexibleText = flexibleText;
        this.dataHolder = dataHolder;
        // Flexible only if the first selected flexible item is checked; an empty list means not
        // flexible.
        this.isFlexible = !dataHolder.getSelectedFlexibleItems().isEmpty() && dataHolder.getSelectedFlexibleItems().get(0).isChecked();
        // The value must be computed after isFlexible and flexibleText are set, because
        // generateValue reads both; selected is inherited and holds the selected days passed to
        // super.
        this.value = generateValue(selected);
    }

    @Override
    public int getIcon() {return R.drawable.tc_ic_time_location_calendar;}

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.WHEN;
    }

    @Override
    public int getIconTint() {
        if(isItemValid()){
            return super.getIconTint();
        }else {
           return R.color.tc_djuret_color_black_l4;
        }
    }

    @Override
    public int getInfoMessageTextColor() {
        if(isItemValid()){
            return super.getInfoMessageTextColor();
        }else {
            return R.color.tc_djuret_color_red;
        }
    }

    @Override
    public void onClick(View view) {
        if (isItemValid()){
            // The key "selected_values" is built by concatenating literals; the delegate receives
            // the type, that key, the whole holder and the screen id.
            delegate.onWhenClick(getType(), "" +
                            "selected_values",
                    dataHolder, getAnalyticsScreenId());
        }
    }

    public List<String> getFlexibleCodes() {
        // The codes are derived from all available flexible items together with the current
        // flexible flag.
        return BookingPanelUtils.defineFlexibleCodes(dataHolder.getAvailableFlexibleItems(), isFlexible);
    }

    private String generateValue(List<DayDataModel> selectedDays) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Only the first day counts. For example, a first title "Mon 5" with flexible set and
        // flexibleText " (flexible)" gives "Mon 5 (flexible)". A null or empty list gives "".
        if (selectedDays != null && selectedDays.size() > 0) {
            stringBuilder.append(selectedDays.get(0).getTitle());
            if (isFlexible) {
                stringBuilder.append(flexibleText);
            }
        }

        return stringBuilder.toString();
    }

    private boolean isItemValid(){
        // choices is inherited and holds the available days given to super.
        return !choices.isEmpty();
    }

    @Override
    public int getValueVisibility() {
        return isItemValid() ? View.VISIBLE : View.GONE;
    }
}

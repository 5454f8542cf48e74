/*
 * Selectable departure airport entry with a name, its codes and two enable flags. One flag is
 * local and changed by setEnabled; the other is fixed at construction from the server value.
 * isEnabled reports true only when both flags are true. getFrom builds an entry from an
 * AirportModel's title, codes and enabled flag.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;

public class FromBookingPanelItemViewModel extends BaseObservable {

    private String airportName;
    private List<String> airportCode = new ArrayList<>();
    private boolean airportSelected = false;
    private boolean isEnabled = true;
    private boolean isEnabledFromServer;

    public FromBookingPanelItemViewModel(String airportName, List<String> airportCode, boolean isEnabledFromServer) {
        this.airportName = airportName;
        if (airportCode != null) {
            // The codes are copied into this entry's own list; a null list leaves it empty.
            this.airportCode.addAll(airportCode);
        }
        this.isEnabledFromServer = isEnabledFromServer;
    }

    public static FromBookingPanelItemViewModel getFrom(@NonNull AirportModel item) {
        return new FromBookingPanelItemViewModel(
                item.getTitle(),
                item.getCode(),
                item.isEnabled()
        );
    }

    public String getAirportName() {
        return airportName;
    }

    public List<String> getAirportCode() {
        return airportCode;
    }

    public void setAirportSelected(boolean airportSelected) {
        // Unlike toggleAirportSelected, this does not call notifyPropertyChanged, so a bound view
        // is not told of this change.
        this.airportSelected = airportSelected;
    }

    public void toggleAirportSelected() {
        this.airportSelected = !airportSelected;
        notifyPropertyChanged(BR.airportSelected);
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        // Notifies even when the server flag is false, in which case isEnabled still reads false.
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isEnabled() {
        // Example: setEnabled(true) with a server flag of false still gives false; only true and
        // true gives true.
        return isEnabled && isEnabledFromServer;
    }

    public boolean isEnabledFromServer() {
        return isEnabledFromServer;
    }

    @Bindable
    public boolean isAirportSelected() {
        return airportSelected;
    }
}

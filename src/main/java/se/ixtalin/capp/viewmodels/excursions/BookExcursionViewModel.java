/*
 * Contract for the screen that books an excursion period. After loadData the view reads texts, a
 * date picker and a passenger list, lets the user pick a date and toggle passengers, then calls
 * bookExcursionPeriod. Results come back through the delegate, which adds load and refresh events
 * to the booking outcome listener.
 */
package se.ixtalin.capp.viewmodels.excursions;

import android.content.Context;

import java.util.Date;
import java.util.List;
import java.util.Set;

import se.ixtalin.capp.adapters.excursions.ExcursionPassengersAdapter;
import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;

public interface BookExcursionViewModel extends ArchViewModel {

    String getNoInternetMessage();

    void bookExcursionPeriod();

    String getTitle();

    List<ExcursionPassengersAdapter.ItemInterface> getPassengerItems();

    String getBookButtonText();

    CharSequence getTotalPriceText(Context context);

    boolean isPassengersSelected();

    Set<se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel> getSelectedPassengers();

    String getCannotBookReason();

    boolean isCannotBookReasonVisible();

    DatePickerViewModel getDatePickerViewModel();

    void updateCurrentDate(java.util.Date currentDate);

    void toggleSelectionForPassenger(ExcursionPassengerItemViewModel vm);

    String getReservationCode();

    String getExcursionTitle();

    String getExcursionTypeCode();

    String getResortName();

    String getResortCode();

    boolean isAnalyticsShouldLogOpenScreen();

    void loadData();

    /**
     * In the implementation, onBookExcursionDataLoaded follows a successful load and
     * onPassengersRefreshed follows every rebuild of the passenger list.
     */
    interface BookExcursionDelegate extends BookExcursionListener {
        void onBookExcursionDataLoaded();
        void onPassengersRefreshed();
    }

    interface BookExcursionListener {
        void onFatalError();

        void onError(TcAppError error);

        void onNoNetworkError();

        /**
         * The implementation passes the reservation code, resort code and check-in date the screen
         * was opened with, plus the booked type code and start date.
         */
        void onSuccess(String reservationCode, String resortCode, String checkinDate, String excursionTypeCode,
                       Date startDate);
    }
}

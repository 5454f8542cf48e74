/*
 * Contract for the booked-excursion detail screen: after loadData the delegate receives the detail
 * model and an analytics request, or a fatal error. Flags say whether the screen confirms a
 * booking or was opened from a card.
 */
package se.ixtalin.capp.viewmodels.excursions;

import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionDetailUiModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface BookedExcursionDetailViewModel extends ArchViewModel {

    boolean isUsedForConfirmation();

    boolean isOpenedFromCard();

    boolean isAnalyticsShouldLogOpenScreen();

    String getReservationCode();

    void loadData();

    String getExcursionTitle();

    String getExcursionTypeCode();

    interface BookedExcursionDetailDelegate {

        void onBookedExcursionDetailLoaded(BookedExcursionDetailUiModel uiModel);

        void onFatalError();

        void logAnalyticsScreenData();
    }
}

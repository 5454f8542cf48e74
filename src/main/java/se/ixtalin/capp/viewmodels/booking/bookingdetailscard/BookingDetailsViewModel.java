/*
 * Builds the data for the booking details card from a BookingModel in one pass. It fills localized
 * labels from the LocalizationManager and ticket entries linked to any offline PDF copies from the
 * OfflineFilesManager. It also splits passenger names into main and fellow lists and sets a flag
 * telling whether any extras exist. The result is plain public fields that BookingDetailsCard
 * reads.
 */
package se.ixtalin.capp.viewmodels.booking.bookingdetailscard;

import com.github.kevinsawicki.halligan.Link;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.offline.OfflineFilesManager;

public class BookingDetailsViewModel {

    public String bookingReferenceLabel;
    public String bookingReference;

    public String mainPassengerLabel;
    public List<String> mainPassenger;

    public String fellowPassengerLabel;
    public List<String> fellowPassengers;

    public String bookingDetailsLabel;
    /**
     * True when the booking or at least one passenger has a non-empty extras list.
     */
    public boolean hasExtras = false;

    public List<BookingDetailsPdfTicketViewModel> mBookingDetailsPdfTicketViewModels;

    public static BookingDetailsViewModel getFrom(BookingModel bookingModel, LocalizationManager localizationManager, OfflineFilesManager offlineFilesManager) {
        BookingDetailsViewModel viewModel = new BookingDetailsViewModel();

        viewModel.bookingReferenceLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_booking_reference);
        viewModel.bookingReference = bookingModel.getReservationCode();

        viewModel.mainPassenger = new ArrayList<>();
        viewModel.fellowPassengers = new ArrayList<>();

        // Booking-level extras decide first; the passenger loop below only looks at passenger
        // extras while this is still false.
        if (bookingModel.getExtras() != null && bookingModel.getExtras().size() > 0) {
            viewModel.hasExtras = true;
        } else {
            viewModel.hasExtras = false;
        }

        viewModel.mBookingDetailsPdfTicketViewModels = new ArrayList<>();
        for (Link pdfTicketLink : bookingModel.getPdfTicketLinks()) {
            BookingDetailsPdfTicketViewModel pdfTicketViewModel = new BookingDetailsPdfTicketViewModel();

            File pdfTicketFile = null;
            // Only an existing offline copy is attached; otherwise the ticket keeps a null file,
            // which the card's open handler then receives.
            if (offlineFilesManager.fileExistForUrl(pdfTicketLink.href)) {
                pdfTicketFile = offlineFilesManager.getFileFromUrl(pdfTicketLink.href, pdfTicketLink.type);
            }

            // setup runs before setPdfFile, so the file notification comes second; no observers
            // are registered on this new instance yet.
            pdfTicketViewModel.setup(localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_ticket_title), pdfTicketLink.href, pdfTicketLink.type);

            if (pdfTicketFile != null) {
                pdfTicketViewModel.setPdfFile(pdfTicketFile);
            }
            viewModel.mBookingDetailsPdfTicketViewModels.add(pdfTicketViewModel);
        }

        for (Passenger passenger : bookingModel.getPassengers()) {
            if (passenger.isMainPassenger()) {
                viewModel.mainPassenger.add(passenger.getFullName());
            } else {
                viewModel.fellowPassengers.add(passenger.getFullName());
            }

            // Once any passenger sets the flag it stays true, because later passengers are
            // skipped; e.g. extras on the second of three passengers still yields true.
            if (!viewModel.hasExtras) {
                if (passenger.getExtras() != null && passenger.getExtras().size() > 0) {
                    viewModel.hasExtras = true;
                } else {
                    viewModel.hasExtras = false;
                }
            }
        }

        // Exactly one main passenger gets the main label and the fellow labels; with 0 or 2+ main
        // passengers mainPassengerLabel stays null and the generic passenger labels are used. The
        // singular form applies only to exactly one fellow, so 0 fellows pick the plural form.
        if (viewModel.mainPassenger.size() == 1) {
            viewModel.mainPassengerLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_main_passenger);
            if (viewModel.fellowPassengers.size() != 1) {
                viewModel.fellowPassengerLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_fellow_passengers_plural);
            } else {
                viewModel.fellowPassengerLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_fellow_passenger_singular);
            }
        } else {
            if (viewModel.fellowPassengers.size() != 1) {
                viewModel.fellowPassengerLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_passengers_plural);
            } else {
                viewModel.fellowPassengerLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_passenger_singular);
            }
        }

        viewModel.bookingDetailsLabel = localizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_booking_details);

        return viewModel;
    }

    public List<BookingDetailsPdfTicketViewModel> getBookingDetailsPdfTicketViewModels() {
        return mBookingDetailsPdfTicketViewModels;
    }
}

/*
 * Assembles the whole excursions screen model from a localized excursions model. Three lists are
 * built in turn: bookable excursions whose book-before date has not passed, booked excursions, and
 * plain excursions. Bookable and booked excursions are each paired with the shared localizations
 * before going to their child mapper. Plain excursions are instead wrapped with the booking's
 * reservation and resort codes. Each list is then tagged with a section title model that carries
 * its header type and localized title.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.models.business.booking.excursions.BookingExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookableExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionsSectionTitleUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionsUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.util.DateUtil;

public class ExcursionsUiMapper implements UiMapper<LocalizedExcursionsModel, ExcursionsUiModel> {
    /**
     * Each injected child mapper handles exactly one of the three lists.
     */
    private final BookableExcursionUiMapper bookableExcursionUiMapper;
    private final BookedExcursionsUiMapper bookedExcursionsUiMapper;
    private final ExcursionUiMapper excursionUiMapper;

    public ExcursionsUiMapper(BookableExcursionUiMapper bookableExcursionUiMapper, BookedExcursionsUiMapper bookedExcursionsUiMapper, ExcursionUiMapper excursionUiMapper) {
        this.bookableExcursionUiMapper = bookableExcursionUiMapper;
        this.bookedExcursionsUiMapper = bookedExcursionsUiMapper;
        this.excursionUiMapper = excursionUiMapper;
    }

    @Override
    public ExcursionsUiModel map(LocalizedExcursionsModel localizedExcursionsModel) {
        // The localizations are read once and shared by every per-item wrapper and by the titles
        // below. If they are null, the title lookups in the builder throw.
        ExcursionLocalizations excursionLocalizations = localizedExcursionsModel.getExcursionLocalizations();

        // Prepare list of bookable excursions =============================== //
        List<BookableExcursionUiModel> bookableExcursionUiModels = new ArrayList<>();
        // All three source lists are iterated without null checks, so each must be non-null.
        for (ExcursionModel openExcursionModel : localizedExcursionsModel.getBookableExcursions()) {
            // Each excursion's book-before date is compared with the current time using DateUtil's
            // timezone-less check. An excursion is kept only while that check returns false.
            if (!DateUtil.hasPassedWithoutTimezone(new Date(), openExcursionModel.getBookBefore())) {
                bookableExcursionUiModels.add(bookableExcursionUiMapper.map(new LocalizedExcursionModel(excursionLocalizations, openExcursionModel)));
            }
        }

        // Prepare list of booked excursions ================================= //
        List<BookedExcursionUiModel> bookedExcursionUiModels = new ArrayList<>();
        for (ExcursionModel bookedExcursion : localizedExcursionsModel.getBookedExcursions()) {
            // The booked mapper returns a list for each excursion, and all of its items are
            // appended in order. The booked list can therefore differ in length from the source
            // list.
            bookedExcursionUiModels.addAll(bookedExcursionsUiMapper.map(new LocalizedExcursionModel(excursionLocalizations, bookedExcursion)));
        }

        // Prepare list of excursions =========================================== //
        List<ExcursionUiModel> excursionUiModels = new ArrayList<>();
        for (ExcursionModel excursionModel : localizedExcursionsModel.getExcursions()) {
            // Every plain excursion receives the same reservation and resort codes taken from the
            // outer model.
            excursionUiModels.add(excursionUiMapper.map(new BookingExcursionModel(excursionModel, localizedExcursionsModel.getReservationCode(), localizedExcursionsModel.getResortCode())));
        }

        return new ExcursionsUiModel.Builder()
                .title(excursionLocalizations.getTitle())
                .noInternetMessageText(excursionLocalizations.getNoInternetMessageText())
                .isBookableExcursionsEnabled(localizedExcursionsModel.isBookableExcursionsEnabled())
                .bookableExcursionsSectionTitleUiModel(new ExcursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel.SECTION_HEADER_BOOKABLE, excursionLocalizations.getBookableExcursionsTitle()))
                .bookedExcursionsSectionTitleUiModel(new ExcursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel.SECTION_HEADER_BOOKED, excursionLocalizations.getBookedExcursionsTitle()))
                .excursionsSectionTitleUiModel(new ExcursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel.SECTION_HEADER_NOT_BOOKABLE, excursionLocalizations.getSectionTitle()))
                .bookableExcursionUiModelList(bookableExcursionUiModels)
                .bookedExcursionUiModelList(bookedExcursionUiModels)
                .excursionUiModelList(excursionUiModels)
                .build();
    }
}

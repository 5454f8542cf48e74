/*
 * Assembles the excursions card. Each booked excursion is paired with the card's shared
 * localizations and run through the injected mapper, and the resulting entries are joined into one
 * list. The card's title, image and website URLs, reservation and resort codes and check-in date
 * are copied alongside.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsCardModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionCardUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExcursionCardUiMapper implements UiMapper<LocalizedExcursionsCardModel, ExcursionCardUiModel> {
    /**
     * Typed by its interface, so any mapper from a localized excursion to a list of booked entries
     * can be injected.
     */
    private final UiMapper<LocalizedExcursionModel, List<BookedExcursionUiModel>> bookedExcursionsUiMapper;

    public ExcursionCardUiMapper(UiMapper<LocalizedExcursionModel, List<BookedExcursionUiModel>> bookedExcursionsUiMapper) {
        this.bookedExcursionsUiMapper = bookedExcursionsUiMapper;
    }

    @Override
    public ExcursionCardUiModel map(LocalizedExcursionsCardModel excursionCardModel) {
        final List<BookedExcursionUiModel> bookedExcursions = new ArrayList<>();
        for (ExcursionModel bookedExcursion : excursionCardModel.getBookedExcursions()) {
            // Results are appended in excursion order. For example, two excursions with two and
            // one booked periods give three entries, with the first excursion's two entries first.
            bookedExcursions.addAll(bookedExcursionsUiMapper.map(new LocalizedExcursionModel(excursionCardModel.getExcursionLocalizations(), bookedExcursion)));
        }

        return new ExcursionCardUiModel.Builder()
                .bookedExcursionsTitle(excursionCardModel.getExcursionLocalizations().getBookedExcursionsTitle())
                .bookedExcursions(bookedExcursions)
                .imageUrl(excursionCardModel.getImageUrl())
                .websiteUrl(excursionCardModel.getWebsiteUrl())
                .reservationCode(excursionCardModel.getReservationCode())
                .resortCode(excursionCardModel.getResortCode())
                .checkinDate(excursionCardModel.getCheckinDate())
                .build();
    }
}

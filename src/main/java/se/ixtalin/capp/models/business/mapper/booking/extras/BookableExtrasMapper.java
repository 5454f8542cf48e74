/*
 * Builds the bookable-extras page model from a list of API extra models. The list and the injected
 * filter go to the single-item mapper's mapToList, and the page title comes from the localization
 * provider.
 */
package se.ixtalin.capp.models.business.mapper.booking.extras;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.capp.models.business.mapper.Mapper;

/**
 * Contains central logic for mapping list of {@link BookableExtraModel} to a BookableExtras
 */
public class BookableExtrasMapper implements Mapper<List<BookableExtraModel>, BookableExtras> {

    private LocalizationProvider localizationProvider;
    private BookableExtraMappingFilter mappingFilter;
    private BookableExtraMapper extraMapper;

    public BookableExtrasMapper(LocalizationProvider localizationProvider, BookableExtraMappingFilter mappingFilter, BookableExtraMapper mapper) {
        this.localizationProvider = localizationProvider;
        this.mappingFilter = mappingFilter;
        this.extraMapper = mapper;
    }

    @Override
    public BookableExtras map(@NonNull List<BookableExtraModel> models) {
        // The title is looked up on every map call, so it reflects whatever localizations the
        // provider holds at that moment.
        return new BookableExtras(extraMapper.mapToList(models, mappingFilter),
                localizationProvider.getLocalization(R.string.tc_localized_bookable_extras_page_title));
    }
}

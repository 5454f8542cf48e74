/*
 * Loads the bookable extras for a booking reference and maps them into the business model,
 * filtered by feature toggles and localised. perform first reads the features through the local
 * storage strategy and requires a bookingCards section. It then loads localizations the same way
 * into the provider. Finally it passes the repository's extras through a BookableExtrasMapper
 * built from the provider, a filter over the extras toggles and a per-item mapper.
 */
package se.ixtalin.capp.interactor.usecase;

import java.io.IOException;

import se.ixtalin.capi.models.features.BookableExtrasFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.capp.models.business.mapper.booking.extras.BookableExtraMapper;
import se.ixtalin.capp.models.business.mapper.booking.extras.BookableExtraMappingFilter;
import se.ixtalin.capp.models.business.mapper.booking.extras.BookableExtrasMapper;
import se.ixtalin.data.repository.BookableExtrasRepository;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

public class GetBookableExtras implements ArgUseCase<BookableExtras, String> {

    private BookableExtrasRepository bookableExtrasRepository;
    private LocalizationRepository localizationRepository;
    /**
     * Unlike the two private repositories, these fields are protected, so subclasses in this
     * package or elsewhere can reach the features source and the provider.
     */
    protected FeaturesRepository featuresRepository;
    protected LocalizationProvider provider;

    public GetBookableExtras(final BookableExtrasRepository bookableExtrasRepository,
                             final FeaturesRepository featuresRepository,
                             final LocalizationRepository localizationRepository,
                             final LocalizationProvider provider) {
        this.bookableExtrasRepository = bookableExtrasRepository;
        this.featuresRepository = featuresRepository;
        this.provider = provider;
        this.localizationRepository = localizationRepository;
    }

    @Override
    public BookableExtras perform(final String bookingReference) throws IllegalStateException, IOException {
        // The strategy is set before load, so the features come through the local storage strategy
        // for this call.
        featuresRepository.setStrategy(new LocalStorageStrategy());
        final FeaturesModel featuresModel = featuresRepository.load();

        // Missing features or a missing bookingCards section ends the call with
        // IllegalStateException before any extras are fetched. The extras entry itself is not
        // checked and may reach the filter as null.
        if (featuresModel == null || featuresModel.bookingCards == null) {
            throw new IllegalStateException("Cannot retrieve extras feature toggles.");
        }

        final BookableExtrasFeaturesModel bookableExtrasFeaturesModel = featuresModel.bookingCards.extras;

        localizationRepository.setStrategy(new LocalStorageStrategy());
        // The provider is filled before the mapper is built from it, so the mapping below works
        // with the localizations loaded just now.
        provider.setupLocalizations(localizationRepository.load());

        // The filter and item mapper are created fresh on each call. The extras fetch runs last,
        // only after both local reads have succeeded.
        return new BookableExtrasMapper(
                provider,
                new BookableExtraMappingFilter(bookableExtrasFeaturesModel),
                new BookableExtraMapper()
        ).map(bookableExtrasRepository.getBookableExtras(bookingReference));
    }
}

/*
 * Builds the bookable-extras booking card around extras that are already mapped. perform switches
 * both repositories to local storage and loads localizations into the provider. It then reads the
 * title, show-all button and shop-offline texts, and reads the features to decide how many extras
 * cards are visible. getMaxShowBookableExtras turns the configured count string into an int and
 * defaults to zero.
 */
package se.ixtalin.capp.interactor.usecase;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.capp.models.business.booking.extras.BookableExtrasCard;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

public class GetBookableExtrasCard implements ArgUseCase<BookableExtrasCard, BookableExtras> {
    protected FeaturesRepository featuresRepository;
    private LocalizationRepository localizationRepository;
    private LocalizationProvider provider;

    public GetBookableExtrasCard(final FeaturesRepository featuresRepository,
                                 final LocalizationRepository localizationRepository,
                                 final LocalizationProvider provider) {
        this.featuresRepository = featuresRepository;
        this.localizationRepository = localizationRepository;
        this.provider = provider;
    }

    @Override
    public BookableExtrasCard perform(@NonNull final BookableExtras bookableExtras) throws IOException {
        localizationRepository.setStrategy(new LocalStorageStrategy());
        featuresRepository.setStrategy(new LocalStorageStrategy());

        // This setup comes before the three getLocalization calls, so they resolve against the
        // localizations loaded just now.
        provider.setupLocalizations(localizationRepository.load());

        final String title = provider.getLocalization(R.string.tc_localized_booking_card_bookable_extras_title);
        final String showAllButtonText = provider.getLocalization(R.string.tc_localized_booking_card_bookable_extras_button_show_all);
        final String shopOfflineText = provider.getLocalization(R.string.tc_localized_booking_card_shop_offline_text);

        final FeaturesModel featuresModel = featuresRepository.load();
        // Zero whenever the features, their bookingCards section or the count are missing, or the
        // count is not plain digits.
        final int numberOfVisibleExtrasCards = getMaxShowBookableExtras(featuresModel);

        final BookableExtrasCard bookableExtrasCard = new BookableExtrasCard(
                bookableExtras, showAllButtonText, shopOfflineText, numberOfVisibleExtrasCards);
        // The title is set after construction; the constructor takes only the extras, the two
        // texts and the visible count.
        bookableExtrasCard.setTitle(title);

        return bookableExtrasCard;
    }

    /**
     * Examples: "3" gives 3, while null, "", "-1" and "2a" give 0, because the empty check catches
     * null and "" and isDigitsOnly rejects the minus sign and the letter.
     */
    private int getMaxShowBookableExtras(final FeaturesModel featuresModel) {
        if (featuresModel == null
                || featuresModel.bookingCards == null
                || TextUtils.isEmpty(featuresModel.bookingCards.numberOfVisibleExtrasCards)
                || !TextUtils.isDigitsOnly(featuresModel.bookingCards.numberOfVisibleExtrasCards)) {
            return 0;
        }

        // Only digit strings reach this line, but one larger than Integer.MAX_VALUE, such as
        // "9999999999", still makes parseInt throw NumberFormatException.
        return Integer.parseInt(featuresModel.bookingCards.numberOfVisibleExtrasCards);
    }
}

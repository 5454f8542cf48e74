package se.ixtalin.capp.presentation.common.extensions

import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.model.trip.CardType
import se.ixtalin.capp.interactor.InteractorFactory
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.mapper.booking.WeatherInfoMapper
import se.ixtalin.capp.presentation.model.trip.card.base.CardData
import se.ixtalin.capp.presentation.viewmodel.trip.TripTabFragmentViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.BookingInfoCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.LegalInfoCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.PaymentCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.SimplePaymentCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.WeatherCardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel

//region Trip screen extension functions

/**
 * Extension function used for resolving proper [CardViewModel] based on the card data type.
 *
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 * @param analyticsWrapper Analytics wrapper which will be passed to created view models.
 * @param cardData Card data which contains type and other required data. Used to resolve exact card
 *      view model to be created.
 *
 * @return Resolved [CardViewModel] wrapped by [Result] or error message wrapped in [Result.Error]
 * in case no view model can be created.
 */
internal fun TripTabFragmentViewModel.resolveViewModel(
    interactorFactory: InteractorFactory,
    localizationProvider: LocalizationProvider,
    analyticsWrapper: AnalyticsWrapper,
    cardData: CardData
): Result<CardViewModel> {
    // Read once, so every view model created by this call gets the same reservation code.
    val reservationCode = this.reservationCode

    // The when has no else branch, so a new CardType must get its own branch here before this
    // compiles.
    return when (cardData.type) {
        // Weather and flight cards need a dataId; without one they come back as Result.Error
        // instead of a view model.
        CardType.WEATHER -> createWeatherCardViewModel(
            cardData,
            reservationCode,
            interactorFactory,
            localizationProvider
        )
        CardType.FLIGHT -> createFlightCardViewModel(
            cardData,
            reservationCode,
            interactorFactory,
            localizationProvider,
            analyticsWrapper
        )
        // The legal card accepts a null dataId, so this branch always succeeds.
        CardType.LEGAL -> createLegalCardViewModel(
            cardData,
            interactorFactory,
            localizationProvider
        )
        // Summary and both payment cards ignore cardData entirely and are keyed only by the
        // reservation code.
        CardType.SUMMARY -> createBookingSummaryCardViewModel(
            reservationCode,
            interactorFactory,
            localizationProvider
        )
        // PAYMENT and PAYMENT_SIMPLE take the same inputs but build different view models.
        CardType.PAYMENT -> createPaymentCardViewModel(
            reservationCode,
            interactorFactory,
            localizationProvider,
            analyticsWrapper
        )
        CardType.PAYMENT_SIMPLE -> createSimplePaymentCardViewModel(
            reservationCode,
            interactorFactory,
            localizationProvider,
            analyticsWrapper
        )
    }
}

/**
 * Creates the [WeatherCardViewModel] based on given card data.
 *
 * @param cardData Data from which view model will be created.
 * @param reservationCode Reservation code which will be used for view model creation.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 *
 * @return Created [WeatherCardViewModel] wrapped by [Result] or error message wrapped in
 * [Result.Error] in case no weather view model can be created due to empty parameters.
 */
private fun createWeatherCardViewModel(
    cardData: CardData,
    reservationCode: String,
    interactorFactory: InteractorFactory,
    localizationProvider: LocalizationProvider
): Result<CardViewModel> {
    // A null dataId gives an error whose message names the weather card, so the failing card type
    // can be told apart.
    return cardData.dataId?.let { dataId ->
        Result.Success(
            WeatherCardViewModel(
                reservationCode,
                dataId,
                WeatherInfoMapper(),
                interactorFactory,
                localizationProvider
            )
        )
    } ?: Result.Error("Empty dataId for Weather card.")
}

/**
 * Creates the [FlightCardViewModel] based on given card data.
 *
 * @param cardData Data from which view model will be created.
 * @param reservationCode Reservation code which will be used for view model creation.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 * @param analyticsWrapper Analytics wrapper which will be passed to created view models.
 *
 * @return Created [FlightCardViewModel] wrapped by [Result] or error message wrapped in
 * [Result.Error] in case no flight view model can be created due to empty parameters.
 */
private fun createFlightCardViewModel(
    cardData: CardData,
    reservationCode: String,
    interactorFactory: InteractorFactory,
    localizationProvider: LocalizationProvider,
    analyticsWrapper: AnalyticsWrapper
): Result<CardViewModel> {
    // A null dataId gives an error naming the flight card; the reservation code fills both the
    // first and third constructor arguments.
    return cardData.dataId?.let { dataId ->
        Result.Success(
            FlightCardViewModel(
                reservationCode,
                dataId,
                reservationCode,
                interactorFactory,
                localizationProvider,
                analyticsWrapper
            )
        )
    } ?: Result.Error("Empty dataId for Flight card.")
}

/**
 * Creates the [LegalInfoCardViewModel] based on given card data.
 *
 * @param cardData Data from which view model will be created.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 *
 * @return Created [LegalInfoCardViewModel] wrapped by [Result].
 */
private fun createLegalCardViewModel(
    cardData: CardData, interactorFactory: InteractorFactory, localizationProvider: LocalizationProvider
): Result<CardViewModel> {
    // The view model gets only a localization use case from the factory, not the factory itself,
    // and cardData.dataId is passed on even when null.
    return Result.Success(
        LegalInfoCardViewModel(
            cardData.dataId,
            interactorFactory.getLocalizationUseCase(localizationProvider)
        )
    )
}

/**
 * Creates the [BookingInfoCardViewModel] based on given card data.
 *
 * @param reservationCode Reservation code which will be used for view model creation.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 *
 * @return Created [BookingInfoCardViewModel] wrapped by [Result].
 */
private fun createBookingSummaryCardViewModel(
    reservationCode: String, interactorFactory: InteractorFactory, localizationProvider: LocalizationProvider
): Result<CardViewModel> {
    // Always Success; the view model receives the whole factory and provider rather than a
    // prepared use case.
    return Result.Success(
        BookingInfoCardViewModel(
            reservationCode,
            interactorFactory,
            localizationProvider
        )
    )
}

/**
 * Helper function used during view model creation for [PaymentCardViewModel].
 *
 * @param reservationCode Reservation code which will be used for view model creation.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 * @param analyticsWrapper Analytics wrapper which will be passed to created view models.
 *
 * @return Created [PaymentCardViewModel] wrapped by [Result].
 */
private fun createPaymentCardViewModel(
    reservationCode: String, interactorFactory: InteractorFactory, localizationProvider: LocalizationProvider,
    analyticsWrapper: AnalyticsWrapper
): Result<CardViewModel> {
    // The view model gets a payment use case built from the localization provider, not the
    // factory.
    return Result.Success(
        PaymentCardViewModel(
            reservationCode,
            interactorFactory.getPaymentUseCase(localizationProvider),
            analyticsWrapper
        )
    )
}

/**
 * Helper function used during view model creation for [SimplePaymentCardViewModel].
 *
 * @param reservationCode Reservation code which will be used for view model creation.
 * @param interactorFactory Interactor factory instance which will be passed to created view models.
 * @param localizationProvider Localization provider which will be passed to created view models.
 * @param analyticsWrapper Analytics wrapper which will be passed to created view models.
 *
 * @return Created [SimplePaymentCardViewModel] wrapped by [Result].
 */
private fun createSimplePaymentCardViewModel(
    reservationCode: String, interactorFactory: InteractorFactory, localizationProvider: LocalizationProvider,
    analyticsWrapper: AnalyticsWrapper
): Result<CardViewModel> {
    // Built the same way as the full payment card, from a payment use case and the analytics
    // wrapper.
    return Result.Success(
        SimplePaymentCardViewModel(
            reservationCode,
            interactorFactory.getPaymentUseCase(localizationProvider),
            analyticsWrapper
        )
    )
}

//endregion

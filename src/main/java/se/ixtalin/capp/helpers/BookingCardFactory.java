/*
 * Builds each card on a booking screen, one method per card type. Each method creates the card
 * view under a caller-supplied card index, gives it a title header built by createCardHeader,
 * attaches a view model built from booking data, and wires listeners. The constructor's five
 * collaborators are shared by every card this factory makes, while some methods take per-call ones
 * such as a FeaturesManager. Headers use plain, past-trip or offline variants of
 * TitleHeaderCardViewModel. In some methods the card's own view model doubles as the header model,
 * and createRemoveBookingCard adds no header at all.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.gmariotti.cardslib.library.internal.CardHeader;

import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.AirshopModel;
import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.CurrencyConverterModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capi.models.booking.InviteCoPaxToBookingModel;
import se.ixtalin.capi.models.booking.PaymentModel;
import se.ixtalin.capi.models.booking.TransferModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.fragments.BookingDetailsFragment;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.contact.ContactInfoUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.contact.ContactUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.BookedExcursionsUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionCardUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.DayPartUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.WeatherCardLocalizationUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.WeatherCardUiMapper;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopCard;
import se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopViewModel;
import se.ixtalin.capp.viewmodels.booking.airshopcard.ImageCardViewModel;
import se.ixtalin.capp.viewmodels.booking.bookingdetailscard.BookingDetailsCard;
import se.ixtalin.capp.viewmodels.booking.bookingdetailscard.BookingDetailsViewModel;
import se.ixtalin.capp.viewmodels.booking.checklistcard.ChecklistCard;
import se.ixtalin.capp.viewmodels.booking.checklistcard.ChecklistCardViewModel;
import se.ixtalin.capp.viewmodels.booking.contactcard.ContactInformationCard;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteCard;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteViewModel;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipCard;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipViewModel;
import se.ixtalin.capp.viewmodels.booking.delegates.CruiseRouteCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.WeatherCardDelegate;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionCard;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionsCardViewModel;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraCard;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraCardViewModelImpl;
import se.ixtalin.capp.viewmodels.booking.flightcard.BookingFlightCard;
import se.ixtalin.capp.viewmodels.booking.flightcard.BookingFlightCardViewModel;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCard;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardViewModel;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCard;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel;
import se.ixtalin.capp.viewmodels.booking.hyswcard.HyswCard;
import se.ixtalin.capp.viewmodels.booking.hyswcard.HyswViewModel;
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCard;
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCardViewModel;
import se.ixtalin.capp.viewmodels.booking.offlinecard.OfflineCard;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCard;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCardViewModel;
import se.ixtalin.capp.viewmodels.booking.removebookingcard.RemoveBookingCard;
import se.ixtalin.capp.viewmodels.booking.removebookingcard.RemoveBookingViewModel;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCard;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel;
import se.ixtalin.capp.viewmodels.booking.transfercard.TransferCard;
import se.ixtalin.capp.viewmodels.booking.transfercard.TransferCardViewModel;
import se.ixtalin.capp.viewmodels.booking.weathercard.WeatherCardViewModel;
import se.ixtalin.capp.viewmodels.booking.weathercard.WeatherForecastCard;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;
import se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate;
import se.ixtalin.capp.widget.booking.contact.ContactInfoView;

/**
 * Holds only references set once in the constructor, so a single instance can build any number of
 * cards.
 */
public class BookingCardFactory {

    private final InteractorFactory mInteractorFactory;
    private final LocalizationManager mLocalizationManager;
    /**
     * Passed to the view models of the cards that format dates: flight, hotel, cruise ship,
     * holiday planner, payment and weather.
     */
    private final DateFormatManager mDateFormatManager;
    /**
     * Shared image loader for most cards; createResortCard uses the loader given to it instead.
     */
    private final TcImageLoader mImageLoader;
    /**
     * Used to create every card and header, read Android resources and screen ids, and start the
     * booking details screen.
     */
    private final Context mContext;

    /**
     * Stores the collaborators without checking them for null, so a null one fails only when a
     * card that uses it is built.
     */
    public BookingCardFactory(final Context context, final LocalizationManager localizationManager, final DateFormatManager dateFormatManager,
                              final TcImageLoader imageLoader, final InteractorFactory interactorFactory) {
        mContext = context;
        mLocalizationManager = localizationManager;
        mDateFormatManager = dateFormatManager;
        mImageLoader = imageLoader;
        mInteractorFactory = interactorFactory;
    }

    /**
     * The isDepartureFlightCard flag picks both the card variant and the direction the view model
     * shows. The header title comes from the view model, so the view model must exist before the
     * header is built.
     */
    public BookingFlightCard createFlightCard(final List<FlightModel> flights, @Nullable final TransportsModel.DirectionFlightModel directionFlights,
                                              final boolean isDepartureFlightCard, final boolean isPastTrip, final boolean isFlightCheckInEnabled,
                                              final boolean isFlightCheckInAnalyticsAvailable, @NonNull final BookingModel booking,
                                              final BookingFlightCard.FlightCardListener flightCardListener, final int cardIndex) {
        // The departure and the return variant take the same card index.
        final BookingFlightCard flightCard = isDepartureFlightCard ? BookingFlightCard.newDepartureFlightCard(mContext, cardIndex)
                                                                   : BookingFlightCard.newReturnFlightCard(mContext, cardIndex);

        // Receives the full flight list, the optional per-direction flights and both check-in
        // flags, and formats them with the shared localization and date managers.
        final BookingFlightCardViewModel viewModel = new BookingFlightCardViewModel(isDepartureFlightCard, directionFlights, isFlightCheckInEnabled,
                                                                                    isFlightCheckInAnalyticsAvailable, flights, booking, mLocalizationManager,
                                                                                    mDateFormatManager, mContext.getResources());

        // For a past trip the header gets the localized past-trip text as its second line.
        // Otherwise the header has only the title and a null subtitle.
        final TitleHeaderCardViewModel headerViewModel = isPastTrip ? TitleHeaderCardViewModel.initPastTripHeader(viewModel.getTitle(), 
                                                                                                            mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_flight_past_trip))
                                                                    : TitleHeaderCardViewModel.init(viewModel.getTitle(), null);


        // Header first, then the view model, then the listener; the listener is the only part that
        // reacts to user taps on the flight card.
        flightCard.addCardHeader(createCardHeader(headerViewModel));
        flightCard.setViewModel(viewModel);

        flightCard.setFlightCardListener(flightCardListener);
        return flightCard;
    }

    /**
     * Here position goes to the view model while cardIndex goes to the card. The listener is
     * handed to the view model, not set on the card.
     */
    public BookingHotelCard createHotelCard(final AccommodationModel accommodationModel, final BookingHotelCard.HotelCardListener listener,
                            final int position, final int cardIndex, final FeaturesManager featuresManager) {
        accommodationModel.getHotel();
        accommodationModel.getResort();
        // The card is created before its header and view model are attached.
        final BookingHotelCard hotelCard = BookingHotelCard.newHotelCard(mContext, cardIndex);

        // header
        final String title = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_title);
        // A plain header with a fixed localized title and no subtitle.
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(title, null);
        final CardHeader cardHeader = createCardHeader(headerViewModel);
        hotelCard.addCardHeader(cardHeader);

        // content
        final BookingHotelCardViewModel hotelCardViewModel = BookingHotelCardViewModel.getFrom(accommodationModel, position, mLocalizationManager,
                                                                                              mDateFormatManager, featuresManager, listener);
        // The view model comes from the accommodation, its position, the shared managers and the
        // given FeaturesManager.
        hotelCard.setCardViewModel(hotelCardViewModel);

        return hotelCard;
    }

    /**
     * Maps the localized contact model into a list of UI models, builds the card from that list,
     * and titles the header from the model's own localizations rather than from the
     * LocalizationManager.
     */
    public ContactInformationCard createContactInfoCard(@NonNull final LocalizedContactInformationModel contactInformationModel,
                                                        @Nullable final ContactInfoDelegate delegate, final ContactInfoView.ExpansionListener expansionListener,
                                                        final int cardIndex) {

        // A fresh builder and mapper are made on each call, so no mapping state is shared between
        // contact cards.
        final ContactUiMapper.Builder builder = new ContactUiMapper.Builder();
        final ContactInfoUiMapper mapper = new ContactInfoUiMapper(builder);
        final List<ContactInfoUiModel> contactInfos = mapper.map(contactInformationModel);

        // The mapped list, the nullable delegate and the expansion listener all go into the card's
        // static factory, so they are fixed when the card is created.
        final ContactInformationCard contactInfoCard = ContactInformationCard.newContactInformationCard(mContext, contactInfos, delegate, expansionListener, cardIndex);

        // header
        final String title = contactInformationModel.getLocalizations().getCardTitle();
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(title, null);
        final CardHeader cardHeader = createCardHeader(headerViewModel);
        contactInfoCard.addCardHeader(cardHeader);

        return contactInfoCard;
    }

    /**
     * Uses the imageLoader and interactorFactory passed in, not the fields of the same type. The
     * header model is taken from the resort view model rather than built here.
     */
    public ResortCard createResortCard(final int accommodationIndex, final int cardIndex, final TcImageLoader imageLoader,
                                       final InteractorFactory interactorFactory, final String reservationCode,
                                       final AnalyticsWrapper analyticsWrapper, @NonNull final ResortCard.ResortCardListener listener) {

        // create view
        final ResortCard resortCard = ResortCard.newResortCard(mContext, cardIndex);

        // add title to card
        final ResortCardViewModel resortViewModel = new ResortCardViewModel(mContext.getResources(), accommodationIndex, imageLoader, interactorFactory,
                                                                            reservationCode, analyticsWrapper, listener);
        // The view model is built before the header, since the header model comes from it.
        final CardHeader cardHeader = createCardHeader(resortViewModel.getTitleHeaderCardViewModel());
        resortCard.addCardHeader(cardHeader);

        // add model to view
        resortCard.setViewModel(resortViewModel);
        return resortCard;
    }


    /**
     * Check-in and check-out dates are taken from the accommodation, while ship and itinerary data
     * come from the two cruise models.
     */
    public CruiseShipCard createCruiseShipCard(final FeaturesManager featuresManager, @NonNull final AccommodationModel accommodationModel,
                                               @NonNull final CruiseModel cruiseModel, @NonNull final CruiseModel.CruiseShipModel cruiseShipModel,
                                               final int cardIndex, final CruiseShipCard.CruiseShipCardListener cardListener) {

        // view
        final CruiseShipCard cruiseShipCard = CruiseShipCard.newCruiseShipCard(mContext, cardIndex);

        // header
        final String title = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_cruise_ship_title);
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(title, null);
        final CardHeader cardHeader = createCardHeader(headerViewModel);
        cruiseShipCard.addCardHeader(cardHeader);

        // content
        final CruiseShipViewModel cruiseShipViewModel = CruiseShipViewModel.getFrom(mImageLoader, featuresManager, mLocalizationManager, mDateFormatManager,
                                                                                    accommodationModel.getCheckInDate(), accommodationModel.getCheckOutDate(),
                                                                                    cruiseModel, cruiseShipModel, cardListener);
        // The listener travels inside the view model; the card has no separate listener setter
        // here.
        cruiseShipCard.setViewModel(cruiseShipViewModel);

        return cruiseShipCard;
    }

    /**
     * The route view model gets the shared image loader. The delegate is set on the card after the
     * view model.
     */
    public CruiseRouteCard createCruiseRouteCard(@NonNull final CruiseModel.CruiseRouteModel cruiseRouteModel, final int cardIndex,
                                                 final CruiseRouteCardDelegate delegate) {

        // create view
        final CruiseRouteCard cruiseRouteCard = CruiseRouteCard.newCruiseRouteCard(mContext, cardIndex);

        // add title to card
        final String title = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_cruise_route_card_title);
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(title, null);
        final CardHeader cruiseRouteHeader = createCardHeader(headerViewModel);
        cruiseRouteCard.addCardHeader(cruiseRouteHeader);

        // add model to view
        final CruiseRouteViewModel cruiseRouteViewModel = CruiseRouteViewModel.getFrom(mImageLoader, cruiseRouteModel, mLocalizationManager);
        // The view model is attached before the delegate.
        cruiseRouteCard.setViewModel(cruiseRouteViewModel);
        cruiseRouteCard.setDelegate(delegate);

        return cruiseRouteCard;
    }

    /**
     * Builds the excursions card. resortCode and checkinDate go to the view model, while
     * resortName is used only in the header.
     */
    public ExcursionCard createExcursionsCard(final String reservationCode, final String resortCode, final String checkinDate,
                                              final String resortName, final LocalizationProvider localizationProvider,
                                              final ExcursionCard.ExcursionCardListener clickListener, final int cardIndex) {
        // The mapper chain is built fresh for each excursions card.
        final ExcursionCardUiMapper excursionCardUiMapper = new ExcursionCardUiMapper(new BookedExcursionsUiMapper());
        // The view model gets the shared interactor factory and image loader besides the booking
        // data and the click listener.
        final ExcursionsCardViewModel cardViewModel = new ExcursionsCardViewModel(reservationCode, resortCode, checkinDate, excursionCardUiMapper, 
                                                                                 localizationProvider, mInteractorFactory, mImageLoader, clickListener);
        // Unlike most cards here, the view model is passed to the card's static factory instead of
        // being set afterwards.
        final ExcursionCard excursionsCard = ExcursionCard.newExcursionCard(cardViewModel, mContext, cardIndex);

        // Both strings come from the LocalizationManager and feed only the header.
        final String title = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_excursions_title);
        final String offLineText = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_excursions_offline_text);
        // Offline header: resortName is passed as the second line, the offline text is shown in
        // offline state, and false is the fourth argument.
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.initOfflineHeader(title, resortName, offLineText, false);

        // The header is added after the card already holds its view model.
        final CardHeader header = createCardHeader(headerViewModel);
        excursionsCard.addCardHeader(header);

        return excursionsCard;
    }

    /**
     * Builds the summary card for a booking and sets a click handler that opens the full booking
     * details screen.
     */
    public BookingDetailsCard createBookingDetailsCard(final BookingModel booking, final int cardIndex,
                                                       final OfflineFilesManager offlineFilesManager,
                                                       final BookingDetailsCard.BookingDetailsCardListener cardListener) {
        final BookingDetailsCard bookingDetailsCard = BookingDetailsCard.newBookingDetailsCard(mContext, cardIndex);

        // A plain header with a fixed localized title.
        final String title = mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_booking_title);
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(title, null);
        final CardHeader header = createCardHeader(headerViewModel);
        bookingDetailsCard.addCardHeader(header);

        // The offline files manager goes into the view model, next to the booking and
        // localizations.
        final BookingDetailsViewModel bookingDetailsViewModel = BookingDetailsViewModel.getFrom(booking, mLocalizationManager, offlineFilesManager);
        bookingDetailsCard.setViewModel(bookingDetailsViewModel);
        // The lambda keeps a reference to the booking and reads its reservation code only when
        // tapped. It then starts BookingDetailsFragment in a light-themed activity, using that
        // code as the fragment's argument bundle.
        bookingDetailsCard.setMoreInfoClickListener(v -> {
            final Intent viewBookingIntent = ThemedFragmentActivity.newLightThemeIntent(mContext, BookingDetailsFragment.class,
                                                                                        BookingDetailsFragment.getBundle(booking.getReservationCode()));
            mContext.startActivity(viewBookingIntent);
        });
        // The card listener is separate from the more-info handler above and is set after it.
        bookingDetailsCard.setBookingDetailsCardListener(cardListener);

        return bookingDetailsCard;
    }

    /**
     * The view model receives the card itself, so the card must exist first. Both header lines are
     * read from the view model after it is built.
     */
    public HotelRoomKeyCard createHotelRoomKeyCard(final int cardIndex, final MobileKeysController mobileKeysController, final HotelModel hotel,
                                                   final BookingModel bookingModel, final HotelRoomKeyCard.HotelRoomKeyCardListener listener) {
        final HotelRoomKeyCard hotelRoomKeyCard = HotelRoomKeyCard.newHotelRoomKeyCard(mContext, cardIndex);
        // Gets the full localization set instead of single keys, plus the mobile keys controller,
        // hotel, booking, listener and the card.
        final HotelRoomKeyCardViewModel viewModel = new HotelRoomKeyCardViewModel(mContext.getResources(), mLocalizationManager.getAllLocalizations(), 
                                                                                  mobileKeysController, hotel, bookingModel, listener, hotelRoomKeyCard);

        // This is one of the few headers with a non-null subtitle, and both values come from the
        // view model.
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(viewModel.getCardHeaderTitle(), viewModel.getCardHeaderSubtitle());
        final CardHeader cardHeader = createCardHeader(headerViewModel);
        hotelRoomKeyCard.addCardHeader(cardHeader);

        hotelRoomKeyCard.setViewModel(viewModel);

        return hotelRoomKeyCard;
    }

    /**
     * Builds the weather card. useTwoColumnPeriods is handed to the view model unchanged.
     */
    public WeatherForecastCard createWeatherForecastCard(final String bookingNumber, final String resortCode, final boolean useTwoColumnPeriods,
                                                         final int cardIndex, @NonNull final WeatherCardDelegate delegate) {

        // The screen id comes from Android resources via the context, not from the
        // LocalizationManager.
        final String screenId = mContext.getString(R.string.tc_screen_my_trips_trip_view_weather);

        // A new mapper chain is built per call; the interactor factory, image loader, date
        // formatter and resources come from this factory.
        final WeatherCardViewModel viewModel = new WeatherCardViewModel(bookingNumber, resortCode, screenId, useTwoColumnPeriods,
                                                                        new WeatherCardUiMapper(new DayPartUiMapper(), new WeatherCardLocalizationUiMapper()), 
                                                                        mImageLoader, mDateFormatManager, mInteractorFactory, mContext.getResources(), delegate);
        // The view model is passed to the card's static factory, as in the excursions card.
        final WeatherForecastCard forecastCard = WeatherForecastCard.newWeatherCard(mContext, viewModel, cardIndex);

        // The header model is owned by the weather view model instead of being built here.
        final TitleHeaderCardViewModel headerViewModel = viewModel.getHeaderViewModel();
        final CardHeader offlineCardHeader = createCardHeader(headerViewModel);
        forecastCard.addCardHeader(offlineCardHeader);

        return forecastCard;
    }

    /**
     * Sets up the card from the offline metadata, then titles the header with the card's own
     * title.
     */
    public OfflineCard createOfflineCard(final OfflineBookingMetadata offlineBookingMetadata, final OfflineCard.OfflineCardListener clickListener,
                                         final int cardIndex) {
        final OfflineCard card = new OfflineCard(mContext, cardIndex);
        // setup runs before getTitle is read for the header.
        card.setup(mLocalizationManager, offlineBookingMetadata, clickListener);

        // The title is read from the card after setup; the subtitle is null.
        final TitleHeaderCardViewModel headerViewModel = TitleHeaderCardViewModel.init(card.getTitle(), null);
        final CardHeader offlineCardHeader = createCardHeader(headerViewModel);
        card.addCardHeader(offlineCardHeader);

        return card;
    }

    /**
     * Every header in this factory comes through here, so all of them use the tc_card_header_title
     * layout. Each call creates a new header bound to the given model, which must not be null.
     */
    private CardHeader createCardHeader(final @NonNull TitleHeaderCardViewModel headerViewModel) {
        final TcTitleCardHeader header = new TcTitleCardHeader(mContext, R.layout.tc_card_header_title);
        header.setViewModel(headerViewModel);
        return header;
    }

    /**
     * The caller supplies the view model, which is used both to set up the card and as the header
     * model, so it must be a TitleHeaderCardViewModel.
     */
    public TransferCard createTransferCard(final TransferModel transferModel, final int cardIndex, final TransferCardViewModel cardViewModel) {
        final TransferCard card = new TransferCard(mContext, cardIndex);
        // setup gets the transfer data and the view model before the header is added.
        card.setup(transferModel, cardViewModel);

        final CardHeader header = createCardHeader(cardViewModel);
        card.addCardHeader(header);

        return card;
    }

    /**
     * Used only by createHyswCard. It adds an offline header titled from the model's own title,
     * using the shared shop offline text. It then sets the image loader, the listener and the
     * my-hotel analytics screen id, and finally the view model, and returns the same card.
     */
    private HyswCard initHyswCard(final HyswCard hyswCard, final HyswModel hysw, final AirshopCard.WebViewCardListener listener) {
        CardHeader offlineCardHeaderMyHotel;
        final TitleHeaderCardViewModel headerViewModelMyHotel = TitleHeaderCardViewModel.initOfflineHeader(hysw.getTitle(), null,
                                                                                                            mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_shop_offline_text),
                                                                                                            false);
        offlineCardHeaderMyHotel = createCardHeader(headerViewModelMyHotel);
        hyswCard.addCardHeader(offlineCardHeaderMyHotel);
        hyswCard.setImageLoader(mImageLoader);
        hyswCard.setCardListener(listener);
        // The screen id comes from Android resources, not from the LocalizationManager.
        hyswCard.setAnalyticsScreenId(mContext.getString(R.string.tc_screen_my_trips_trip_view_my_hotel_site));
        hyswCard.setHyswViewModel(HyswViewModel.getFrom(hysw));
        return hyswCard;
    }

    /**
     * Only creates the card; everything else happens in initHyswCard.
     */
    public HyswCard createHyswCard(final HyswModel hysw, final AirshopCard.WebViewCardListener listener, final int cardIndex) {
        final HyswCard hyswCard = HyswCard.newHyswCard(mContext, cardIndex);
        return initHyswCard(hyswCard, hysw, listener);
    }

    /**
     * Needs a non-null hotel because its code and name are read. The view model doubles as the
     * header model, so it is built and set first.
     */
    public HolidayPlannerCard createHolidayPlannerCard(final FeaturesManager featuresManager, final HotelModel hotel, final HyswModel hysw,
                                                       final int cardIndex, final HolidayPlannerCard.HolidayPlannerCardListener listener) {
        final HolidayPlannerCard holidayPlannerCard = HolidayPlannerCard.newInstance(mContext, cardIndex);
        // The localized title and the hotel name are passed into the view model, which then
        // supplies the header text.
        final HolidayPlannerCardViewModel holidayPlannerCardViewModel =
                HolidayPlannerCardViewModel.getFrom(mImageLoader, featuresManager, mLocalizationManager, mDateFormatManager,
                                                    hotel.getCode(), hysw, listener,
                                                    mLocalizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_title),
                                                    hotel.getName());

        holidayPlannerCard.setViewModel(holidayPlannerCardViewModel);
        final CardHeader holidayPlannerCardHeader = createCardHeader(holidayPlannerCardViewModel);
        holidayPlannerCard.addCardHeader(holidayPlannerCardHeader);
        return holidayPlannerCard;
    }

    /**
     * Shared by the seating and tax-free cards. titleResource is a string resource id resolved
     * through the LocalizationManager. For seating it is
     * tc_localized_booking_card_shop_seating_title, with the tc_screen_my_trips_trip_view_seating
     * screen id. The header is offline-style with no subtitle.
     */
    private AirshopCard initAirshopCard(final AirshopCard airshopCard, final AirshopModel airshopModel, final int titleResource,
                                        final AirshopCard.WebViewCardListener listener, final String analyticsScreenId) {
        CardHeader offlineCardHeaderMyHotel;
        final TitleHeaderCardViewModel headerViewModelMyHotel = TitleHeaderCardViewModel.initOfflineHeader(mLocalizationManager.getStringForKey(titleResource), null, 
                                                                                                            mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_shop_offline_text), false);
        offlineCardHeaderMyHotel = createCardHeader(headerViewModelMyHotel);
        airshopCard.addCardHeader(offlineCardHeaderMyHotel);
        airshopCard.setImageLoader(mImageLoader);
        airshopCard.setCardListener(listener);
        airshopCard.setAnalyticsScreenId(analyticsScreenId);
        // The model is converted once here; the card gets no direct reference to airshopModel.
        airshopCard.setAirshopViewModel(AirshopViewModel.getFrom(airshopModel));
        return airshopCard;
    }

    /**
     * Only the card variant, title resource and screen id differ from createTaxFreeCard.
     */
    public AirshopCard createSeatingCard(final AirshopModel.SeatingModel seatingModel, final AirshopCard.WebViewCardListener listener, final int cardIndex) {
        final AirshopCard airshopCard = AirshopCard.newSeatingCard(mContext, cardIndex);
        return initAirshopCard(airshopCard, seatingModel, R.string.tc_localized_booking_card_shop_seating_title, listener,
                               mContext.getString(R.string.tc_screen_my_trips_trip_view_seating));
    }

    /**
     * Same steps as seating, with the tax-free variant, title and screen id.
     */
    public AirshopCard createTaxFreeCard(final AirshopModel.TaxFreeModel taxFreeModel, final AirshopCard.WebViewCardListener listener, final int cardIndex) {
        final AirshopCard airshopCard = AirshopCard.newTaxfreeCard(mContext, cardIndex);
        return initAirshopCard(airshopCard, taxFreeModel, R.string.tc_localized_booking_card_shop_taxfree_title, listener,
                               mContext.getString(R.string.tc_screen_my_trips_trip_view_taxfree));
    }

    /**
     * The view model is created empty and filled by setup before it is attached to the card. The
     * header is added last.
     */
    public PaymentCard createPaymentCard(final PaymentModel paymentModel, final PaymentCard.PayCardListener listener, final int cardIndex) {
        final PaymentCard paymentCard = new PaymentCard(mContext, cardIndex);
        final PaymentCardViewModel paymentCardViewModel = new PaymentCardViewModel();
        paymentCardViewModel.setup(paymentModel, listener, mLocalizationManager, mDateFormatManager);

        paymentCard.setViewModel(paymentCardViewModel);

        final CardHeader header = createCardHeader(TitleHeaderCardViewModel.init(mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_payment_title),
                                                                                null));
        paymentCard.addCardHeader(header);
        return paymentCard;
    }

    /**
     * Does the same steps as initAirshopCard inline, but sets no analytics screen id. Its view
     * model is an ImageCardViewModel built from the invite.
     */
    public AirshopCard createInviteCoPaxToBookingCard(final InviteCoPaxToBookingModel invite, final AirshopCard.WebViewCardListener listener, final int cardIndex) {
        AirshopCard airshopCard = AirshopCard.newInviteCoPaxToBookingCard(mContext, cardIndex);
        CardHeader offlineCardHeaderMyHotel;
        final TitleHeaderCardViewModel headerViewModelMyHotel = TitleHeaderCardViewModel.initOfflineHeader(mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_invite_co_pax_to_booking_title),
                                                                                                            null,
                                                                                                            mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_shop_offline_text),
                                                                                                            false);
        offlineCardHeaderMyHotel = createCardHeader(headerViewModelMyHotel);
        airshopCard.addCardHeader(offlineCardHeaderMyHotel);
        airshopCard.setImageLoader(mImageLoader);
        airshopCard.setCardListener(listener);
        airshopCard.setAirshopViewModel(ImageCardViewModel.getFrom(invite));

        return airshopCard;
    }

    /**
     * Like the other airshop-style cards, but its offline header uses the currency-specific
     * offline text. It also sets its own analytics screen id and uses an ImageCardViewModel.
     */
    public AirshopCard createCurrencyConverterCard(final CurrencyConverterModel currencyConverterModel, final AirshopCard.WebViewCardListener listener,
                                                   final int cardIndex) {
        final AirshopCard airshopCard = AirshopCard.newCurrencyConverterCard(mContext, cardIndex);
        CardHeader offlineCardHeaderMyHotel;
        final TitleHeaderCardViewModel headerViewModelMyHotel = TitleHeaderCardViewModel.initOfflineHeader(mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_currency_converter_title),
                                                                                                            null,
                                                                                                            mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_shop_currency_offline_text),
                                                                                                            false);
        offlineCardHeaderMyHotel = createCardHeader(headerViewModelMyHotel);
        airshopCard.addCardHeader(offlineCardHeaderMyHotel);
        airshopCard.setImageLoader(mImageLoader);
        airshopCard.setCardListener(listener);
        airshopCard.setAnalyticsScreenId(mContext.getString(R.string.tc_screen_my_trips_trip_view_currency_converter));
        airshopCard.setAirshopViewModel(ImageCardViewModel.getFrom(currencyConverterModel));
        return airshopCard;
    }

    /**
     * The only card here built without a CardHeader; its title string is set directly on the card.
     */
    public RemoveBookingCard createRemoveBookingCard(final BookingModel bookingModel, final RemoveBookingCard.OnRemoveClickListener listener,
                                                     final int cardIndex) {
        final RemoveBookingCard removeBookingCard = new RemoveBookingCard(mContext, cardIndex);
        removeBookingCard.setRemoveBookingTitle(mLocalizationManager.getStringForKey(R.string.tc_localized_remove_card_title));
        removeBookingCard.setListener(listener);

        // The view model is derived from the booking alone.
        final RemoveBookingViewModel viewModel = RemoveBookingViewModel.getFrom(bookingModel);
        removeBookingCard.setRemoveBookingViewModel(viewModel);
        return removeBookingCard;
    }

    /**
     * Its offline header has no subtitle and reuses the excursions offline text. The analytics
     * screen id is the extra prefix resource as it stands.
     */
    public BookableExtraCard createBookableExtraCard(final List<BookableExtraModel> bookingExtraList, final String bookingCode,
                                                     final BookableExtraCard.BookableExtraCardListener listener, final int cardIndex,
                                                     final FeaturesManager featuresManager) {
        final BookableExtraCard bookableExtraCard = BookableExtraCard.newInstance(mContext, mImageLoader, cardIndex);
        final CardHeader cardHeader = createCardHeader(TitleHeaderCardViewModel.initOfflineHeader(mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_bookable_extras_title),
                                                                                                  null,
                                                                                                  mLocalizationManager.getStringForKey(R.string.tc_localized_booking_card_excursions_offline_text),
                                                                                                  false));
        bookableExtraCard.addCardHeader(cardHeader);
        bookableExtraCard.setAnalyticsScreenId(mContext.getString(R.string.tc_screen_my_trips_trip_view_extra_prefix));
        bookableExtraCard.setListener(listener);
        // The list, booking code, localizations and FeaturesManager all go into the view model,
        // which is set last.
        final BookableExtraCardViewModelImpl viewModel = BookableExtraCardViewModelImpl.getFrom(bookingExtraList, bookingCode, mLocalizationManager,
                                                                                                featuresManager);
        bookableExtraCard.setViewModel(viewModel);
        return bookableExtraCard;
    }

    /**
     * The header title is read from the view model, so the view model is built before the header.
     */
    public ChecklistCard createChecklistCard(final String bookingCode, final ChecklistManager checklistManager,
                                             final ChecklistCard.OnChecklistCardClickListener listener, final int cardIndex) {
        final ChecklistCard checklistCard = ChecklistCard.newInstance(mContext, cardIndex);

        // The checklist manager and booking code tie the view model to the stored checklist of
        // that booking.
        final ChecklistCardViewModel viewModel = ChecklistCardViewModel.getFrom(mLocalizationManager, checklistManager, bookingCode, listener);

        checklistCard.setViewModel(viewModel);

        final CardHeader cardHeader = createCardHeader(TitleHeaderCardViewModel.init(viewModel.getTitle(), null));
        checklistCard.addCardHeader(cardHeader);
        return checklistCard;
    }
}

/*
 * Builds bindable display data for one booking: title, subtitle, location, a header image URL,
 * hotel or cruise slideshow links, weather for the current day part, a countdown text and a
 * date-plus-duration line. When a display model is supplied, its texts are used. Otherwise the
 * legacy texts come from the booking title and from the accommodation the finder picks for the
 * current date. The constructor publishes any cached image URL at once and then starts a refresh
 * through the image interactor, and onCleared cancels that interactor. Only the
 * BookingDisplayModel factory fills the slideshow.
 */
package se.ixtalin.capp.viewmodels.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.DisplayModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.TravelLengthModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.helpers.booking.AccommodationFinder;
import se.ixtalin.capp.helpers.booking.BookingImageHelper;
import se.ixtalin.capp.helpers.booking.UpToDateAccommodationFinder;
import se.ixtalin.capp.interactor.BookingImageInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.models.business.mapper.weather.DayPartMapper;
import se.ixtalin.capp.models.ui.mapper.weather.DayPartUiMapper;
import se.ixtalin.capp.models.ui.weather.DayPartUiModel;
import se.ixtalin.capp.presentation.common.helper.trip.CountdownHelper;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherUtils;

public class BookingDisplayBlockViewModel extends LocalizationViewModel {

    /**
     * Set only when the chosen accommodation's resort has a weather model.
     */
    private String weatherRightNowText;

    /**
     * Value and unit are concatenated with no space, so "24" and "°C" give "24°C". Stays null if
     * either part is missing.
     */
    private String weatherForecastTemperature;

    private String weatherForecastSymbol;

    /**
     * Passed with the symbol so the icon lookup can pick the night variant.
     */
    private boolean isWeatherNight;

    /**
     * The legacy fields are read only when no display model was given.
     */
    private String legacySubTitle;

    private String legacyTitle;

    private String legacyLocationTitle;

    /**
     * The last URL published to the binding; setImageUrl compares against it before notifying.
     */
    private String imageUrl;
    private BookingImageInteractor bookingImageInteractor;
    private String slideshowAnalyticsCode;
    private List<Link> slideshowLinks;

    private final BookingModel bookingModel;
    private final DisplayModel.AbstractDisplayModel displayModel;
    private final AccommodationFinder accommodationFinder;
    private final CountdownHelper countdownHelper;
    private final CurrentDateProvider dateProvider;

    /**
     * This overload never sets up a slideshow, so hasSlideshow returns false and getSlideshowLinks
     * returns null.
     */
    public static BookingDisplayBlockViewModel getFrom(@NonNull BookingModel bookingModel, @NonNull List<Localization> localizations, @Nullable DisplayModel.ListDisplayModel listDisplayModel, @NonNull InteractorFactory factory, @Nullable CountdownHelper countdownHelper, @NonNull CurrentDateProvider currentDateProvider) {
        return new BookingDisplayBlockViewModel(bookingModel, localizations, listDisplayModel,factory, countdownHelper, currentDateProvider);
    }

    /**
     * setupSlideshow runs after construction. A null display model here falls back to the images
     * of the first hotel that has an image list.
     */
    public static BookingDisplayBlockViewModel getFrom(@NonNull BookingModel bookingModel, @NonNull List<Localization> localizations, @Nullable DisplayModel.BookingDisplayModel bookingDisplayModel, @NonNull InteractorFactory factory, @Nullable CountdownHelper countdownHelper, @NonNull CurrentDateProvider currentDateProvider) {
        BookingDisplayBlockViewModel ret = new BookingDisplayBlockViewModel(bookingModel, localizations, bookingDisplayModel,factory, countdownHelper, currentDateProvider);
        ret.setupSlideshow(bookingDisplayModel);
        return ret;
    }

    private BookingDisplayBlockViewModel(@NonNull BookingModel data, @NonNull List<Localization> localizations, @Nullable DisplayModel.AbstractDisplayModel displayData, @NonNull InteractorFactory factory, @Nullable CountdownHelper countdownHelper, @NonNull CurrentDateProvider currentDateProvider) {
        super(TcApplication.getApp().getResources());
        // Localizations are set first because initAccommodations may call getString for the
        // weather label.
        setLocalizations(localizations);
        bookingModel = data;
        displayModel = displayData;
        dateProvider = currentDateProvider;
        this.countdownHelper = countdownHelper;
        accommodationFinder = new UpToDateAccommodationFinder();

        // The interactor must be assigned before initBookingImage, which uses it both
        // synchronously and asynchronously.
        bookingImageInteractor = factory.getBookingImageInteractor();
        initBookingImage();

        // initialize legacy entries.
        legacyTitle = bookingModel.getTitle();
        // Runs last because it reads dateProvider and accommodationFinder, which are assigned
        // above.
        initAccommodations(bookingModel.getAccommodations());
    }

    private void initBookingImage() {
        String possibleImageUrl = bookingImageInteractor.syncRetrieveCachedBookingImageUrl(bookingModel, displayModel);
        // show the cached image url right away, if there is one
        if (possibleImageUrl != null) {
            setImageUrl(possibleImageUrl);
        }
        // A fetch always starts, even after a cached hit. Its result goes through setImageUrl,
        // which skips notifying when a held URL is unchanged.
        reloadImageUrl(null);
    }

    private boolean hasDisplayModel() {
        return displayModel != null;
    }

    private void initAccommodations(List<AccommodationModel> accommodations) {
        if (accommodations == null || accommodations.isEmpty()) {
            return;
        }

        // A null result leaves the legacy subtitle, location and all weather fields unset.
        AccommodationModel accommodationModel = accommodationFinder.findAccommodation(dateProvider.getCurrentDate(), accommodations);

        if (accommodationModel == null) {
            return;
        }

        HotelModel hotelModel = accommodationModel.getHotel();
        if (hotelModel != null) {
            legacySubTitle = hotelModel.getName();
            legacyLocationTitle = hotelModel.getDisplayAreaAndCountry();
        }

        ResortModel resortModel = accommodationModel.getResort();
        if (resortModel != null) {
            setWeatherValues(resortModel.getWeather());
        }


    }

    private void setWeatherValues(ResortWeatherModel rwm) {

        if (rwm == null) {
            return;
        }

        // The right-now label is set whenever a weather model exists, even if no current day part
        // is found below.
        weatherRightNowText = getString(R.string.tc_localized_booking_header_weather_right_now);
        List<ResortWeatherModel.DayWeather> dayWeathers = rwm.getExtendedWeatherForecast();
        // Finds the forecast day part for the current date, maps it to a business model, then maps
        // that to a UI model.
        DayPartUiModel currentDayPart = new DayPartUiMapper().map(new DayPartMapper().map(WeatherUtils.getCurrentDayPart(dateProvider.getCurrentDate(), dayWeathers)));
        if (currentDayPart != null) {
            // Temperature needs both value and unit. Symbol and night flag are copied regardless,
            // so the symbol can be set while the temperature stays null.
            if(currentDayPart.getTemperatureValue() != null && currentDayPart.getTemperatureUnit() != null)
              weatherForecastTemperature = currentDayPart.getTemperatureValue() + currentDayPart.getTemperatureUnit();
            weatherForecastSymbol = currentDayPart.getWeatherSymbol();
            isWeatherNight = currentDayPart.isNight();
        }
    }

    private void setupSlideshow(@Nullable DisplayModel.BookingDisplayModel model) {
        List<Link> links = new ArrayList<>();

        // Without a display model, links come from the first accommodation whose hotel has a
        // non-null image list. That list may be empty, and the loop still stops there.
        if (model == null) {
            // use the images of the first hotel that has any
            if (bookingModel.getAccommodations() != null) for (AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
                HotelModel hotelModel = accommodationModel.getHotel();
                if (hotelModel == null || hotelModel.getHotelImageLinks() == null) continue;

                links.addAll(hotelModel.getHotelImageLinks());
                slideshowAnalyticsCode = hotelModel.getCode();
                break;
            }
            slideshowLinks = links;
            return;
        }

        // The gallery type selects a hotel or a cruise by the gallery code. Other types, a missing
        // gallery or no match leave an empty list and a null analytics code.
        DisplayModel.BookingDisplayModel.GalleryModel galleryModel = model.getGalleryModel();
        if (galleryModel != null)
            switch (galleryModel.getType()) {
                case HotelAccomodation:
                    HotelModel hotelModel = bookingModel.getHotel(galleryModel.getCode());
                    if (hotelModel != null && hotelModel.getHotelImageLinks() != null) {
                        links.addAll(hotelModel.getHotelImageLinks());
                        slideshowAnalyticsCode = hotelModel.getCode();
                    }
                    break;
                case CruiseAccomodation:
                    CruiseModel cruiseModel = bookingModel.getCruise(galleryModel.getCode());
                    if (cruiseModel != null && cruiseModel.getSlideshowLinks() != null) {
                        links.addAll(cruiseModel.getSlideshowLinks());
                        slideshowAnalyticsCode = cruiseModel.getCode();
                    }
                    break;
                default:
                    break;
            }

        slideshowLinks = links;
    }

    public String getDateDurationString() {
        // The start date is formatted in UTC. If formatting yields null, only the duration part is
        // returned. For example, date D and length 7 give "D, 7 " followed by the localized unit
        // text.
        String date = TcApplication.getApp().getDateFormatManager().getFormattedDate(R.string.tc_dateformat_date_long, bookingModel.getStartDate(), TimeZone.getTimeZone("UTC"));

        TravelLengthModel length = bookingModel.getTravelLengthModel();
        String localizedString = getString(length.localizationKey);
        String value = length.value + " " + localizedString;

        StringBuilder sb = new StringBuilder();
        if (date != null) {
            sb.append(date);
            sb.append(", ");
        }
        sb.append(value);
        return sb.toString();
    }

    @Nullable
    public String getDaysLeftText() {
        // Without a countdown helper, no text is shown.
        if (countdownHelper == null) {
            return null;
        }
        return countdownHelper.getMessage(dateProvider.getCurrentDate());
    }

    public long getMillisecondsLeftToStartDate() {
        // Subtracts the current time in milliseconds from the start date shifted by the current
        // time-zone offset. The result turns negative once that shifted start has passed.
        return DateUtil.offsetDateWithCurrentTimeZoneOffset(bookingModel.getStartDate()).getTime() - new Date().getTime();
    }

    private void setImageUrl(String imageUrl) {
        // When no URL is held yet, it always stores and notifies, even for null. When a URL is
        // held, it notifies only if the new value differs, including a change to null.
        if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            notifyPropertyChanged(BR.imageUrl);
        }
    }

    @Bindable
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public void reloadImageUrl(@Nullable BookingImageUrlCallback callback) {
        // The callback runs after the URL is stored and published, so getImageUrl already returns
        // the new value inside it.
        bookingImageInteractor.retrieveBookingImageUrl(bookingModel, displayModel, bookingImageUrl -> {
            setImageUrl(bookingImageUrl);
            if (callback != null) {
                callback.onBookingImageUrlRetrieved(bookingImageUrl);
            }
        });
    }

    @DrawableRes
    public int getLocalFallbackImageRes() {
        // Local drawable chosen from the booking, for when no remote image is shown.
        return BookingImageHelper.defineLocalFallbackImage(bookingModel).drawableRes;
    }

    public String getReservationCode() {
        return bookingModel.getReservationCode();
    }

    public boolean hasSlideshow() {
        // False both for null links, as from the list factory, and for an empty list.
        return slideshowLinks != null && !slideshowLinks.isEmpty();
    }

    public List<Link> getSlideshowLinks() {
        return slideshowLinks;
    }

    @Nullable
    public String getSlideshowAnalyticsCode() {
        return slideshowAnalyticsCode;
    }

    public String getLocationTitle() {
        // Each text getter prefers the display model even when its value is null. It uses the
        // legacy fields only when no display model exists.
        return hasDisplayModel() ? displayModel.getLocationTitle() : legacyLocationTitle;
    }

    public String getSubtitle() {
        return hasDisplayModel() ? displayModel.getSubTitle() : legacySubTitle;
    }

    public String getTitle() {
        return hasDisplayModel() ? displayModel.getTitle() : legacyTitle;
    }

    @Nullable
    public String getWeatherRightNowText() {
        return weatherRightNowText;
    }

    public String getWeatherForecastTemperature() {
        return weatherForecastTemperature;
    }

    @Nullable
    public Drawable getWeatherForecastImage(Context context) {
        // Without a symbol there is no icon. Otherwise the icon resource depends on both the
        // symbol and the night flag.
        if (weatherForecastSymbol == null) {
            return null;
        }
        return ContextCompat.getDrawable(context, WeatherUtils.WeatherSymbolIcon.getIcon(weatherForecastSymbol, isWeatherNight));
    }

    public boolean hasUpToDateWeather() {
    	// Requires both symbol and temperature, so a day part lacking a temperature value or unit
    	// counts as not up to date.
    	return weatherForecastSymbol != null && weatherForecastTemperature != null;
	}

	public int getDaysLeftUntilTripStarts() {
        // Counts days from the provider's current date, not the system clock, to the booking start
        // date.
        return DateUtil.daysBetween(dateProvider.getCurrentDate(), bookingModel.getStartDate());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the interactor that the constructor started fetching with.
        bookingImageInteractor.cancel();
    }

    /**
     * Receives the URL from reloadImageUrl, which may be null.
     */
    public interface BookingImageUrlCallback {
        void onBookingImageUrlRetrieved(@Nullable String bookingImageUrl);
    }
}

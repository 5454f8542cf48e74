/*
 * Drives booking one excursion period for a reservation. loadData fetches the bookable excursion,
 * and its callback maps it into uiModel, which every getter reading uiModel needs first. Picking a
 * date or toggling a passenger rebuilds the passenger list for the period that starts at the
 * current date. bookExcursionPeriod then sends the numbers of the already booked and newly
 * selected passengers, together with the matched period's details. Booking results and failures go
 * straight to the delegate, and onCleared cancels both interactors.
 */
package se.ixtalin.capp.viewmodels.excursions;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.excursions.ExcursionPassengersAdapter;
import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.interactor.BookExcursionInteractor;
import se.ixtalin.capp.interactor.BookableExcursionInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.BookExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookableExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.util.CurrencyUtil;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;

import timber.log.Timber;

public class BookExcursionViewModelImpl implements BookExcursionViewModel, BookableExcursionInteractor.Callback,
        BookExcursionInteractor.Callback {

    /**
     * Token in the total-price template that is replaced by the formatted sum.
     */
    private static final String TOTAL_PRICE_PLACEHOLDER = "{{totalPrice}}";

    private final UiMapper<LocalizedBookableExcursionModel, BookExcursionUiModel> mapper;
    private final DateFormatManager dateFormatManager;
    private final BookExcursionDelegate delegate;
    private final String reservationCode;
    private final String resortCode;
    private final String checkinDate;
    private final String excursionTypeCode;

    private BookableExcursionInteractor bookableExcursionInteractor;
    private BookExcursionInteractor bookExcursionInteractor;

    /**
     * Null until onBookableExcursionRetrieved runs; isAnalyticsShouldLogOpenScreen treats a
     * non-null value as loaded.
     */
    private BookExcursionUiModel uiModel;
    private Date currentStartDate;
    /**
     * Set by refreshData from the matched period, together with cannotBookReason, allotmentType
     * and sequenceNumber, and later sent by bookExcursionPeriod.
     */
    private Date currentEndDate;
    /**
     * Passengers already booked on the current period. The set is rebuilt on each refresh and
     * always included when booking.
     */
    private Set<se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel> bookedPassengers = new HashSet<>();
    /**
     * Passengers the user has picked. The set is cleared when the date changes, kept across
     * toggles, and used for the total price.
     */
    private Set<se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel> selectedPassengers = new HashSet<>();
    private String cannotBookReason;
    private String allotmentType;
    /**
     * Adapter rows: a header first, then one item per passenger of the matched period. The same
     * list instance is rebuilt in place and handed out by getPassengerItems.
     */
    private List<ExcursionPassengersAdapter.ItemInterface> passengers = new ArrayList<>();
    private int sequenceNumber;

    public BookExcursionViewModelImpl(@NonNull String reservationCode,
                                      @NonNull String resortCode,
                                      @NonNull String checkinDate,
                                      @NonNull String excursionTypeCode,
                                      @NonNull InteractorFactory interactorFactory,
                                      @NonNull LocalizationProvider localizationProvider,
                                      @NonNull UiMapper<LocalizedBookableExcursionModel, BookExcursionUiModel> mapper,
                                      @NonNull DateFormatManager dateFormatManager,
                                      @NonNull BookExcursionDelegate delegate) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.excursionTypeCode = excursionTypeCode;
        this.mapper = mapper;
        this.dateFormatManager = dateFormatManager;
        this.delegate = delegate;

        // Both interactors are created once and report back to this instance through its callback
        // interfaces.
        bookableExcursionInteractor = interactorFactory.getBookableExcursionInteractor(localizationProvider, this);
        bookExcursionInteractor = interactorFactory.getBookExcursionInteractor(this);
    }

    @Override
    public void loadData() {
        bookableExcursionInteractor.execute(reservationCode, resortCode, checkinDate, excursionTypeCode);
    }

    @Override
    public void onBookableExcursionRetrieved(@NonNull LocalizedBookableExcursionModel model) {
        uiModel = mapper.map(model);
        delegate.onBookExcursionDataLoaded();
    }

    @Override
    public void onBookableExcursionRetrievalFailed(Exception e) {
        Timber.w(e);
        delegate.onFatalError();
    }

    @Override
    public void bookExcursionPeriod() {
        // Booked passengers come first, then selected ones, and the number array keeps that order.
        // Order within each group follows HashSet iteration and is not fixed. Example: booked {2}
        // and selected {3} give [2, 3].
        List<ExcursionPassengerUiModel> passengersToBook = new ArrayList<>();
        passengersToBook.addAll(bookedPassengers);
        passengersToBook.addAll(selectedPassengers);
        int[] bookPassengerNumbers = new int[passengersToBook.size()];
        for (int i = 0; i < passengersToBook.size(); i++) {
            bookPassengerNumbers[i] = passengersToBook.get(i).getPassengerNumber();
        }

        // The type code comes from the loaded UI model, not from the constructor argument. The
        // period fields are those set by the last refreshData.
        BookExcursionModel model = new BookExcursionModel.Builder()
                .postExcursionUrl(uiModel.getPostExcursionUrl())
                .reservationCode(reservationCode)
                .excursionTypeCode(uiModel.getExcursionTypeCode())
                .currentStartDate(currentStartDate)
                .currentEndDate(currentEndDate)
                .allotmentType(allotmentType)
                .sequenceNumber(sequenceNumber)
                .bookPassengerNumbers(bookPassengerNumbers)
                .build();

        bookExcursionInteractor.execute(model);
    }

    @Override
    public void onBookExcursionSuccessful(String reservationCode, String excursionTypeCode, Date startDate) {
        // The resort code and check-in date come from the constructor, because the booking
        // callback does not carry them.
        delegate.onSuccess(reservationCode, resortCode, checkinDate, excursionTypeCode, startDate);
    }

    @Override
    public void onBookExcursionFatalError() {
        delegate.onFatalError();
    }

    @Override
    public void onBookExcursionError(TcAppError error) {
        delegate.onError(error);
    }

    @Override
    public void onBookExcursionNoNetworkError() {
        delegate.onNoNetworkError();
    }

    @Override
    public void updateCurrentDate(@NonNull Date currentDate) {
        // Picking the same start date again changes nothing and keeps the selection. A new date
        // clears the selected passengers before the rebuild, so picks from another period are not
        // carried over.
        if (!currentDate.equals(this.currentStartDate)) {
            this.currentStartDate = currentDate;
            selectedPassengers.clear();
            refreshData();
        }
    }

    /**
     * Rebuilds the rows and the booked set from uiModel for currentStartDate, so both must be set.
     * Periods with another start date or with null passengers are skipped; if none match, the end
     * date, reason, allotment and sequence keep their old values. If several periods share the
     * start date, the last one sets those fields, while all their passengers are listed. An item's
     * checked state relies on equals of the passenger model through selectedPassengers.contains.
     */
    private void refreshData() {
        bookedPassengers.clear();
        passengers.clear();
        passengers.add(new ExcursionPassengerHeaderViewModel(uiModel.getPassengersHeaderText()));

        for (se.ixtalin.capp.models.ui.booking.excursions.ExcursionPeriodUiModel period : uiModel.getExcursionPeriods()) {
            if (currentStartDate.equals(period.getStartDateTime())) {
                if (period.getExcursionPassengers() == null) {
                    continue;
                }
                currentEndDate = period.getEndDateTime();
                cannotBookReason = period.getAdditionalInfo();
                allotmentType = period.getAllotmentType();
                sequenceNumber = period.getSequenceNumber();
                for (se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel passenger : period.getExcursionPassengers()) {

                    ExcursionPassengerItemViewModel passengerViewModel = new ExcursionPassengerItemViewModel(passenger, uiModel.getPriceTextTemplate(),
                            uiModel.getPriceCurrencySymbol(), selectedPassengers.contains(passenger));
                    passengers.add(passengerViewModel);
                    if (passenger.hasBooked()) {
                        bookedPassengers.add(passenger);
                    }
                }
            }
        }

        // Sent after every rebuild, whether or not any period matched.
        delegate.onPassengersRefreshed();
    }

    @Override
    public String getTitle() {
        return uiModel.getTitle();
    }

    @Override
    public String getNoInternetMessage() {
        return uiModel.getNoInternetMessage();
    }

    @Override
    public String getBookButtonText() {
        return uiModel.getBookButtonText();
    }

    @Override
    public CharSequence getTotalPriceText(Context context) {
        // The int total is formatted with the price template and currency symbol, then replaces
        // the placeholder in the total-price template, styled as the summary amount.
        int totalPrice = getTotalPrice();
        String totalPriceString = CurrencyUtil.getCurrencyStringFromTemplate(totalPrice,
                uiModel.getPriceTextTemplate(), uiModel.getPriceCurrencySymbol());
        return SpannableUtil.applyStyleToString(context, R.style.tc_Text_PriceSummary_Amount,
                uiModel.getTotalPriceTemplate(), TOTAL_PRICE_PLACEHOLDER, totalPriceString, null);
    }

    /**
     * Sums getPrice over selected passengers only; already booked ones are not added. Selected
     * prices 300 and 450 give 750, and no selection gives 0.
     */
    private int getTotalPrice() {
        int sum = 0;

        for (se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel passenger : getSelectedPassengers()) {
            sum += passenger.getPrice();
        }

        return sum;
    }

    @Override
    public boolean isPassengersSelected() {
        return !selectedPassengers.isEmpty();
    }

    @Override
    public Set<se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel> getSelectedPassengers() {
        // Returns the live set, so callers see later toggles.
        return selectedPassengers;
    }

    @Override
    public String getCannotBookReason() {
        return cannotBookReason;
    }

    @Override
    public boolean isCannotBookReasonVisible() {
        // True only when the matched period gave a non-empty additional-info text.
        return !TextUtils.isEmpty(getCannotBookReason());
    }

    @Override
    public DatePickerViewModel getDatePickerViewModel() {
        // Built anew on each call from the start date of every period, skipping null ones;
        // duplicate dates are not removed here.
        List<Date> dates = new ArrayList<>();
        for (se.ixtalin.capp.models.ui.booking.excursions.ExcursionPeriodUiModel period : uiModel.getExcursionPeriods()) {
            Date startDateTime = period.getStartDateTime();
            if (startDateTime != null) {
                dates.add(startDateTime);
            }
        }
        return DatePickerViewModel.getFrom(dates, dateFormatManager);
    }

    @Override
    public List<ExcursionPassengersAdapter.ItemInterface> getPassengerItems() {
        return passengers;
    }

    @Override
    public void toggleSelectionForPassenger(ExcursionPassengerItemViewModel vm) {
        se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel passenger = vm.getPassenger();
        // Set.remove returns false when the passenger is absent, so one call deselects a selected
        // passenger or selects an unselected one. The rebuild then updates the checked states.
        if (!selectedPassengers.remove(passenger)) {
            selectedPassengers.add(passenger);
        }
        refreshData();
    }

    @Override
    public String getReservationCode() {
        return reservationCode;
    }

    @Override
    public String getExcursionTitle() {
        return uiModel.getExcursionTitle();
    }

    @Override
    public String getExcursionTypeCode() {
        return uiModel.getExcursionTypeCode();
    }

    @Override
    public String getResortName() {
        return uiModel.getResortName();
    }

    @Override
    public String getResortCode() {
        return uiModel.getResortCode();
    }

    @Override
    public boolean isAnalyticsShouldLogOpenScreen() {
        return uiModel != null;
    }

    @Override
    public void onCleared() {
        bookableExcursionInteractor.cancel();
        bookExcursionInteractor.cancel();
    }
}

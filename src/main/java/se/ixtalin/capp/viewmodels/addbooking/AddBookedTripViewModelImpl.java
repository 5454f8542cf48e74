/*
 * Drives a two-step form for adding a booked trip: `fetchData` loads localized form data through
 * `formInteractor`, and `onAddBookedTripDataRetrieved` maps it into `uiModel` and builds the three
 * text input view models and the progress button. In the first state only the booking reference is
 * checked through `validateBookingInteractor`. Success switches to the second state, swaps in the
 * full form layout, and makes the button submit reference, name and surname through
 * `addBookingInteractor`. Failures put errors on the fields and may show contact cards built from
 * error card models. The state, the three validity flags and `hideErrorNextTime` are shared
 * between field validation observers, error display and interactor callbacks, and `fetchData` must
 * complete before anything reading `uiModel` or the input view models runs.
 */
package se.ixtalin.capp.viewmodels.addbooking;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.errors.AddBookedTripException;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.keyboard.DismissKeyboardDelegate;
import se.ixtalin.capp.helpers.observer.Observer;
import se.ixtalin.capp.interactor.AddBookedTripFormInteractor;
import se.ixtalin.capp.interactor.AddBookingInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.ValidateBookingInteractor;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.BoldChatSessionProvider;
import se.ixtalin.capp.interfaces.FocusHandlerDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripModel;
import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;
import se.ixtalin.capp.models.business.addbooking.ValidateBookingResultModel;
import se.ixtalin.capp.models.ui.addbooking.AddBookedTripUiModel;
import se.ixtalin.capp.models.ui.mapper.AnalyticsUiMapper;
import se.ixtalin.capp.models.ui.mapper.addbooking.AddBookedTripUiMapper;
import se.ixtalin.capp.models.ui.mapper.addbooking.ContactCardUiMapper;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;
import se.ixtalin.capp.util.validation.model.EmptyStringValidationRule;
import se.ixtalin.capp.util.validation.model.ValidationResult;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModelImpl;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModelImpl;
import se.ixtalin.capp.widget.bounce.BounceTouchListener;

import timber.log.Timber;

public class AddBookedTripViewModelImpl extends BaseViewModel implements AddBookedTripViewModel,
        TextView.OnEditorActionListener,
        AddBookedTripFormInteractor.Callback,
        AddBookingInteractor.Callback,
        ValidateBookingInteractor.Callback {

    /**
     * Starts in `CHECK_BOOKING`; `moveToNextState` only ever advances it to `ADD_BOOKING`, and
     * nothing moves it back.
     */
    private State state = State.CHECK_BOOKING;
    /**
     * The three validity flags start true and are overwritten by each field's validation observer;
     * `isInputValid` combines the ones relevant to the current state to enable or disable the
     * button.
     */
    private boolean isBookingRefNumberValid = true;
    private boolean isNameValid = true;
    private boolean isSurnameValid = true;

    private final AddBookedTripListener addBookedTripListener;
    private final BoldChatSessionProvider boldChatSessionProvider;

    /**
     * Created lazily in `validateBooking` because it needs the validation href from `uiModel`,
     * which only exists after data retrieval; it stays null if the booking check never runs, hence
     * the null check in `onCleared`.
     */
    private ValidateBookingInteractor validateBookingInteractor;

    private AddBookedTripUiModel uiModel;

    private final AddBookedTripFormInteractor formInteractor;
    private AnalyticsWrapper analytics;

    private AddBookedTripUiMapper addBookedTripUiMapper;

    private TextInputViewModelImpl bookingRefNumberInputViewModel;
    private TextInputViewModelImpl nameTextInputViewModel;
    private TextInputViewModelImpl surnameTextInputViewModel;

    /**
     * Set true only by `showError` in the `ADD_BOOKING` state, so `hideErrorCheck` can clear the
     * shown errors on the first valid edit that follows.
     */
    private boolean hideErrorNextTime;
    private AddBookingInteractor addBookingInteractor;

    private ProgressButtonViewModel buttonViewModel;

    // Navigation controls ---
    private Integer constraintResId;
    /**
     * Null until `scrollContentDown` sets it; exposed as a bindable property alongside
     * `constraintResId`.
     */
    private Integer scrollDirection;

    // Contact link cards ---
    private List<ContactCardViewModel> contactCardViewModels = new ArrayList<>();

    /**
     * Every observer here receives each progress change from `setProgress`; being a set, an
     * observer equal to one already added is stored once and notified once.
     */
    private final Set<Observer<Boolean>> progressObservers = new HashSet<>();

    private final LocalizationProviderImpl localizationProvider;

    private final InteractorFactory interactorFactory;

    private final TcImageLoader imageLoader;

    private final ContactCardViewModelImpl.Delegate contactCardDelegate;
    private final ContactCardBoldChatViewModelImpl.Delegate boldChatDelegate;

    private final Delegate delegate;

    public interface Delegate extends FocusHandlerDelegate, DismissKeyboardDelegate, AlertBarDelegate {

        void setTitle(String title);

        boolean isUserAuthenticated();

        boolean isOnline();

        void showOfflineAlert();
    }

    private enum State {
        CHECK_BOOKING,
        ADD_BOOKING;
    }

    /**
     * Only the form and add-booking interactors are created here, both with this object as their
     * callback; the validation interactor waits for the href that arrives with the form data.
     */
    public AddBookedTripViewModelImpl(@NonNull final Delegate delegate,
                                      @NonNull final ContactCardViewModelImpl.Delegate contactCardDelegate,
                                      @NonNull final ContactCardBoldChatViewModelImpl.Delegate boldChatDelegate,
                                      @NonNull final AddBookedTripListener buttonListener,
                                      @NonNull final BoldChatSessionProvider boldChatSessionProvider,
                                      @NonNull final Resources androidResources,
                                      @NonNull final InteractorFactory interactorFactory,
                                      @NonNull final TcImageLoader imageLoader,
                                      final AnalyticsWrapper analytics) {
        this.delegate                   = delegate;
        this.analytics                  = analytics;
        this.contactCardDelegate        = contactCardDelegate;
        this.boldChatDelegate           = boldChatDelegate;
        this.addBookedTripListener      = buttonListener;
        this.boldChatSessionProvider    = boldChatSessionProvider;
        this.interactorFactory          = interactorFactory;
        this.imageLoader                = imageLoader;
        this.localizationProvider       = new LocalizationProviderImpl(androidResources);

        this.formInteractor             = interactorFactory.getAddBookedTripFormInteractor(new LocalizationProviderImpl(androidResources), this);
        this.addBookingInteractor       = interactorFactory.getAddBookingInteractor(localizationProvider, this);
        this.addBookedTripUiMapper      = new AddBookedTripUiMapper(androidResources);
    }

    @Override
    public void fetchData() {
        // The interactor receives a supplier of the authentication state rather than a fixed
        // value; its result comes back through `onAddBookedTripDataRetrieved` or
        // `onAddBookedTripDataRetrievalFailed`.
        formInteractor.execute(delegate::isUserAuthenticated);
    }

    @Override
    public void goOffline() {
        // Without `uiModel` there is no alert title to show, and no contact cards can exist yet
        // because they are only created after a booking request, so nothing is done.
        if (uiModel == null) {
            return;
        }

        changeContactCardsOnlineState(false);

        AlertBarMessage message = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                .setTitle(uiModel.getNoInternetConnection())
                .setCancelable(false)
                .build();
        delegate.showAlertBar(message);
    }

    @Override
    public void goOnline() {
        // No `uiModel` guard is needed here: the card list may simply be empty and hiding the
        // alert bar takes no localized text.
        changeContactCardsOnlineState(true);
        delegate.hideAlertBar();
    }

    private void changeContactCardsOnlineState(final boolean isOnline) {
        for (ContactCardViewModel item : contactCardViewModels) {
            if (isOnline) {
                item.goOnline();
            } else {
                item.goOffline();
            }
        }
    }

    @Override
    public void observeProgress(final Observer<Boolean> observer) {
        progressObservers.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Every interactor that may still be running is cancelled so no callback reaches this
        // object after it is cleared.
        formInteractor.cancel();

        if (validateBookingInteractor != null) {
            validateBookingInteractor.cancel();
        }
        addBookingInteractor.cancel();

        progressObservers.clear();
    }

    /**
     * Retrieval failure is not recovered from: an `IllegalStateException` is thrown carrying the
     * cause's message.
     */
    @Override
    public void onAddBookedTripDataRetrievalFailed(final Exception e) {
        // TODO: display the screen with error message
        throw new IllegalStateException("Can't retrieve localizations! %s" + e.getMessage());
    }

    @Override
    public void onAddBookedTripDataRetrieved(@NonNull final AddBookedTripModel data) {
        // Order matters below: `uiModel` must exist before `goOffline` (which otherwise returns
        // early) and before `populateInputFields`, and the field and button view models must exist
        // before `notifyChange` and `moveToNextState` use them.
        uiModel = addBookedTripUiMapper.map(data);

        delegate.setTitle(uiModel.getTitle());

        // Populate input fields content into ViewModels
        populateInputFields(uiModel);

        // Checked only once the alert text is available, so starting offline still shows the alert
        // bar.
        if (!delegate.isOnline()) {
            goOffline();
        }

        notifyChange();

        // Skip the booking check state when no validation link is given
        if (TextUtils.isEmpty(uiModel.getValidateBookingHref())) {
            // Relies on `buttonViewModel` and the input view models created by
            // `populateInputFields` above.
            moveToNextState();
        }
    }

    /**
     * Populates field data
     * @param localizations {@link AddBookedTripUiModel}
     */
    private void populateInputFields(@NonNull final AddBookedTripUiModel localizations) {
        // One immutable rule list is shared by all three fields: each reports the localized
        // empty-field error when left blank.
        final List rules = new ArrayList<>();
        rules.add(new EmptyStringValidationRule("", localizations.getEmptyFieldError()));
        final List validators = Collections.unmodifiableList(rules);

        // The booking reference starts empty while name and surname are prefilled from the
        // retrieved user data, so in the second state only the reference usually needs typing.
        final TextInputFieldData bookingRefFieldData = new TextInputFieldData(null, validators, true, true,
                "", localizations.getBookingReferenceHint());
        bookingRefFieldData.setFieldType(SingleInputFieldData.DISABLE_AUTOCORRECT_FIELD_TYPE);
        bookingRefFieldData.setContentDescription(R.string.tc_accessibility_add_booking_booking_number);
        bookingRefNumberInputViewModel = new TextInputViewModelImpl(bookingRefFieldData);
        bookingRefNumberInputViewModel.setIgnoreFirstValueEmit(true);
        // Done on the reference field triggers `onEditorAction` in the first state;
        // `moveToNextState` later switches it to Next. The name field registers no editor action
        // listener.
        bookingRefNumberInputViewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        bookingRefNumberInputViewModel.setOnEditorActionListener(this);
        addDisposable(bookingRefNumberInputViewModel);

        final TextInputFieldData nameFieldData = new TextInputFieldData(null, validators, true, true,
                localizations.getUserName(), localizations.getNameHint());
        nameFieldData.setContentDescription(R.string.tc_accessibility_add_booking_widget_double_text_first);
        nameTextInputViewModel = new TextInputViewModelImpl(nameFieldData);
        nameTextInputViewModel.setIgnoreFirstValueEmit(true);
        addDisposable(nameTextInputViewModel);

        final TextInputFieldData surnameFieldData = new TextInputFieldData(null, validators, true, true,
                localizations.getUserSurname(), localizations.getSurnameHint());
        surnameFieldData.setContentDescription(R.string.tc_accessibility_add_booking_widget_double_text_second);
        surnameTextInputViewModel = new TextInputViewModelImpl(surnameFieldData);
        surnameTextInputViewModel.setIgnoreFirstValueEmit(true);
        surnameTextInputViewModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        surnameTextInputViewModel.setOnEditorActionListener(this);
        addDisposable(surnameTextInputViewModel);

        // Created while still in `CHECK_BOOKING`, so the initial label is the next-button text;
        // `moveToNextState` replaces it.
        buttonViewModel = new ProgressButtonViewModel(getButtonText().toString(), null, localizations.getNextButtonContentDescription(),
                this::onButtonClick);

        // Each observer records its own flag, possibly clears a pending error, then recomputes
        // button enablement from all flags relevant to the current state.
        bookingRefNumberInputViewModel.observeValidation(data -> {
            isBookingRefNumberValid = data.isValid();
            hideErrorCheck(data);
            observeInputValidation(isInputValid());
        });
        nameTextInputViewModel.observeValidation(data -> {
            isNameValid = data.isValid();
            hideErrorCheck(data);
            observeInputValidation(isInputValid());
        });
        surnameTextInputViewModel.observeValidation(data -> {
            isSurnameValid = data.isValid();
            hideErrorCheck(data);
            observeInputValidation(isInputValid());
        });
    }

    /**
     * Example: after a failed add, `hideErrorNextTime` is true; when the user edits the name and
     * it validates, all three field errors are cleared via `showError(null)` and the flag is
     * reset, so only that first valid edit triggers the clearing.
     */
    private void hideErrorCheck(final ValidatedInputField data) {
        if (hideErrorNextTime && data.isValid() && data.wasChanged()) {
            hideErrorNextTime = false;
            showError(null);
        }
    }

    @Override
    public CharSequence getHeaderText() {
        // Returns an empty string until data is retrieved, so bindings evaluated before
        // `fetchData` completes show blank text.
        return uiModel != null ? uiModel.getHeader() : "";
    }

    @Override
    public CharSequence getInfoText() {
        return uiModel != null ? uiModel.getHeaderDescription() : "";
    }

    @Override
    public CharSequence getButtonText() {
        // Depends on the current state, so callers must re-read it after `moveToNextState`, as
        // `moveToNextState` itself does.
        if (uiModel == null) return "";

        switch (state) {
            case CHECK_BOOKING:
                return uiModel.getNextButtonText();
            case ADD_BOOKING:
                return uiModel.getGetBookingButtonText();
        }

        // Both enum values return above; this fallback only satisfies the compiler.
        return "";
    }

    @Override
    public int getContactCardsVisibility() {
        // By default - hide contact card list container
        return (contactCardViewModels != null && contactCardViewModels.size() > 0) ? View.VISIBLE : View.GONE;
    }

    @Override
    public List<ContactCardViewModel> getContactCardViewModels() {
        return contactCardViewModels;
    }

    @Override
    public TextInputViewModel getBookingRefNumberTextInputViewModel() {
        return bookingRefNumberInputViewModel;
    }

    @Override
    public TextInputViewModel getNameTextInputViewModel() {
        return nameTextInputViewModel;
    }

    @Override
    public TextInputViewModel getSurnameTextInputViewModel() {
        return surnameTextInputViewModel;
    }

    @Override
    public ProgressButtonViewModel getProgressButtonViewModel() {
        return buttonViewModel;
    }

    @Override
    public Integer getConstraintResId() {
        return constraintResId;
    }

    @Override
    public Integer getScrollDirection() {
        return scrollDirection;
    }

    private void observeInputValidation(final boolean isInputValid) {
        buttonViewModel.setEnabled(isInputValid);
    }

    private void showFullInputForm() {
        // Swapping the layout resource starts the constraint transition whose end listener scrolls
        // the content down.
        constraintResId = R.layout.tc_include_add_booked_trip_full_form;
        notifyPropertyChanged(BR.constraintResId);
    }

    private void dismissKeyboardAndClearFocus() {
        delegate.dismissKeyboard();
        delegate.clearFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                // With the button disabled the input is known to be invalid, so only the keyboard
                // is hidden instead of sending a request.
                if(buttonViewModel.isEnabled()){
                    fetchBooking();
                } else {
                    delegate.dismissKeyboard();
                }
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public void showError(@Nullable String text) {
        // Only the booking reference exists in the first state, so the error text goes there
        // alone; `hideErrorNextTime` is never set in this branch.
        if (state == State.CHECK_BOOKING) {
            bookingRefNumberInputViewModel.setError(text);
        } else {
            // Mark the other fields as erroneous, the message is shown under the last one
            final String markText = text != null ? " " : null;

            bookingRefNumberInputViewModel.setError(markText);
            nameTextInputViewModel.setError(markText);
            surnameTextInputViewModel.setError(text);

            hideErrorNextTime = text != null;
        }
    }

    /**
     * Example: in `ADD_BOOKING` with a valid reference and an empty name, `isNameValid` is false,
     * so this returns false and the button stays disabled.
     */
    private boolean isInputValid() {
        switch (state) {
            case CHECK_BOOKING:
                return isBookingRefNumberValid;
            case ADD_BOOKING:
                return isBookingRefNumberValid && isNameValid && isSurnameValid;
        }

        return false;
    }

    /**
     * All three inputs are disabled while a request runs so their text cannot change underneath
     * it; observers get the same flag afterwards.
     */
    private void setProgress(final boolean inProgress) {
        buttonViewModel.setProgress(inProgress);

        // TODO extract related views states and move it to models
        bookingRefNumberInputViewModel.setEnabled(!inProgress);
        nameTextInputViewModel.setEnabled(!inProgress);
        surnameTextInputViewModel.setEnabled(!inProgress);

        for (Observer<Boolean> observer: progressObservers) {
            observer.onConsume(inProgress);
        }
    }

    private void scrollContentDown() {
        scrollDirection = View.FOCUS_DOWN;
        notifyPropertyChanged(BR.scrollDirection);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View.OnTouchListener getTouchListener(final ScrollView view) {
        // Built once per call; every event goes on to the bounce listener and its return value
        // decides whether the event is consumed.
        final BounceTouchListener listener = createBounceTouchListener(view);

        return (v, event) -> {
            // Only the initial touch-down hides the keyboard, not every move event of the same
            // gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismissKeyboardAndClearFocus();
            }

            return listener.onTouch(v, event);
        };
    }

    @NonNull
    private BounceTouchListener createBounceTouchListener(final ScrollView view) {
        int formResId = R.id.cl_input_form;
        // Only positive offsets scale the wallpaper; the scale grows with the offset relative to
        // the wallpaper's measured height, and non-positive offsets leave the last scale as it
        // was.
        return BounceTouchListener.create(view, formResId, offset -> {
           if (offset > 0) {
               View wallpaper = view.findViewById(R.id.wallpaper);
               float scale = 1 + 2 * offset / wallpaper.getMeasuredHeight();
               wallpaper.setScaleX(scale);
               wallpaper.setScaleY(scale);
           }
        });
    }

    @Override
    public Transition.TransitionListener getConstraintTransitionListener() {
        return new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Runs after the full-form layout has been applied, so the scroll is computed
                // against the enlarged content.
                scrollContentDown();
            }
        };
    }

    @Override
    public void onButtonClick(final View view) {
        // Handle button click on the same way as click on 'ime done' button
        fetchBooking();
    }

    private void fetchBooking() {
        // Remove previous booking error results
        removeContactOptions();

        switch (state) {
            case CHECK_BOOKING:
                // A failed local check returns without touching the keyboard or focus, leaving the
                // user in the field to correct it.
                if (!bookingRefNumberInputViewModel.validate().isSuccessful())
                    return;

                dismissKeyboardAndClearFocus();
                validateBooking();
                break;
            case ADD_BOOKING:
                // All three `validate()` calls run before any result is checked, so none is
                // skipped when an earlier field fails.
                final ValidationResult results[] = new ValidationResult[] {
                        bookingRefNumberInputViewModel.validate(),
                        nameTextInputViewModel.validate(),
                        surnameTextInputViewModel.validate()
                };

                for (final ValidationResult item : results) {
                    if (!item.isSuccessful()) {
                        return;
                    }
                }

                dismissKeyboardAndClearFocus();
                addBooking();
                break;
        }
    }

    private void validateBooking() {
        // Offline, only the alert is shown: no progress state is entered and no request is sent.
        if (!delegate.isOnline()){
            delegate.showOfflineAlert();
            return;
        }
        // Reused for every later check once created.
        if (validateBookingInteractor == null) {
            validateBookingInteractor = interactorFactory.getValidateBookingInteractor(uiModel.getValidateBookingHref(), localizationProvider, this);
        }

        setProgress(true);
        validateBookingInteractor.execute(bookingRefNumberInputViewModel.getText().toString());
    }

    @Override
    public void onValidationResultRetrieved(@NonNull final ValidateBookingResultModel resultModel) {
        // Run only on UI thread
        setProgress(false);

        // On a rejected reference, the current texts are recorded as original values, the message
        // goes under the reference field, cards are offered and an analytics error is logged.
        if (!resultModel.isSuccess()) {
            resetOriginalValues();
            showError(resultModel.getErrorMsg());
            displayContactOptions(resultModel.getErrorCardModels());
            analytics.logError(uiModel.getAnalyticsWrongBookingNumberEvent());
        } else {
            // Success is the only path from `CHECK_BOOKING` to `ADD_BOOKING` apart from the
            // missing-href case in data retrieval.
            moveToNextState();
        }
    }

    @Override
    public void onValidationResultRetrievalFailed(final Exception exception) {
        // TODO: provide the detailed error message for the exception
        // Run only on UI thread
        setProgress(false);
        // In `CHECK_BOOKING` this appears under the reference field; in `ADD_BOOKING` it appears
        // under the surname, with the other fields marked.
        showError(uiModel.getGeneralError());

        Timber.d(exception);
    }

    private void addBooking() {
        if (!delegate.isOnline()){
            delegate.showOfflineAlert();
            return;
        }
        // Run only on UI thread
        setProgress(true);
        // Texts are sent as typed; local validation has already rejected empty values before this
        // point.
        addBookingInteractor.execute(bookingRefNumberInputViewModel.getText().toString(), nameTextInputViewModel.getText().toString(),
                surnameTextInputViewModel.getText().toString(), delegate::isUserAuthenticated);
    }

    @Override
    public void onAddBookingSuccess(final String bookingReferenceNumber) {
        // Run only on UI thread
        setProgress(false);

        // The reference number passed on is the one returned by the interactor.
        addBookedTripListener.onBookingAdded(bookingReferenceNumber);
    }

    @Override
    public void onAddBookingFailed(final AddBookedTripException exception) {
        // Run only on UI thread
        setProgress(false);
        // Each field's current text becomes its original value before the error is shown.
        resetOriginalValues();
        showError(exception.getErrorMsg());

        displayContactOptions(exception.getContactOptions());
    }

    // TODO validation requires to use keyboard and change focus
    private void resetOriginalValues() {
        bookingRefNumberInputViewModel.resetOriginalValue(bookingRefNumberInputViewModel.getText());
        nameTextInputViewModel.resetOriginalValue(nameTextInputViewModel.getText());
        surnameTextInputViewModel.resetOriginalValue(surnameTextInputViewModel.getText());
    }

    /**
     * Cards are replaced only when at least one is generated; a null or empty result leaves the
     * list as `fetchBooking` left it, already cleared. Both the list and its visibility are
     * notified because the bindings read them separately.
     */
    private void displayContactOptions(final List<ErrorCardModel> errorCardModels) {

        final List<ContactCardViewModel> viewModels = generateContactCardViewModels(errorCardModels);

        if (viewModels != null && viewModels.size() > 0) {
            contactCardViewModels.clear();
            contactCardViewModels.addAll(viewModels);

            notifyPropertyChanged(BR.contactCardViewModels);
            notifyPropertyChanged(BR.contactCardsVisibility);
        }
    }

    private void removeContactOptions() {
        contactCardViewModels.clear();
        notifyPropertyChanged(BR.contactCardsVisibility);
    }

    /**
     * Returns null for a null or empty input; models of any type other than the two handled below
     * produce no card, so the result can be non-null yet empty.
     */
    private List<ContactCardViewModel> generateContactCardViewModels(final List<ErrorCardModel> errorCardModels) {
        List<ContactCardViewModel> contacts = null;

        if (errorCardModels != null && !errorCardModels.isEmpty()) {
            contacts = new ArrayList<>();
            ContactCardUiMapper mapper = new ContactCardUiMapper();

            for (final ErrorCardModel errorCardModel : errorCardModels) {

                if (ErrorCardModel.ContactCardType.BOLD_CHAT == errorCardModel.getType()) {


                    // The card receives the online state at creation time; its click logs the
                    // card's analytics event first, then opens the chat only if online at click
                    // time.
                    contacts.add(new ContactCardBoldChatViewModelImpl(mapper.map(errorCardModel),
                            imageLoader, errorCardModel.getBoldChatApiKey(), delegate.isOnline(),
                            () -> { // onButtonClick listener
                                analytics.logAnalyticsUiModelEvent(new AnalyticsUiMapper().map(errorCardModel.getAnalytics()));
                                if (isOnlineCheck()) {
                                    boldChatDelegate.onBoldChatClick();
                                }
                            },
                            boldChatSessionProvider));

                // 1 - contact card
                } else if (1 == errorCardModel.getType()) {

                    // The click logs the card's analytics event, then forwards the phone value to
                    // the delegate only if online at click time.
                    contacts.add(new ContactCardViewModelImpl(true,
                            (contactPhone) -> { // OnContactClickListener
                                analytics.logAnalyticsUiModelEvent(new AnalyticsUiMapper().map(errorCardModel.getAnalytics()));
                                if (isOnlineCheck()) {
                                    contactCardDelegate.onContactClick(contactPhone);
                                }
                            },
                            imageLoader,
                            mapper.map(errorCardModel)));
                }
            }
        }

        return contacts;
    }

    /**
     * Returning false also shows the offline alert as a side effect, so callers need not do it
     * themselves.
     */
    private boolean isOnlineCheck() {
        if (!delegate.isOnline()) {
            delegate.showOfflineAlert();
            return false;
        }
        return true;
    }

    private void moveToNextState() {
        // The guard makes repeated calls no-ops. State changes first so `getButtonText` returns
        // the add-booking text, and the reference field switches to Next so Done moves to the
        // surname field.
        if (state == State.CHECK_BOOKING) {
            state = State.ADD_BOOKING;

            bookingRefNumberInputViewModel.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            delegate.clearFocus();
            buttonViewModel.setText(getButtonText().toString());
            buttonViewModel.setBtnContentDescription(uiModel.getAddBookingButtonContentDescription());
            showFullInputForm();
        }
    }
}

/*
 * Drives an edit-profile screen: it fetches a localized form through an interactor, maps it to a
 * UI model, and builds one view model per form field, plus an optional info alert, laid out in a
 * 10-span grid. Field view models report change and validation events back, and these are sorted
 * into valid and invalid sparse arrays keyed by field type. On save, any invalid entry blocks
 * submission; otherwise the changed valid entries are mapped and sent through the delegate.
 * Content is held back while a fragment transition animation runs. An update-state enum lets an
 * e-mail change warning swallow the next save click.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.profile.EditProfileAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.dialogs.AlertDialogDelegate;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.ShowProgressHandler;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.helpers.keyboard.DismissKeyboardDelegate;
import se.ixtalin.capp.interactor.EditProfileFormInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.FocusHandlerDelegate;
import se.ixtalin.capp.interfaces.ShowProgressDelegate;
import se.ixtalin.capp.interfaces.ToolbarDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.profile.edit.EditProfileLocalizations;
import se.ixtalin.capp.models.business.profile.edit.LocalizedEditProfileForm;
import se.ixtalin.capp.models.ui.alertbar.AlertBarData;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.models.ui.dialog.DatePickerUiModel;
import se.ixtalin.capp.models.ui.dialog.EmailWarningUiModel;
import se.ixtalin.capp.models.ui.dialog.InvalidFieldsWarningModel;
import se.ixtalin.capp.models.ui.mapper.ProfileFieldValuesMapper;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.profile.BirthdayInputFieldData;
import se.ixtalin.capp.models.ui.profile.DropDownFieldData;
import se.ixtalin.capp.models.ui.profile.EditProfileUiModel;
import se.ixtalin.capp.models.ui.profile.MutableData;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;
import se.ixtalin.capp.models.ui.profile.RadiobuttonUiModel;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

/**
 * Acts both as the interactor's callback for form loading and updates, and as the e-mail field's
 * delegate for its warning dialog.
 */
public class EditProfileViewModelImpl extends LocalizationViewModel implements EditProfileViewModel,
        EditProfileFormInteractor.Callback, EmailInputViewModelImpl.EmailWarningDialogDelegate {

    /**
     * Token passed with the localized error placeholder and retry text to
     * SpannableUtil.prepareClickableSpan; clicking the resulting span calls fetchData.
     */
    private static final String RETRY_PLACEHOLDER = "{{retryText}}";
    /**
     * Number of grid columns; each item's getSpanSize(SPAN_COUNT) decides how much of a row it
     * takes, and populateInputFields uses the same total to detect where rows end.
     */
    private final static int SPAN_COUNT = 10;
    private final AnalyticsWrapper analytics;

    /**
     * Everything the view model needs from the screen: dialogs, focus and keyboard control, the
     * alert bar, progress, the toolbar, connectivity, navigation and sending the update.
     */
    public interface EditProfileDelegate extends AlertDialogDelegate, FocusHandlerDelegate, DismissKeyboardDelegate,
            AlertBarDelegate, ShowProgressDelegate, ToolbarDelegate {

        boolean isOnline();

        void navigateBack();

        void showDatePickerDialog(DatePickerUiModel model, @Nullable final Date currentDate,
                                  @Nullable final Date birthDate, @NonNull final OnDatePickListener listener);

        void clearFocus();

        void sendProfileUpdateToServer(String postUrl, List<ProfileFieldValue> values);
    }

    /**
     * IDLE becomes UPDATE_IN_PROGRESS in onUpdateStarted, and becomes UPDATE_SHOULD_BE_INTERRUPTED
     * only from that state in userWasWarnedAboutEmailChange. onSaveClick consumes that last state
     * by resetting to IDLE and returning early.
     */
    private enum UpdateStateFlow {
        IDLE, UPDATE_IN_PROGRESS, UPDATE_SHOULD_BE_INTERRUPTED
    }

    /**
     * Replaced by a copy on every fetchData and cancelled in onCleared.
     */
    private EditProfileFormInteractor interactor;

    private UiMapper<LocalizedEditProfileForm, EditProfileUiModel> mapper;
    private EditProfileAdapter adapter;
    private EditProfileDelegate editProfileDelegate;
    private ShowProgressHandler showProgressHandler;
    private EditProfileUiModel editProfileUIModel;
    private int fieldsPadding;
    private RecyclerView.ItemDecoration decorator;
    private RecyclerView.OnScrollListener scrollListener;
    private GridLayoutManager layoutManager;

    /**
     * Items handed to the adapter in showContent; the span lookup and the item decoration index
     * this list by adapter position, so it must stay in the same order as the adapter's items.
     */
    private List<DisplayableItem> fieldViewModels = new ArrayList<>();
    /**
     * Keyed by field type, so a later event for the same type replaces the earlier one; any entry
     * here blocks saving.
     */
    private SparseArrayCompat<ValidatedInputField> invalidItems = new SparseArrayCompat<>();
    /**
     * Keyed by field type; filterValidItems keeps only the entries whose wasChanged() is true when
     * building the update.
     */
    private SparseArrayCompat<ValidatedInputField> validItems = new SparseArrayCompat<>();

    private UpdateStateFlow updateStateFlow = UpdateStateFlow.IDLE;
    /**
     * Starts true, so a form that arrives without any transition callback is shown at once.
     */
    private boolean isTransitionAnimationFinished = true;
    /**
     * Set when the form arrived while the transition was still running; fragmentTransitionFinished
     * then shows it.
     */
    private boolean isContentHeldBack;

    @Nullable
    private CountryCodeSelectionListener countrySelectionListener;

    public EditProfileViewModelImpl(@NonNull final Context context, @NonNull final InteractorFactory interactorFactory,
            @NonNull final UiMapper<LocalizedEditProfileForm, EditProfileUiModel> mapper,
            @NonNull final String editFormUrl, @NonNull final AnalyticsWrapper analytics,
            @NonNull final EditProfileDelegate editProfileDelegate) {
        super(context.getResources());
        this.analytics = analytics;
        // The interactor receives this instance as its callback, so the form arrives in
        // onProfileFormRetrieved or onProfileFormRetrievalFailed.
        this.interactor = interactorFactory.getProfileFormInteractor(editFormUrl, this,
                new LocalizationProviderImpl(context.getResources()));
        this.mapper = mapper;
        this.adapter = new EditProfileAdapter(new ArrayList<>());
        this.editProfileDelegate = editProfileDelegate;
        // Dimension is converted to pixels and truncated to an int; used as the side inset in
        // resolveFieldPadding.
        this.fieldsPadding = (int) context.getResources().getDimension(R.dimen.tc_profile_edit_form_side_paddings);
        this.decorator = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // When there are upcoming trips, position 0 holds the info alert, so the top
                // margin goes on position 1, the first real field. The adapter only gets items in
                // showContent, after editProfileUIModel is mapped.
                final int topRecyclerViewPadding = editProfileUIModel.hasUpcomingTrips() ? 1 : 0;
                final int viewPosition = parent.getChildAdapterPosition(view);

                // Applied first because it replaces the whole rect; the top and bottom adjustments
                // below are then layered on top of the field padding.
                adjustFieldPadding(outRect, viewPosition);
                if (viewPosition == topRecyclerViewPadding) {
                    outRect.top = (int) view.getResources().getDimension(R.dimen.tc_margin_medium);
                }
                // Extra space below the last item only.
                if (viewPosition == adapter.getItemCount() - 1) {
                    outRect.bottom = (int) view.getResources().getDimension(R.dimen.tc_edit_profile_bottom_padding);
                }
            }
        };
        this.layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Looks up the item at the adapter position in fieldViewModels, which relies on
                // the adapter holding this same list.
                return fieldViewModels.get(position).getSpanSize(SPAN_COUNT);
            }
        });

        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                // Starting a drag hides the keyboard and drops focus from whichever field was
                // being edited.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    editProfileDelegate.dismissKeyboard();
                    editProfileDelegate.clearFocus();
                }
            }
        };
        // showProgress and hideProgress increment and decrement this handler, so calls to them are
        // meant to come in pairs.
        this.showProgressHandler = new ShowProgressHandler(editProfileDelegate);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops any form request still running once the view model is discarded.
        interactor.cancel();
    }

    @Override
    public EditProfileAdapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        return decorator;
    }

    @Override
    public void fragmentTransitionFinished(boolean wasAnimationFinished) {
        // Example: the form arrives while the animation runs (isContentHeldBack = true); a later
        // call with true resets the flag and shows the content. A call with false only records the
        // state.
        this.isTransitionAnimationFinished = wasAnimationFinished;

        if (isContentHeldBack && wasAnimationFinished) {
            isContentHeldBack = false;
            showContent();
        }
    }

    @Override
    public void fetchData() {
        // Cancels any running request and executes a fresh copy, so repeated fetches, for example
        // from retry, do not reuse a finished interactor.
        interactor.cancel();
        interactor = (EditProfileFormInteractor) interactor.copy();
        // Also hides the alert bar and disables the save button until hideProgress runs in
        // showContent or in the failure path.
        showProgress();
        interactor.execute();
    }

    @Override
    public void goOffline() {
        // Before the first form or failure callback there is no model yet, so no offline message
        // can be shown.
        if (editProfileUIModel != null) {
            showAlertMessage(editProfileUIModel.getOfflineMessage());
        }
    }

    @Override
    public void goOnline() {
        hideAlertMessage();
        // Refetches only when a model exists but is not fully fetched; if nothing has arrived yet,
        // going online does not trigger a fetch.
        if (editProfileUIModel != null && !editProfileUIModel.isFullyFetched()) {
            fetchData();
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onProfileFormRetrieved(@NonNull final LocalizedEditProfileForm localizedEditProfileForm) {
        editProfileUIModel = mapper.map(localizedEditProfileForm);

        // Adds an enabled Done action labelled from the localizations; onSaveClick is the handler
        // it leads to.
        ToolbarConfig toolbarConfig = editProfileDelegate.getToolbarConfig()
                .toBuilder()
                .title(editProfileUIModel.getScreenTitle())
                .hasRightActionButton(true)
                .isRightActionButtonEnabled(true)
                .rightActionButtonLabel(localizedEditProfileForm.getLocalizationModel().getDoneButtonText())
                .build();
        editProfileDelegate.updateToolBar(toolbarConfig);

        // Field view models are built right away but only given to the adapter in showContent,
        // which may be delayed until the transition ends.
        populateInputFields();
        if (isTransitionAnimationFinished) {
            showContent();
        } else {
            isContentHeldBack = true;
        }
    }

    @Override
    public void onProfileFormRetrievalFailed(final Exception exceptionThrown,
                                             final EditProfileLocalizations localizations) {
        // Even the failure path needs localized texts to build the title and messages, so a
        // missing localization is treated as a programming error.
        if (localizations == null) {
            throw new IllegalStateException("Localization was not prepared");
        }

        hideProgress();
        // Maps a form holding only localizations so the screen title, offline text and other
        // messages are still available.
        editProfileUIModel = mapper.map(new LocalizedEditProfileForm(localizations, null, null));

        // Only the title is set here, and no Done button is added.
        ToolbarConfig toolbarConfig = editProfileDelegate.getToolbarConfig()
                .toBuilder()
                .title(editProfileUIModel.getScreenTitle())
                .build();
        editProfileDelegate.updateToolBar(toolbarConfig);

        // Offline shows the offline text; otherwise a retry message with a clickable span that
        // calls fetchData is built, stored on the model and shown.
        if (!editProfileDelegate.isOnline()) {
            showAlertMessage(editProfileUIModel.getOfflineMessage());
        } else {
            //Online
            final AlertBarData retryMessage = buildRetryMessage(localizations);
            editProfileUIModel.setRetryMessage(retryMessage);
            showAlertMessage(retryMessage);
        }
    }

    @Override
    public void onSaveClick() {
        // Swallows this click after an e-mail warning arrived during an update. Example: an update
        // is in progress, the user is warned, then taps Done; the state returns to IDLE and
        // nothing is validated or sent.
        if (updateStateFlow == UpdateStateFlow.UPDATE_SHOULD_BE_INTERRUPTED) {
            updateStateFlow = UpdateStateFlow.IDLE;
            return;
        }
        // Forces validation of text fields the user never touched, so their results, reported
        // through onSingleInputValidationPerformed, can count in the check below.
        validateIdleFields();

        if (!areAllFieldsValid()) {
            final InvalidFieldsWarningModel model = editProfileUIModel.getInvalidFieldsWarningModel();
            editProfileDelegate.showAlertDialog(null, model.getTitle(), model.getMessage(),
                    model.getPositiveButtonText(), null, null, null, false);
        } else {
            // Example: three valid fields, one of them changed, gives size 1, so the update is
            // sent; with no changed fields the screen simply navigates back.
            final SparseArrayCompat<SingleInputFieldData> updatedFieldValues = filterValidItems(validItems);
            final boolean hasChanges = updatedFieldValues.size() > 0;

            analytics.logEditMyProfile(hasChanges);

            if (hasChanges) {
                editProfileUIModel.setUpdatedFieldValues(updatedFieldValues);
                editProfileDelegate.sendProfileUpdateToServer(editProfileUIModel.getSubmitFormLink(),
                        new ProfileFieldValuesMapper().map(editProfileUIModel.getUpdatedFieldValues()));
                // Save stays disabled until onProfileUpdateFailed re-enables it; on success the
                // screen navigates away instead.
                enableSaveButton(false);
            } else {
                editProfileDelegate.navigateBack();
            }
        }
    }

    @Override
    public boolean onUpdateStarted() {
        // Returning false refuses the update while offline and shows the offline warning dialog
        // instead.
        if (!editProfileDelegate.isOnline()) {
            editProfileDelegate.showAlertDialog(null,
                    editProfileUIModel.getOfflineWarningUIModel().getTitle(),
                    editProfileUIModel.getOfflineWarningUIModel().getMessage(),
                    editProfileUIModel.getOfflineWarningUIModel().getPositiveButtonText(),
                    null, null, null, false);
            return false;
        }

        // Marks the update as running, so an e-mail warning can now request an interruption.
        updateStateFlow = UpdateStateFlow.UPDATE_IN_PROGRESS;
        return true;
    }

    @Override
    public void onProfileUpdateCompleted() {
        hideAlertMessage();
        editProfileDelegate.navigateBack();
    }

    @Override
    public void onProfileUpdateFailed() {
        // The failure message is shown only when online; save is re-enabled in both cases so the
        // user can retry.
        if (editProfileDelegate.isOnline()) {
            showAlertMessage(editProfileUIModel.getUpdateFailedMessage());
        }

        enableSaveButton(true);
    }

    @Override
    public void onSingleInputChange(final MutableData<? extends SingleInputFieldData> updatedItem) {
        final SingleInputFieldData fieldDataWithoutValidation = updatedItem.getMutableData();

        // A country change also forwards its dial prefix to the country selection listener before
        // the field is recorded.
        if (fieldDataWithoutValidation.getFieldType() == SingleInputFieldData.COUNTRY_FIELD_TYPE) { // country
            onCountrySelected((DropDownFieldData) fieldDataWithoutValidation);
        } else if (fieldDataWithoutValidation.getFieldType() == SingleInputFieldData.GENDER_FIELD_TYPE) { // radio button
            editProfileDelegate.dismissKeyboard();
            editProfileDelegate.clearFocus();

            RadiobuttonUiModel radiobuttonItem = (RadiobuttonUiModel) updatedItem.getMutableData();
            // Deselection events are ignored, so only the newly selected gender option is stored
            // under the gender key.
            if (!radiobuttonItem.isSelected()) {
                return;
            }
        }
        // Change-only fields are recorded as valid directly, carrying the field's own wasChanged
        // flag.
        validItems.put(fieldDataWithoutValidation.getFieldType(),
                new ValidatedInputField(fieldDataWithoutValidation, true, updatedItem.wasChanged()));
    }

    @Override
    public void onSingleInputValidationPerformed(final ValidatedInputField item) {
        final SingleInputFieldData fieldDataWithoutValidation = item.getMutableData();

        // Moves the field between the two maps, so a field fixed after failing validation no
        // longer blocks saving.
        if (item.isValid()) {
            validItems.put(fieldDataWithoutValidation.getFieldType(), item);
            invalidItems.remove(fieldDataWithoutValidation.getFieldType());
        } else {
            validItems.remove(fieldDataWithoutValidation.getFieldType());
            invalidItems.put(fieldDataWithoutValidation.getFieldType(), item);
        }
    }

    @Override
    public void showEmailWarningDialog(@NonNull final EmailInteractionDelegate emailDelegate) {
        final EmailWarningUiModel model = editProfileUIModel.getEmailWarningUiModel();
        // Accept and cancel are routed back to the e-mail field's delegate; the message text is
        // formatted by that delegate.
        editProfileDelegate.showAlertDialog(null, model.getTitle(),
                emailDelegate.formatAlertDialogMessage(model.getMessage()), model.getPositiveButtonText(),
                model.getNegativeButtonText(), (dialog, which) -> emailDelegate.onAccept(),
                (dialog, which) -> emailDelegate.onCancel(), false);
    }

    @Override
    public void userWasWarnedAboutEmailChange() {
        // Only matters while an update runs; in any other state the warning leaves the flow
        // unchanged.
        if (updateStateFlow == UpdateStateFlow.UPDATE_IN_PROGRESS) {
            updateStateFlow = UpdateStateFlow.UPDATE_SHOULD_BE_INTERRUPTED;
        }
    }

    @Override
    public void showProgress() {
        hideAlertMessage();
        // Counted through the handler, so nested show calls need matching hide calls before
        // progress disappears.
        showProgressHandler.incrementProgress();
        enableSaveButton(false);
    }

    @Override
    public void hideProgress() {
        showProgressHandler.decrementProgress();
        enableSaveButton(true);
    }

    public void setCountrySelectionListener(
            @Nullable final CountryCodeSelectionListener countrySelectionListener) {
        this.countrySelectionListener = countrySelectionListener;
    }

    /**
     * Rebuilds every item from the current model; new view models are created each time.
     */
    @SuppressLint("SwitchIntDef")
    private void populateInputFields() {
        fieldViewModels.clear();

        createInfoMessage();

        // One handler per rebuild, so all gender options created here belong to the same group.
        final RadioButtonsHandler radioButtonsHandler = new RadioButtonsHandler();
        // Tracks the columns left in the current grid row so each field knows whether it ends the
        // row.
        int remainingSpanCount = SPAN_COUNT;
        for (int i = 0; i < editProfileUIModel.getSingleInputFields().size(); i++) {
            final SingleInputFieldData field = editProfileUIModel.getSingleInputFields().get(i);
            SingleInputViewModel fieldViewModel;

            switch (field.getFieldType()) {
                case SingleInputFieldData.DATE_OF_BIRTH_FIELD_TYPE: // birthday
                    fieldViewModel = createBirthDateField(field);
                    break;
                case SingleInputFieldData.COUNTRY_FIELD_TYPE: // country
                    fieldViewModel = createCountryField(field);
                    break;
                case SingleInputFieldData.PHONE_NUMBER_FIELD_TYPE: // mobile number
                    fieldViewModel = createMobileNumberField(field);
                    break;
                case SingleInputFieldData.EMAIL_FIELD_TYPE: // e-mail
                    fieldViewModel = createEmailField(field);
                    break;
                case SingleInputFieldData.GENDER_FIELD_TYPE: // radio button
                    fieldViewModel = createRadioButtonField(radioButtonsHandler, field);
                    break;
                default:
                    fieldViewModel = createRegularTextField(field);
                    break;
            }

            // Example with two half-width fields (span 5): 10 becomes 5, then 0, so only the
            // second ends the row and gets right padding. With spans 7 then 5, 10 becomes 3, then
            // -2: neither matches 0, and the count resets.
            remainingSpanCount -= fieldViewModel.getSpanSize(SPAN_COUNT);

            final boolean isRest = remainingSpanCount == 0;
            if (remainingSpanCount <= 0) {
                remainingSpanCount = SPAN_COUNT;
            }
            fieldViewModel.setPadding(resolveFieldPadding(field, isRest));

            fieldViewModels.add(fieldViewModel);
        }
    }

    private void createInfoMessage() {
        // If we don't have any upcoming trips then we should not display info message
        if ( editProfileUIModel.hasUpcomingTrips() ) {
            AlertBarMessage infoMessage = new AlertBarMessage.Builder(AlertBarMessage.Style.Info)
                    .setTitle(editProfileUIModel.getInfoMessage().getTitle())
                    .setCancelable(false)
                    .setExpandableMessage(editProfileUIModel.getInfoMessage().getExpandableMessage())
                    .build();
            AlertBarViewModel viewModel = new AlertBarViewModel();
            // Expanding or collapsing the alert changes the layout, so the keyboard and focus are
            // cleared in both cases.
            viewModel.addExpansionListener(new AlertBarViewModel.ExpansionListener() {
                @Override
                public void onExpand() {
                    editProfileDelegate.dismissKeyboard();
                    editProfileDelegate.clearFocus();
                }

                @Override
                public void onCollapse() {
                    editProfileDelegate.dismissKeyboard();
                    editProfileDelegate.clearFocus();
                }
            });
            viewModel.showAlert(infoMessage);

            fieldViewModels.add(viewModel);
        }
    }

    @NonNull
    private TextInputViewModelImpl createRegularTextField(SingleInputFieldData field) {
        // Any field type without its own case lands here and is cast to TextInputFieldData.
        final TextInputViewModelImpl fieldViewModel = new TextInputViewModelImpl(((TextInputFieldData) field));
        fieldViewModel.setIgnoreFirstValueEmit(true);
        fieldViewModel.observeValidation(this::onSingleInputValidationPerformed);
        // Registered with addDisposable; radio and birthday view models created below are not
        // registered this way.
        addDisposable(fieldViewModel);
        return fieldViewModel;
    }

    @SuppressLint("SwitchIntDef")
    @NonNull
    private Rect resolveFieldPadding(SingleInputFieldData field, boolean isRest) {
        // Zip code keeps only the left inset and city only the right one; any other field gets a
        // left inset, plus a right inset when it exactly closes a row.
        switch (field.getFieldType()) {
            case SingleInputFieldData.ZIP_CODE_FIELD_TYPE:
                return new Rect(fieldsPadding, 0, 0, 0); // Align left
            case SingleInputFieldData.CITY_FIELD_TYPE:
                return new Rect(0, 0, fieldsPadding, 0); // Align right
            default:
                return new Rect(fieldsPadding, 0, isRest ? fieldsPadding : 0, 0);
        }
    }

    /**
     * Only field view models carry padding; the info alert and fields with a null padding keep the
     * default offsets.
     */
    private void adjustFieldPadding(Rect outRect, int position) {
        if (fieldViewModels.get(position) instanceof SingleInputViewModel) {
            SingleInputViewModel fieldViewModel = (SingleInputViewModel) fieldViewModels.get(position);
            if ( fieldViewModel.getPadding() != null ){
                outRect.set(fieldViewModel.getPadding());
            }
        }
    }

    @NonNull
    private SingleInputViewModel createCountryField(SingleInputFieldData field) {
        final DropDownViewModelImpl fieldViewModel = new DropDownViewModelImpl(((DropDownFieldData) field),
                editProfileDelegate, editProfileDelegate);
        // The country field reports through observeChange, not validation, so it goes through
        // onSingleInputChange and is always counted as valid.
        fieldViewModel.observeChange(this::onSingleInputChange);
        addDisposable(fieldViewModel);
        return fieldViewModel;
    }

    @NonNull
    private SingleInputViewModel createMobileNumberField(SingleInputFieldData field) {
        final MobileNumberInputViewModel fieldViewModel = new MobileNumberInputViewModelImpl(((TextInputFieldData) field));
        fieldViewModel.observeValidation((this::onSingleInputValidationPerformed));
        // The mobile number field becomes the target of country prefix changes; if several
        // existed, the last one created would be the listener.
        setCountrySelectionListener(fieldViewModel);
        addDisposable(fieldViewModel);
        return fieldViewModel;
    }

    @NonNull
    private EmailInputViewModelImpl createEmailField(SingleInputFieldData field) {
        final EmailInputViewModelImpl fieldViewModel = new EmailInputViewModelImpl(((TextInputFieldData) field), this);
        fieldViewModel.setIgnoreFirstValueEmit(true);
        fieldViewModel.observeValidation(this::onSingleInputValidationPerformed);
        addDisposable(fieldViewModel);
        return fieldViewModel;
    }

    @NonNull
    private RadiobuttonViewModel createRadioButtonField(RadioButtonsHandler radioButtonsHandler, SingleInputFieldData field) {
        // Gender options report changes rather than validation results, so they never enter
        // invalidItems.
        final RadiobuttonViewModel fieldViewModel = new RadiobuttonViewModelImpl(((RadiobuttonUiModel) field));
        radioButtonsHandler.addRadioButton(fieldViewModel);
        fieldViewModel.observeChange(this::onSingleInputChange);
        return fieldViewModel;
    }

    @NonNull
    private SingleInputViewModel createBirthDateField(SingleInputFieldData field) {
        final BirthdayInputFieldData item = ((BirthdayInputFieldData) field);
        // The date picker gets today's date and the field's current birth date, with the field's
        // listener to receive the picked date.
        final BirthdayInputViewModelImpl fieldViewModel = new BirthdayInputViewModelImpl(item, listener -> {
            Date currentDate = new Date();
            editProfileDelegate.showDatePickerDialog(editProfileUIModel.getDatePickerUiModel(),
                    currentDate, item.getBirthDate(), listener);
        });
        fieldViewModel.observeValidation(this::onSingleInputValidationPerformed);
        fieldViewModel.setIgnoreFirstValueEmit(true);
        return fieldViewModel;
    }

    private void showContent() {
        // Sets the alert bar for the current connectivity, ends the progress started in fetchData,
        // then hands the items to the adapter.
        handleOfflineState(editProfileUIModel.getOfflineMessage());
        hideProgress();
        adapter.setItems(fieldViewModels);
    }

    private SparseArrayCompat<SingleInputFieldData> filterValidItems(
            SparseArrayCompat<ValidatedInputField> validItems) {
        SparseArrayCompat<SingleInputFieldData> updatedItems = new SparseArrayCompat<>();
        // Iterates by index and reads by key; keys are field types, so each field contributes at
        // most one value.
        for (int i = 0; i < validItems.size(); i++) {
            int key = validItems.keyAt(i);

            ValidatedInputField inputField = validItems.get(key);

            if (inputField.wasChanged()) {
                updatedItems.put(key, inputField.getMutableData());
            }
        }
        return updatedItems;
    }

    private void onCountrySelected(final DropDownFieldData dropDownFieldData) {
        if (this.countrySelectionListener != null) {
            // Passes only the selected country's prefix to the listener; nothing happens when no
            // listener is set.
            this.countrySelectionListener.onCodeSelected(dropDownFieldData.getSelectedCountry().getPrefix());
        }
    }

    private void validateIdleFields() {
        ListUtils.forEach(fieldViewModels, item -> {
            // Only text-input items are validated here, and only those not yet validated, so
            // fields the user already edited keep their last result.
            if (item instanceof TextInputViewModel) {
                final TextInputViewModelImpl viewModelImpl = (TextInputViewModelImpl) item;
                if (!viewModelImpl.wasValidated()) {
                    viewModelImpl.validate();
                }
            }
        });
    }

    private boolean areAllFieldsValid() {
        // Saving depends solely on invalidItems being empty; fields that never reported a result
        // do not block it.
        return invalidItems.size() == 0;
    }

    private void handleOfflineState(@NonNull AlertBarData offlineMessage) {
        if (editProfileDelegate.isOnline()) {
            hideAlertMessage();
        } else {
            showAlertMessage(offlineMessage);
        }
    }

    private void showAlertMessage(@NonNull final AlertBarData alertBarData) {
        // Always shown with the Error style and not cancelable, so it stays until hideAlertMessage
        // runs.
        final AlertBarMessage message = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                .setTitle(alertBarData.getTitle())
                .setSubTitle(alertBarData.getSubTitle())
                .setExpandableMessage(alertBarData.getExpandableMessage())
                .setCancelable(false)
                .build();

        editProfileDelegate.showAlertBar(message);
    }

    private void hideAlertMessage() {
        editProfileDelegate.hideAlertBar();
    }

    private AlertBarData buildRetryMessage(EditProfileLocalizations localizations) {
        // The retry text replaces RETRY_PLACEHOLDER inside the error text, and its click starts a
        // new fetch.
        SpannableString retryMessage = SpannableUtil
                .prepareClickableSpan(localizations.getErrorPlaceHolder(),
                        localizations.getRetryText(), RETRY_PLACEHOLDER,
                        actionCode -> fetchData());

        return new AlertBarData(retryMessage, null, null);
    }

    private void enableSaveButton(boolean enabled) {
        // Rebuilds from the delegate's current config, so the title and label set earlier are kept
        // and only the enabled state changes.
        ToolbarConfig toolbarConfig = editProfileDelegate.getToolbarConfig()
                .toBuilder()
                .isRightActionButtonEnabled(enabled)
                .build();

        editProfileDelegate.updateToolBar(toolbarConfig);
    }
}

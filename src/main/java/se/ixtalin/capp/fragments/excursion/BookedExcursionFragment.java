/*
 * Shows the details of one booked excursion, either as a booking confirmation or as a plain detail
 * view. newInstance stores the booking keys in the fragment arguments, and onAttach reads them
 * back and builds the view model only when the reservation code, resort code, excursion type and
 * period are present; otherwise it finishes the host activity. onCreateView collects the view
 * references, keeps the root hidden and asks the view model to load. The view model answers
 * through onBookedExcursionDetailLoaded, which fills the sections and then reveals the root, or
 * through onFatalError, which closes the activity. The confirmation flag decides the title,
 * header, bottom bar, due-payment message and analytics screen id.
 */
package se.ixtalin.capp.fragments.excursion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.ScreenIdMapper;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionDetailUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.BookedExcursionDetailUiMapper;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.excursions.BookedExcursionDetailViewModel;
import se.ixtalin.capp.viewmodels.excursions.BookedExcursionDetailViewModelImpl;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.excursion.BookedItemMessageItemView;
import se.ixtalin.capp.widget.excursion.BookedItemPassengerItemView;

/**
 * Registers itself as the view model's delegate, so load results and fatal errors arrive through
 * the callback methods below rather than as return values.
 */
public class BookedExcursionFragment extends BaseFragment implements BookedExcursionDetailViewModel.BookedExcursionDetailDelegate {
    /**
     * Bundle keys shared by newInstance and onAttach; a key changed in only one place makes the
     * value read back as null or false, which for the required keys closes the activity.
     */
    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_RESORT_CODE = "resortCode";
    private static final String ARGS_CHECKIN_DATE = "checkinDate";
    private static final String ARGS_EXCURSION_TYPE = "excurs";
    private static final String ARGS_PERIOD = "period";
    private static final String ARGS_IS_CONFIRMATION = "confirmation";
    private static final String ARGS_IS_OPENED_FROM_CARD = "opened_from_card";

    public static final String TAG = "BookedExcursionFragment";

    private ViewGroup bookedExcursionRoot;
    private ViewGroup headerConfirmationView;
    private ViewGroup sectionPassengersCountView;
    private ViewGroup sectionPassengersView;
    private ViewGroup bookingPassengersContainer;
    private ViewGroup bookingMessagesContainer;
    private ViewGroup bottomBarView;
    private TcTextView confirmationTitle;
    private TcTextView confirmationSubTitle;
    private TcTextView bookingDateTitle;
    private TcTextView bookingPassengersTitle;
    private TcTextView bookingTitle;
    private TcTextView bookingDate;
    private TcTextView bookingPassengers;
    private ImageView dateIcon;
    private ImageView passengersIcon;
    private TcRoundedButton bookMoreButton;

    private BookedExcursionDetailViewModel viewModel;

    /**
     * The period goes in as a Serializable because Bundle has no Date accessor, and onAttach casts
     * it back to Date.
     */
    public static BookedExcursionFragment newInstance(String reservationCode,
                                                      String resortCode,
                                                      String checkinDate,
                                                      String excursionType,
                                                      Date period,
                                                      boolean isConfirmation,
                                                      boolean isOpenedFromCard) {
        final BookedExcursionFragment fragment = new BookedExcursionFragment();
        final Bundle args = new Bundle();
        args.putString(ARGS_RESERVATION_CODE, reservationCode);
        args.putString(ARGS_RESORT_CODE, resortCode);
        args.putString(ARGS_CHECKIN_DATE, checkinDate);
        args.putString(ARGS_EXCURSION_TYPE, excursionType);
        args.putSerializable(ARGS_PERIOD, period);
        args.putBoolean(ARGS_IS_CONFIRMATION, isConfirmation);
        args.putBoolean(ARGS_IS_OPENED_FROM_CARD, isOpenedFromCard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view model is built here, before onCreateView, so it already exists when onCreateView
     * calls loadData.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String reservationCode = null;
        String resortCode = null;
        String checkinDate = null;
        String excursionType = null;
        Date period = null;
        boolean isConfirmation = false;
        boolean isOpenedFromCard = false;

        // With no arguments every value keeps its default of null or false, so the check below
        // fails and the activity is finished.
        final Bundle args = getArguments();
        if (args != null) {
            reservationCode = args.getString(ARGS_RESERVATION_CODE);
            isOpenedFromCard = args.getBoolean(ARGS_IS_OPENED_FROM_CARD);
            resortCode = args.getString(ARGS_RESORT_CODE);
            checkinDate = args.getString(ARGS_CHECKIN_DATE);
            excursionType = args.getString(ARGS_EXCURSION_TYPE);
            period = (Date) args.getSerializable(ARGS_PERIOD);
            isConfirmation = args.getBoolean(ARGS_IS_CONFIRMATION);
        }

        // The check-in date is not part of this check and can reach the view model as null or
        // empty.
        if (!TextUtils.isEmpty(reservationCode) &&
                !TextUtils.isEmpty(resortCode) &&
                !TextUtils.isEmpty(excursionType) &&
                period != null) {
            // Passing this as the last argument makes the fragment the delegate that receives the
            // loaded model or the fatal error.
            viewModel = new BookedExcursionDetailViewModelImpl(reservationCode,
                    resortCode,
                    checkinDate,
                    excursionType,
                    period,
                    isConfirmation,
                    isOpenedFromCard,
                    getInteractorFactory(),
                    new LocalizationProviderImpl(getResources()),
                    new BookedExcursionDetailUiMapper(),
                    this);
        } else {
            // The view model stays null on this path, which is why onCreateView, onResume and
            // onDestroy check it before use.
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.tc_fragment_booked_excursion_detail, container, false);

        bookedExcursionRoot = fragmentView.findViewById(R.id.booked_excursion_root);
        // Hidden until bind has filled every section, so a half-filled layout is never shown while
        // data loads.
        bookedExcursionRoot.setVisibility(View.GONE);
        headerConfirmationView = fragmentView.findViewById(R.id.header_confirmation);
        sectionPassengersCountView = fragmentView.findViewById(R.id.section_passengers_count);
        sectionPassengersView = fragmentView.findViewById(R.id.section_passengers);
        bookingPassengersContainer = fragmentView.findViewById(R.id.container_passengers);
        bookingMessagesContainer = fragmentView.findViewById(R.id.container_messages);
        bottomBarView = fragmentView.findViewById(R.id.bottom_bar);
        confirmationTitle = fragmentView.findViewById(R.id.confirmation_title);
        confirmationSubTitle = fragmentView.findViewById(R.id.confirmation_subtitle);
        bookingDateTitle = fragmentView.findViewById(R.id.tc_booked_date_title);
        bookingPassengersTitle = fragmentView.findViewById(R.id.tc_booked_passengers_title);
        bookingTitle = fragmentView.findViewById(R.id.tc_booked_title);
        bookingDate = fragmentView.findViewById(R.id.tc_booked_date);
        bookingPassengers = fragmentView.findViewById(R.id.tc_booked_passengers);
        dateIcon = fragmentView.findViewById(R.id.icon_date);
        passengersIcon = fragmentView.findViewById(R.id.icon_passengers);
        bookMoreButton = fragmentView.findViewById(R.id.book_more);

        // The view model is missing when the arguments were invalid and the activity is finishing
        if (viewModel != null) {
            // Because this runs in onCreateView, the data is loaded again each time the view is
            // recreated; the removeAllViews calls in the insert methods keep the lists from
            // doubling on a rebind.
            viewModel.loadData();
        }

        return fragmentView;
    }

    /**
     * A load the view model cannot recover from closes the whole screen instead of leaving it
     * hidden.
     */
    @Override
    public void onFatalError() {
        finishActivity();
    }

    /**
     * Shared by invalid arguments, fatal errors and the book-more button; the null check covers a
     * detached fragment and the isFinishing check avoids a second finish call.
     */
    private void finishActivity() {
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging happens only when the view model asks for it, and is skipped when the arguments
        // were invalid and no view model exists.
        if (viewModel != null && viewModel.isAnalyticsShouldLogOpenScreen()) {
            logAnalyticsScreenData();
        }
    }

    @NonNull
    @Override
    public String getAnalyticsScreenId() {
        // The card check comes first, so a fragment that is both opened from a card and used for
        // confirmation gets the card suffix; for a confirmation the name looked up is the simple
        // class name with the suffix appended directly, giving "BookedExcursionFragmentconfirmed".
        if (viewModel.isOpenedFromCard()) {
            return ScreenIdMapper.getIdFromClassName(
                    requireContext(),
                    getClass().getSimpleName() + "opened_from_card");
        } else if (viewModel.isUsedForConfirmation()) {
            return ScreenIdMapper.getIdFromClassName(
                    requireContext(),
                    getClass().getSimpleName() + "confirmed");
        }
        return ScreenIdMapper.getIdFromClassName(
                requireContext(),
                getClass().getSimpleName());
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Combines the excursion title and type code with the booking found for the reservation
        // code.
        return getAnalytics().getExcursionBaseData(viewModel.getExcursionTitle(), viewModel.getExcursionTypeCode(),
                getBooking(viewModel.getReservationCode()));
    }

    @Override
    public void logAnalyticsScreenData() {
        // getAnalyticsScreenId calls requireContext, which throws when the fragment is not
        // attached, so logging is skipped in that state.
        if (isAdded()) {
            getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
        }
    }

    @Override
    public void onBookedExcursionDetailLoaded(BookedExcursionDetailUiModel bookedExcursionDetailUiModel) {
        // The load can finish after the fragment is detached; bind needs the activity, context and
        // views, so a late result is dropped.
        if (!isAdded()) {
            return;
        }
        bind(bookedExcursionDetailUiModel);
    }

    private void bind(BookedExcursionDetailUiModel bookedExcursionDetailUiModel) {
        // In confirmation mode the screen title is the success title, otherwise the details title.
        setTitle(viewModel.isUsedForConfirmation() ?
                bookedExcursionDetailUiModel.getScreenTitleSuccess() :
                bookedExcursionDetailUiModel.getScreenTitleDetails());

        bookingDateTitle.setText(bookedExcursionDetailUiModel.getBookingDateTitle());
        bookingPassengersTitle.setText(bookedExcursionDetailUiModel.getBookingPassengersTitle());
        // Each icon is built from a drawable resource tinted with a color resource, both taken
        // from the UI model.
        dateIcon.setImageDrawable(ColorUtil.getColoredDrawable(getContext(),
                bookedExcursionDetailUiModel.getDateIconResUiModel().getDrawableRes(),
                bookedExcursionDetailUiModel.getDateIconResUiModel().getColorRes()));
        passengersIcon.setImageDrawable(ColorUtil.getColoredDrawable(getContext(),
                bookedExcursionDetailUiModel.getPassengersIconResUiModel().getDrawableRes(),
                bookedExcursionDetailUiModel.getPassengersIconResUiModel().getColorRes()));
        confirmationTitle.setText(bookedExcursionDetailUiModel.getConfirmationTitle());
        confirmationSubTitle.setText(bookedExcursionDetailUiModel.getConfirmationSubTitle());

        // The confirmation header and the bottom bar with the book-more button appear only in
        // confirmation mode.
        headerConfirmationView.setVisibility(viewModel.isUsedForConfirmation() ? View.VISIBLE : View.GONE);
        bottomBarView.setVisibility(viewModel.isUsedForConfirmation() ? View.VISIBLE : View.GONE);

        bookMoreButton.setText(bookedExcursionDetailUiModel.getBookMoreText());
        // Book more closes the host activity rather than opening another screen.
        bookMoreButton.setOnClickListener(v -> finishActivity());

        BookedExcursionUiModel bookedExcursionUiModel = bookedExcursionDetailUiModel.getBookedExcursionUiModel();
        bookingTitle.setText(bookedExcursionUiModel.getTitle());
        // The start time is formatted with the pattern carried by the UI model, not a fixed one.
        bookingDate.setText(DateUtil.fromDate(bookedExcursionUiModel.getStartDateTime(), bookedExcursionUiModel.getDateFormat()));

        // Passengers go in before messages, and the root is revealed only after both.
        insertPassengers(bookedExcursionDetailUiModel.getBookedPassengersNames(), bookedExcursionDetailUiModel.getPluralBookingPassengers());
        insertMessages(bookedExcursionDetailUiModel);

        bookedExcursionRoot.setVisibility(View.VISIBLE);
    }

    private void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /**
     * Shows the count label and one row per name; for three names and a plural label of
     * "passengers" the count reads "3 passengers". An empty list hides both passenger sections.
     */
    private void insertPassengers(List<String> bookedPassengersNames, String pluralBookingPassengers) {
        // Cleared first so binding a second time replaces the rows instead of appending to them.
        bookingPassengersContainer.removeAllViews();

        if (bookedPassengersNames.size() > 0) {
            sectionPassengersView.setVisibility(View.VISIBLE);
            sectionPassengersCountView.setVisibility(View.VISIBLE);
            final String passengersCountText = String.format("%s %s", bookedPassengersNames.size(), pluralBookingPassengers);
            bookingPassengers.setText(passengersCountText);

            for (String passengerName : bookedPassengersNames) {
                insertPassengerItem(bookingPassengersContainer, passengerName);
            }
        } else {
            sectionPassengersView.setVisibility(View.GONE);
            sectionPassengersCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds messages in a fixed order: confirmation text, arrival text, then the due-payment text,
     * which appears only in confirmation mode and only when the model supplies it.
     */
    private void insertMessages(BookedExcursionDetailUiModel bookedExcursionDetailUiModel) {
        // Cleared first for the same reason as the passenger container, so a rebind does not
        // repeat messages.
        bookingMessagesContainer.removeAllViews();

        insertMessageItem(bookingMessagesContainer, bookedExcursionDetailUiModel.getConfirmationText(), BookedItemMessageItemView.LINKIFY_NONE);
        // Only the arrival text has phone numbers turned into tappable links; the other messages
        // are left as plain text.
        insertMessageItem(bookingMessagesContainer, bookedExcursionDetailUiModel.getArrivalText(), Linkify.PHONE_NUMBERS);

        final String duePaymentText = bookedExcursionDetailUiModel.getDuePaymentTextFormatted();
        if (viewModel.isUsedForConfirmation() && duePaymentText != null) {
            insertMessageItem(bookingMessagesContainer, duePaymentText, BookedItemMessageItemView.LINKIFY_NONE);
        }
    }

    /**
     * Each row spans the container's width and takes the height of its content, stacking in the
     * order added.
     */
    private void insertPassengerItem(ViewGroup parent, String personName) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final BookedItemPassengerItemView bookedItemPassengerItemView = new BookedItemPassengerItemView(parent.getContext());
        bookedItemPassengerItemView.setLayoutParams(layoutParams);
        bookedItemPassengerItemView.setName(personName);
        parent.addView(bookedItemPassengerItemView);
    }

    /**
     * The mask is passed through to the message view, which decides which parts of the text become
     * links.
     */
    private void insertMessageItem(ViewGroup parent, String text, int linkifyMask) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final BookedItemMessageItemView bookedItemMessageItemView = new BookedItemMessageItemView(parent.getContext());
        bookedItemMessageItemView.setLayoutParams(layoutParams);
        bookedItemMessageItemView.setText(text, linkifyMask);
        parent.addView(bookedItemMessageItemView);
    }

    /**
     * Releases the view model when the fragment is destroyed; it is null when the arguments were
     * invalid.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    /**
     * Shows a close icon instead of the usual up arrow.
     */
    @Override
    public int getUpIndicator() {
        return R.drawable.ic_close;
    }
}

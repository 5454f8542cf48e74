/*
 * Shows a trip's checklist in a RecyclerView and lets the user check, add, rename and delete items
 * and open the booking's bookable extras. Once persisted data has loaded, the booking is looked up
 * by the reservation code from the arguments and the view model is created the first time only;
 * each later change goes into the view model and is redrawn by handing it to the adapter in
 * applyViewModel. Adding and renaming are done in ChecklistEditFragment, started for a result, and
 * checks, deletions and returned edits are saved through the checklist persister. The "addedExtra"
 * and "updateBooking" custom scheme actions are registered when the view is created and
 * unregistered when it is destroyed.
 */
package se.ixtalin.capp.fragments.checklist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Map;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.FlightSeatingActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.adapters.checklist.ChecklistAdapter;
import se.ixtalin.capp.adapters.checklist.ChecklistItem;
import se.ixtalin.capp.behavior.FabScrollBehavior;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.checklist.ChecklistViewModel;
import se.ixtalin.capp.web.scheme.AddedExtraActionHandler;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;
import se.ixtalin.capp.web.scheme.UpdateBookingActionHandler;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

public class ChecklistFragment extends BaseFragment implements BookableExtraItemView.BookableExtraItemListener, ChecklistAdapter.ChecklistActionListener {

    public static final int REQUEST_CODE_OPEN = 341;
    /**
     * Set as the activity result on back when the checklist has changed, so the caller can tell
     * the list was edited.
     */
    public static final int RESULT_UPDATE_CHECKLIST = 654;
    private static final String ARG_CHECKLIST_BOOKING_NUMBER = "arg_booking_number";
    /**
     * Group and item ids for the row popup menu; the item ids double as the order, so edit is
     * listed above delete.
     */
    private static final int POP_UP_GROUP_ID = 1;
    private static final int POP_UP_EDIT_ID = 1;
    private static final int POP_UP_DELETE_ID = 2;
    private ChecklistViewModel mChecklistViewModel;
    private ChecklistAdapter mAdapter;
    private String mReservationCode;

    /**
     * Creates a bundle holding the booking number.
     */
    public static Bundle getBundle(final String bookingNumber) {
        final Bundle bundle = BaseFragment.getBundle();
        bundle.putString(ARG_CHECKLIST_BOOKING_NUMBER, bookingNumber);

        return bundle;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments the reservation code stays null.
        if (bundle != null) {
            mReservationCode = bundle.getString(ARG_CHECKLIST_BOOKING_NUMBER);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.tc_fragment_checklist, container, false);

        final RecyclerView recyclerView = contentView.findViewById(R.id.checklist);

        final FloatingActionButton addItem = contentView.findViewById(R.id.checklist_add_item);
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) addItem.getLayoutParams();
        // The cast requires the button's parent to be a CoordinatorLayout; the behavior reacts to
        // list scrolling.
        params.setBehavior(new FabScrollBehavior(addItem.getContext(), null));

        addItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Opens the editor in add mode; the new name arrives in onActivityResult under
                // CHECKLIST_EDIT_REQUEST_CODE.
                final Intent intent = ThemedFragmentActivity.newLightThemeIntent(getContext(), ChecklistEditFragment.class, ChecklistEditFragment.getBundleAddMode(mReservationCode));
                startActivityForResult(intent, ChecklistEditFragment.CHECKLIST_EDIT_REQUEST_CODE);
            }
        });

        // This fragment fills both listener roles, taking extra clicks and checklist row actions
        // from the adapter.
        mAdapter = new ChecklistAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        return contentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TcApplication.getApp().loadAllPersistedData(null, new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                final BookingModel booking = getBooking(mReservationCode);
                // With no booking for the reservation code, no view model is built and the list
                // stays empty.
                if (booking == null) {
                    return;
                }

                // The view model field outlives the view, so after the view is recreated it is
                // only reapplied; this keeps changes made so far and logs the open screen once per
                // fragment instance.
                if (mChecklistViewModel == null) {

                    mChecklistViewModel = new ChecklistViewModel(getLocalizationManager(), getChecklistManager(), getFeaturesManager(), mReservationCode);
                    // Extras are taken from the booking once here; later they are refreshed only
                    // by the "updateBooking" action.
                    mChecklistViewModel.updateBookableExtras(booking.getBookableExtras());
                    applyViewModel();

                    logOpenScreen(mChecklistViewModel.getAnalyticsScreenId());
                } else {
                    applyViewModel();
                }
            }
        });

        // Registered on every onViewCreated and removed in onDestroyView, so each view registers
        // its own handlers.
        registerCustomSchemes();
    }

    private void registerCustomSchemes() {
        final CustomSchemeManager schemeManager = TcApplication.getApp().getCustomSchemeManager();

        schemeManager.registerCustomSchemeAction("addedExtra", new AddedExtraActionHandler(mReservationCode, getLocalizationManager(), getAnalytics()) {
            @Override
            public void onActionCompleted(final String message, final String buttonText, final boolean isPayment) {
                applyViewModel();
                // A payment completion asks the caller to scroll to the payment card, anything
                // else to the booking card.
                final BookingCardType cardType = isPayment ? BookingCardType.payment : BookingCardType.yourBooking;
                showSnackbarAndFinish(message, buttonText, cardType);
            }
        });

        schemeManager.registerCustomSchemeAction("updateBooking", new UpdateBookingActionHandler(TcApplication.getApp().getLoadBookingHelperInstance()) {

            @Override
            public void onActionStarted() {
            }

            @Override
            public void onActionCompleted(final TcApiError error) {
                // The error is not checked, so extras are reread from whatever booking is stored
                // and the list is redrawn even after a failed update.
                updateBookableExtras();
                applyViewModel();
            }
        });
    }

    /**
     * The result intent is filled now but the activity only closes when showSnackbar runs the
     * closeDetailPage runnable.
     */
    private void showSnackbarAndFinish(final String message, final String buttonText, final BookingCardType cardType) {
        final Intent resultIntent = new Intent();
        if (cardType != null) {
            resultIntent.putExtra("ARGS_SCROLL_TO_CARD_TYPE", cardType);
        }

        final Runnable closeDetailPage = new Runnable() {
            @Override
            public void run() {
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        };

        showSnackbar(message, buttonText, closeDetailPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the handlers registered in onViewCreated, so scheme actions no longer reach this
        // fragment once its view is gone.
        unregisterCustomSchemes();
    }

    private void unregisterCustomSchemes() {
        final CustomSchemeManager schemeManager = TcApplication.getApp().getCustomSchemeManager();
        schemeManager.unregisterCustomSchemeAction("addedExtra");
        schemeManager.unregisterCustomSchemeAction("updateBooking");
    }

    @Override
    public String getTitle() {
        return mChecklistViewModel != null ? mChecklistViewModel.getChecklistTitle() : null;
    }

    @Override
    public boolean onBackPressed() {
        // Only a view model reporting changes sets RESULT_UPDATE_CHECKLIST; otherwise any result
        // set earlier is left as is.
        if (mChecklistViewModel != null && mChecklistViewModel.hasChanged()) {
            getActivity().setResult(RESULT_UPDATE_CHECKLIST);
        }

        return super.onBackPressed();
    }

    @Override
    public void onExtraClick(final String url, final String extraId) {
        // The intent carries the analytics screen id for this extra and the booking number; it is
        // opened only if url is non-null.
        final Intent intent = new WebViewActivity.IntentBuilder(url)
                .analyticsScreenId(mChecklistViewModel.getClickedExtraAnalyticsScreenId(extraId))
                .bookingNumber(mChecklistViewModel.getBookingNumber())
                .build(getActivity());
        if (url != null) {
            openExtra(intent);
        }
    }

    @Override
    public void onFlightSeatingClicked(String extraId) {
        // Seat selection goes to its own activity but through the same online and login checks as
        // other extras.
        final Intent seatingIntent = FlightSeatingActivity.newIntent(getContext(),
                mChecklistViewModel.getBookingNumber(),
                extraId);
        openExtra(seatingIntent);
    }

    private void openExtra(Intent actionIntent) {
        // Offline shows a message; a user who is not signed in goes to login with the target
        // intent passed along under "bookableExtras", otherwise the target opens directly.
        if (isOnline()) {
            if (!TcApplication.getApp().isUserAuthenticated()) {
                startActivityForResult(LoginActivity.getIntent(getActivity(), actionIntent, "bookableExtras"), REQUEST_LOGIN_TO_WEBVIEW);
            } else {
                startActivityForResult(actionIntent, REQUEST_CODE_WEB_VIEW);
            }
        } else {
            showOfflineMessage();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All four must hold, so cancelled edits, other request codes and results arriving before
        // the view model exists are ignored.
        if (requestCode == ChecklistEditFragment.CHECKLIST_EDIT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && mChecklistViewModel != null) {
            // The mode must be present: true renames, an explicit false adds, and an intent
            // without it changes nothing.
            if (data.hasExtra(ChecklistEditFragment.ARG_EDIT_MODE) && data.getBooleanExtra(ChecklistEditFragment.ARG_EDIT_MODE, false)) {
                // A missing id defaults to -1, which updateChecklistItem rejects because it
                // requires id >= 0.
                updateChecklistItem(data.getStringExtra(ChecklistEditFragment.ARG_CHECKLIST_NAME), data.getLongExtra(ChecklistEditFragment.ARG_CHECKLIST_ID, -1));
            } else if (data.hasExtra(ChecklistEditFragment.ARG_EDIT_MODE)) {
                addChecklistItem(data.getStringExtra(ChecklistEditFragment.ARG_CHECKLIST_NAME));
            }

            // The checklist is saved after every accepted result, even when an empty name caused
            // no change.
            TcApplication.getApp().getChecklistPersister().savePersistedObject(null);
            applyViewModel();
        }
    }

    private void updateChecklistItem(final String checklistItemName, final long id) {
        // Empty or null names and negative ids are dropped without change or analytics event.
        if (!TextUtils.isEmpty(checklistItemName) && id >= 0) {
            mChecklistViewModel.updateChecklistItem(checklistItemName, id);
            getAnalytics().logChecklistEditItem(getBooking(mReservationCode));
        }
    }

    private void addChecklistItem(final String checklistItemName) {
        if (!TextUtils.isEmpty(checklistItemName)) {
            mChecklistViewModel.addChecklistItem(checklistItemName);
            getAnalytics().logChecklistAddItem(getBooking(mReservationCode));
        }
    }

    private void applyViewModel() {
        if (mChecklistViewModel == null) {
            return;
        }

        if (mAdapter != null) {
            mAdapter.updateAdapter(mChecklistViewModel);
        }
    }

    private void updateBookableExtras() {
        if (mChecklistViewModel == null) {
            return;
        }
        final BookingModel booking = getBooking(mReservationCode);
        if (booking != null) {
            mChecklistViewModel.updateBookableExtras(booking.getBookableExtras());
        }
    }

    private void showCompletedDialog() {
        // A full-screen dialog built from the no-action-bar theme, with its own enter and exit
        // animation.
        Dialog dialog = new Dialog(getContext(), R.style.AppTheme_NoActionBar);
        Window window = dialog.getWindow();
        // Returning here happens before setCompletedShown, so a later check that completes the
        // list tries to show it again.
        if (window == null || mChecklistViewModel == null) {
            return;
        }

        window.getAttributes().windowAnimations = R.style.tc_dialog_animation;

        dialog.setContentView(R.layout.tc_dialog_checklist_completed);

        TextView title = dialog.findViewById(R.id.title);
        TextView subtitle = dialog.findViewById(R.id.subtitle);
        TcRoundedButton button = dialog.findViewById(R.id.show_button);
        ImageView cancel = dialog.findViewById(R.id.close_button);

        title.setText(mChecklistViewModel.getCompletedTitle());
        subtitle.setText(mChecklistViewModel.getCompletedSubtitle());
        button.setText(mChecklistViewModel.getCompletedShowButton());

        // Both the show button and the close icon only dismiss the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        };

        button.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);

        dialog.show();

        logOpenScreen(mChecklistViewModel.getAnalyticsScreenIdCompleted());
        // Marks the dialog as shown so onItemChecked does not show it again.
        mChecklistViewModel.setCompletedShown();
    }

    //checkbox is clicked
    @Override
    public void onItemChecked(final ChecklistItem item) {
        // The item already holds its new checked state; it is copied into the view model by id,
        // saved, logged and redrawn before the completion check.
        mChecklistViewModel.updateChecklistItemCheckedProperty(item.isChecked(), item.getId());
        TcApplication.getApp().getChecklistPersister().savePersistedObject(null);
        getAnalytics().logChecklistCheckItemProperty(getBooking(mReservationCode), item.isChecked());
        applyViewModel();

        // The completion dialog and event fire only the first time every item is checked, since
        // showCompletedDialog marks it shown.
        if (!mChecklistViewModel.hasCompletedShown() && mChecklistViewModel.isAllItemsChecked()) {
            getAnalytics().logChecklistCompleted(getBooking(mReservationCode));
            showCompletedDialog();
        }
    }

    //Popup menu
    @Override
    public void onMoreClick(final long id, final String title, final View view) {
        if (mChecklistViewModel == null) {
            return;
        }

        // The menu is anchored to the row's view that was clicked.
        final PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenu().add(POP_UP_GROUP_ID, POP_UP_EDIT_ID, POP_UP_EDIT_ID, mChecklistViewModel.getItemEditTitle());
        popupMenu.getMenu().add(POP_UP_GROUP_ID, POP_UP_DELETE_ID, POP_UP_DELETE_ID, mChecklistViewModel.getItemDeleteTitle());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                final int itemId = menuItem.getItemId();

                if (itemId == POP_UP_EDIT_ID) {
                    // The row's title and id prefill the editor; the new name comes back through
                    // onActivityResult.
                    final Intent intent = ThemedFragmentActivity.newLightThemeIntent(getContext(), ChecklistEditFragment.class, ChecklistEditFragment.getBundleEditMode(title, id, mReservationCode));
                    startActivityForResult(intent, ChecklistEditFragment.CHECKLIST_EDIT_REQUEST_CODE);
                    return true;
                } else if (itemId == POP_UP_DELETE_ID) {
                    // Deletion happens at once with no confirmation, then the checklist is saved
                    // and the adapter refreshed directly.
                    mChecklistViewModel.removeChecklistItem(id);
                    TcApplication.getApp().getChecklistPersister().savePersistedObject(null);
                    mAdapter.updateAdapter(mChecklistViewModel);
                    getAnalytics().logChecklistRemoveItem(getBooking(mReservationCode));
                    return true;
                }

                // Returning false for unknown ids leaves the click unhandled.
                return false;
            }
        });

        popupMenu.show();
    }

    private void logOpenScreen(final String screenId) {
        if (mChecklistViewModel != null) {
            // Nothing is logged before the view model exists.
            getAnalytics().logScreenView(screenId, getAnalyticsScreenData());
        }
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Trip data for analytics comes from the booking matched by the reservation code.
        return getAnalytics().getTripBaseData(getBooking(mReservationCode));
    }

}

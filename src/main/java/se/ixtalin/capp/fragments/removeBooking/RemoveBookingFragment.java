/*
 * Shows one booking's destination, hotel and number with a remove button, and when pressed removes
 * that booking locally, then closes the host activity. The booking data arrives as a serialized
 * view model in the fragment arguments, and the fragment registers itself as that view model's
 * delegate so button state can be driven through setButtonEnabled. A local broadcast receiver,
 * live from onViewCreated to onDestroyView, re-enables the button when the start-up data load
 * reports completion. Removal cancels any booking download, drops the booking, blacklists it and
 * deletes its checklist, persists bookings and checklists, dismisses its pending notifications and
 * broadcasts the removal.
 */
package se.ixtalin.capp.fragments.removeBooking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.models.notificationstate.NotificationStates;
import se.ixtalin.capp.sync.StartAppDataLoadService;
import se.ixtalin.capp.viewmodels.booking.removebookingcard.RemoveBookingViewModel;

public class RemoveBookingFragment extends BaseFragment
        implements RemoveBookingViewModel.RemoveBookingDelegate {

    private static final String ARG_REMOVE_BOOKING_VIEWMODEL = "remove_booking_view_model";

    private RemoveBookingViewModel mViewModel;
    @Nullable
    private Button removeButton;
    /**
     * Turns the button back on when the start-up data load completes; it ignores every other
     * action it may receive.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_start_app_data_load_competed".equals(intent.getAction())) {
                setButtonEnabled(true);
            }
        }
    };

    /**
     * The view model is stored under the same key that onViewCreated reads back, on top of
     * whatever the base bundle already holds.
     */
    public static Bundle getBundle(RemoveBookingViewModel removeBookingViewModel) {
        Bundle args = BaseFragment.getBundle();
        args.putSerializable(ARG_REMOVE_BOOKING_VIEWMODEL, removeBookingViewModel);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tc_fragment_remove_booking, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.booking_number_title))
                .setText(getLocalizedString(R.string.tc_localized_remove_card_view_booking_number));
        ((TextView) view.findViewById(R.id.warning_text))
                .setText(getLocalizedString(R.string.tc_localized_remove_card_view_details));

        Button removeButton = view.findViewById(R.id.remove_button);
        removeButton.setText(
                getLocalizedString(R.string.tc_localized_remove_card_view_remove_button_title));
        // The button is disabled before the removal runs, so it cannot be pressed again while the
        // removal and the activity finish are under way.
        removeButton.setOnClickListener((v) -> {
            setButtonEnabled(false);
            removeBooking();
        });
        // Kept in a field so setButtonEnabled, called by the receiver or the view model, can reach
        // the button after this method returns.
        this.removeButton = removeButton;

        // The arguments are assumed to exist; if no view model was stored, the detail texts stay
        // as laid out and a press only finishes the activity.
        mViewModel = (RemoveBookingViewModel) getArguments()
                .getSerializable(ARG_REMOVE_BOOKING_VIEWMODEL);

        if (mViewModel != null) {
            mViewModel.setDelegate(this);

            ((TextView) view.findViewById(R.id.destination)).setText(mViewModel.getDestination());
            ((TextView) view.findViewById(R.id.hotel)).setText(mViewModel.getHotel());
            ((TextView) view.findViewById(R.id.booking_number)).setText(mViewModel.getBookingNumber());
            // Lets the view model choose the initial button state from whether the start-up data
            // load service is still running.
            mViewModel.refreshButtonState(StartAppDataLoadService.isRunning());
        }

        // A null context skips registration, and then the button is never re-enabled by broadcast.
        registerDataLoadState(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterDataLoadState(getContext());
        if (mViewModel != null) {
            mViewModel.onCleared();
        }
        // With the field cleared, setButtonEnabled does nothing for broadcasts that arrive after
        // the view is gone.
        removeButton = null;
    }

    private void removeBooking() {

        if (mViewModel != null) {

            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(
                    getContext());

            // The intent is built with one action and then setAction replaces it, so receivers
            // only see the cancel action, with the booking number as extra data.
            Intent downloadBookingCancel = new Intent("action_booking_download");
            downloadBookingCancel.setAction("action_booking_download_cancel");
            downloadBookingCancel.putExtra("extra_data", mViewModel.getBookingNumber());
            localBroadcastManager.sendBroadcast(downloadBookingCancel);

            getBookingManager().removeBookingModel(mViewModel.getBookingNumber());
            getBookingManager().addToBookingBlacklist(mViewModel.getBookingNumber());
            getChecklistManager().deleteChecklist(mViewModel.getBookingNumber());
            // Saving with null writes the persisters' current data, so this must follow the
            // in-memory removal and checklist deletion above.
            TcApplication.getApp().getBookingsPersister().savePersistedObject(null);
            TcApplication.getApp().getChecklistPersister().savePersistedObject(null);

            NotificationStates notificationStates = TcApplication
                    .getApp()
                    .getNotificationStates();

            notificationStates.dismissNotifications(notificationStates
                    .getPendingPresentedNotifications(mViewModel.getBookingNumber()));

            Intent bookingRemoved = new Intent("action_booking_removed");
            bookingRemoved.putExtra("BookingNumber", mViewModel.getBookingNumber());
            bookingRemoved.putExtra("UserInitiated", true);
            // UserInitiated marks this removal as coming from the user, so receivers can tell it
            // apart from other removals.
            localBroadcastManager.sendBroadcast(bookingRemoved);
        }

        // Runs even without a view model, so the screen always closes after a press.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.tc_localized_remove_card_view_title);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        if (removeButton != null) {
            removeButton.setEnabled(enabled);
        }
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Without a view model the booking lookup gets a null id.
        String bookingId = mViewModel != null ? mViewModel.getBookingNumber() : null;
        return getAnalytics().getTripBaseData(getBooking(bookingId));
    }

    private void registerDataLoadState(@Nullable Context context) {
        if (context == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_start_app_data_load_competed");
        LocalBroadcastManager.getInstance(context).registerReceiver(stateReceiver, filter);
    }

    private void unregisterDataLoadState(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(stateReceiver);
    }
}

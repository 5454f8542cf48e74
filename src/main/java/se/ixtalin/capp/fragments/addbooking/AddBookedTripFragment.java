/*
 * Screen for adding a booked trip, driven by a data-binding view model. The fragment builds
 * AddBookedTripViewModelImpl with itself as delegate and onBookingAdded as the success callback,
 * binds it and fetches data. On attach the host must implement FinishAddBookingCallback, and a
 * login screen opens if the user is not authenticated. A successful login fetches again, and any
 * other result ends the flow. While the view model shows progress, back and the toolbar's left
 * action are blocked. After a booking is added, notifications are rescheduled and app state is
 * saved; only a successful save ends the flow.
 */
package se.ixtalin.capp.fragments.addbooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BoldChatActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.databinding.TcFragmentAddBookedTripBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.helpers.CappBoldChatSessionProvider;
import se.ixtalin.capp.helpers.NotificationScheduler;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModelImpl;
import se.ixtalin.capp.viewmodels.addbooking.ContactCardBoldChatViewModelImpl;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.base.toolbar.ToolbarActionListener;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModelImpl;

import timber.log.Timber;

public class AddBookedTripFragment extends BaseDataBindingFragment<TcFragmentAddBookedTripBinding> implements
		AddBookedTripViewModelImpl.Delegate,
		ToolbarActionListener,
		ContactCardBoldChatViewModelImpl.Delegate,
		ContactCardViewModelImpl.Delegate {


	public interface FinishAddBookingCallback {
		void finishAddBookingFlow();
	}

	//region Fields
	//*********************************** Fields ************************************
	private static final int ADD_BOOKING_LOGIN_REQUEST_CODE = 6603;

	private AddBookedTripViewModelImpl viewModel;
	private FinishAddBookingCallback finishAddBookingCallback;
	/**
	 * True while the view model shows progress; exposed through isBlockBackButton.
	 */
	private boolean blockBackButton;
	//endregion Fields

	@Override
	protected int getScreenLayoutId() {
		return R.layout.tc_fragment_add_booked_trip;
	}

	@Override
	protected void onBindingWasCreated(final TcFragmentAddBookedTripBinding binding,
									   BaseDataBindingViewModel baseViewModel) {
		// The fragment is passed for three delegate arguments and onBookingAdded as a method
		// reference; resources, factories, image loader and analytics come from the base fragment.
		this.viewModel = new AddBookedTripViewModelImpl(
				this,
				this,
				this,
				this::onBookingAdded,
				new CappBoldChatSessionProvider(getContext()),
				getResources(),
				getInteractorFactory(),
				getImageLoader(),
				getAnalytics()
		);
		binding.setViewModel(viewModel);

		viewModel.observeProgress(this::onProgressChange);

		// Registered so the view model follows the fragment's lifecycle.
		addLifeCycleAwareViewModel(viewModel);
		// A second fetch happens in onActivityResult after a successful login.
		viewModel.fetchData();
	}

	@Override
	public void onResume() {
		super.onResume();

		getAnalytics().logScreenView(
				getAnalyticsScreenId(),
				getAnalyticsScreenData()
		);
	}

	@Override
	protected ToolbarConfig provideToolBarConfig() {
		return ToolbarConfig.getDefaultToolbarConfigBuilder()
				.build();
	}

	@Override
	@Nullable
	protected ToolbarActionListener provideToolbarListener() {
		return this;
	}

	@Override
	public void onLeftActionClick() {
		// The left toolbar action acts as back; onProgressChange disables it while loading.
		requireActivity().onBackPressed();
	}

	@Override
	public void onRightActionClick() {

	}

	@Override
	public void onTitleClick() {

	}

	// region Delegates: AddBookedTripViewModelDelegate

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host without the callback is logged and the ClassCastException is rethrown, so
			// setup fails at attach.
			this.finishAddBookingCallback = (FinishAddBookingCallback) requireActivity();
		} catch (ClassCastException e) {
			Timber.e(e, requireActivity().toString() + " must implement " + FinishAddBookingCallback.class.getSimpleName());
			throw  e;
		}
		// Authentication is checked on every attach.
		ensureLoggedIn();
	}

	private void ensureLoggedIn() {
		if (!isUserAuthenticated()) {
			startActivityForResult(LoginActivity.getIntent(getContext(), "addBooking"), ADD_BOOKING_LOGIN_REQUEST_CODE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ADD_BOOKING_LOGIN_REQUEST_CODE) {
			// RESULT_OK refetches now that the user has logged in; cancelling or any other result
			// ends the add-booking flow.
			if (resultCode == Activity.RESULT_OK) {
				viewModel.fetchData();
			} else {
				finishAddBookingCallback.finishAddBookingFlow();
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so a persist success that arrives after detach skips finishing the flow.
		finishAddBookingCallback = null;
	}

	@Override
	public void clearFocus() {
		View focusView = requireActivity().getCurrentFocus();
		if (focusView != null) {
			focusView.clearFocus();
		}
	}

	@Override
	public void setTitle(String title) {
		// The current toolbar config is copied with only the title replaced.
		ToolbarConfig config = getToolbarConfig()
				.toBuilder()
				.title(title)
				.build();
		updateToolBar(config);
	}

	// endregion

	// region Delegates AddBookedTripViewModelDelegate, ContactCardBoldChatViewModelDelegate, ContactCardViewModelDelegate

	@Override
	public boolean isUserAuthenticated() {
		return TcApplication.getApp().isUserAuthenticated();
	}

	@Override
	public void showOfflineAlert() {
		showOfflineMessage();
	}

	@Override
	public void networkAvailable() {
		viewModel.goOnline();
	}

	@Override
	public void networkUnavailable() {
		viewModel.goOffline();
	}

	@Override
	public boolean isBlockBackButton() {
		return blockBackButton;
	}

	@Override
	public boolean onBackPressed() {
		// The keyboard is dismissed after the base handling, whatever it returned.
		boolean result = super.onBackPressed();
		dismissKeyboard();
		return result;
	}

	@Override
	public void onContactClick(String url) {
		// Whatever URL the contact card passes is opened with ACTION_VIEW, so the app that handles
		// it depends on its scheme.
		Intent sendMail = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(sendMail);
	}

	@Override
	public void onBoldChatClick() {
		Intent intent = BoldChatActivity.newIntent(getContext());
		startActivity(intent);
	}

	// endregion

	// region Private API
	//******************************** Private API **********************************

	private void onProgressChange(Boolean showProgress) {
		// Auto-unboxed from Boolean; true blocks the back button until progress ends.
		blockBackButton = showProgress;

		// The left action is disabled while progress shows and enabled again when it stops.
		ToolbarConfig config = getToolbarConfig()
				.toBuilder()
				.isLeftActionButtonEnabled(!showProgress)
				.build();
		updateToolBar(config);
	}

	//endregion Private API

	// region Callbacks

	public void onBookingAdded(String bookingId) {
		TcApplication.getApp().getRateAppController().tagAddBookingEvent();

		// Notifications are regenerated from every booking model the booking manager holds, using
		// current notification states and preferences.
		NotificationScheduler.generateAndScheduleNotifications(getLocalizationManager(), getBookingManager().getAllBookingModels(), getNotificationStates(), getActivity(), getFeaturesManager(), getBookingPreferencesManager(), getOfflineFilesManager());
		// The flow is not finished here; it ends only in the save's success callback.
		persistAppState();
	}

	private void persistAppState() {
		TcApplication.getApp().getAppStatePersister().savePersistedObject(new ObjectPersister.OnUpdateListener() {
			@Override
			public void onUpdateSuccess() {
				// Null after detach, in which case the flow is left as is.
				if (finishAddBookingCallback != null) {
					finishAddBookingCallback.finishAddBookingFlow();
				}
			}

			@Override
			public void onUpdateFailed(Exception e) {
				// On failure the user stays on this screen; a generic error is shown only while
				// active, and only if the factory returns a dialog.
				if (isFragmentActive()) {
					AlertDialog errorDialog = getAlertDialogFactory().createErrorDialog(getContext());
					if (errorDialog != null) {
						errorDialog.show();
					}
				}
			}
		});
	}

	//endregion Callbacks
}

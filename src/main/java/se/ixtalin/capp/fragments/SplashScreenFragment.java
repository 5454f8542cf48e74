/*
 * Splash screen shown while start-up data loads. On attach it requires the host to implement
 * SplashScreenCallback and builds a kill-switch popup helper that is given a way to restart the
 * data load service. The host reports the end of loading through dataRefreshCompleted. A fatal
 * error there shows a dialog whose buttons ask the activity to reload. Otherwise the splash
 * finishes unless kill-switch popups are pending. onStop cancels this fragment's API requests and
 * dismisses the error dialog.
 */
package se.ixtalin.capp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.errors.TcApiErrorTyped;
import se.ixtalin.capp.helpers.KillSwitchPopupsHelper;
import se.ixtalin.capp.sync.BackgroundDataRefreshJobService;
import se.ixtalin.capp.sync.StartAppDataLoadService;

public class SplashScreenFragment extends BaseFragment {
	//region Fields
	//************************************ Fields ***********************************
	private View mSplashLogoWithText;
	private View mSunnyVLogo;
	private KillSwitchPopupsHelper mKillSwitchHelper;
	private AlertDialog missingEssentialDataDialog = null;
	//endregion Fields

	//region Overrides
	//*********************************** Overrides *********************************

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Fails fast when attached to a host that cannot receive the splash callbacks.
		if (!(context instanceof SplashScreenCallback)) {
			throw new IllegalStateException("The activity must implement SplashScreenCallback");
		}

		// The last argument starts the data load service again and is handed to the helper to
		// call.
		mKillSwitchHelper = new KillSwitchPopupsHelper(
			getActivity(),
			TcApplication.getApp().getRepositoryFactory().getKillSwitchRepository(),
			getAnalytics(),
			() -> StartAppDataLoadService.startService(context)
		);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tc_fragment_start_splash, container, false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mSplashLogoWithText = view.findViewById(R.id.logo_splash);

		mSunnyVLogo = view.findViewById(R.id.logo_sunny_v);
		ViewTreeObserver observer = view.getViewTreeObserver();
		// The first pre-draw comes after layout, so view.getHeight() is known; the listener
		// removes itself so the positioning runs once.
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				view.getViewTreeObserver().removeOnPreDrawListener(this);

				mSunnyVLogo.post(() -> {
					// Both logos are placed 30% down the view, e.g. y = 600 px for a view 2000 px
					// tall; the V logo is then hidden but keeps its layout space.
					mSunnyVLogo.setY(view.getHeight() * .30F);
					mSunnyVLogo.setVisibility(View.INVISIBLE);
				});

				mSplashLogoWithText.post(() -> mSplashLogoWithText.setY(view.getHeight() * .30F));
				// Returning true lets the current frame draw.
				return true;
			}
		});
	}

	@Override
	public boolean shouldShowActionBar() {
		return false;
	}

	//endregion Overrides

	public void dataRefreshCompleted(ArrayList<TcApiErrorTyped> errors) {
		// A fatal error short-circuits, so the splash never finishes while its error dialog is
		// shown; pending kill-switch popups also hold the splash.
		if (!handleLoadErrors(errors) && !mKillSwitchHelper.hasPendingPopups()) {
			finishSplash();
		}
	}

	/**
	 * Runs only while the fragment is active; showing popups first stops the data load and the
	 * periodic background refresh.
	 */
	public void onReceivedKillSwitchPopups() {
		if (!isFragmentActive()) {
			return;
		}

		if (mKillSwitchHelper.hasPopupsToShow()) {
			StartAppDataLoadService.stopService(requireContext());
			BackgroundDataRefreshJobService.cancelPeriodicDataRefresh(requireContext());
			mKillSwitchHelper.showPopups();
		}
	}

	//region Private API
	//******************************** Private API **********************************

	private boolean handleLoadErrors(ArrayList<TcApiErrorTyped> errors) {
		// A null list counts as no errors.
		if (errors == null) return false;

		TcApiErrorTyped fatalError = null;
		// Only the first fatal error is kept, e.g. for [A fatal, B fatal] only A is shown;
		// non-fatal errors never block the splash.
		for (TcApiErrorTyped error : errors) {
			if (error.getType().isFatal) {
				if (fatalError == null) {
					fatalError = error;
				}
			}
		}

		if (fatalError != null) {
			showLoadError(fatalError.getError());
			return true;
		}

		return false;
	}

	public void showLoadError(TcErrorInterface error) {
		if (error != null) {
			// The error key is replaced with the localized missing-essential-data message; a null
			// error still gets a dialog.
			error.setErrorKey(getLocalizedString(R.string.tc_localized_error_missing_essential_data));
		}

		// When the fragment is inactive the error is dropped and no dialog or reload happens.
		if (isFragmentActive()) {
			missingEssentialDataDialog = getAlertDialogFactory().createErrorDialog(requireContext(), error, new AbstractDialogInterface() {
				@Override
				public void onCancel() {
					reloadData();
				}

				@Override
				public void onPositive() {
					reloadData();
				}
			});
			missingEssentialDataDialog.show();
		}
	}

	private void finishSplash() {
		// Does nothing when the fragment is inactive or the host lacks the callback.
		if (isFragmentActive() && requireActivity() instanceof SplashScreenCallback) {
			((SplashScreenCallback) requireActivity()).splashScreenFinished();
		}
	}

	private void reloadData() {
		if (isFragmentActive() && requireActivity() instanceof SplashScreenCallback) {
			((SplashScreenCallback) requireActivity()).reloadData();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels API requests tagged with this fragment so they do not report back after it
		// stops.
		getApi().cancelRequestsForTag(this);

		// The dialog is dismissed and cleared so it does not stay on screen after the fragment
		// stops.
		if (missingEssentialDataDialog != null) {
			missingEssentialDataDialog.dismiss();
			missingEssentialDataDialog = null;
		}
	}
	//endregion Private API

	//region Nested types
	//************************************ Types ************************************

	public interface SplashScreenCallback {
		void splashScreenFinished();
		void logoutAndRestart();
		void reloadData();
	}
	//endregion Nested types
}

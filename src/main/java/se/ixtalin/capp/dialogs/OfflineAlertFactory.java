/*
 * Creates, but does not show, the dialogs tied to the booking card offline string keys: starting a
 * download, removing what was stored, cancelling a running download, and a one-button notice. Each
 * method gets its title, message and button labels through LocalizationManager.getStringForKey by
 * string resource id, so the wording is whatever that manager returns. All four dialogs are
 * non-cancelable, so the back key and outside touches do not close them and the buttons are the
 * user's only way out. The caller owns the returned dialog and must call show on it; the listeners
 * it passes decide what each button does.
 */
package se.ixtalin.capp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class OfflineAlertFactory {

    /**
     * Two-button prompt shown before a download. The platform dismisses the dialog after either
     * listener runs, and a null listener leaves that button just closing it.
     */
    public static AlertDialog createDownloadConfirmationAlert(Context context,
                                                              LocalizationManager localizationManager,
                                                              DialogInterface.OnClickListener positiveListener,
                                                              DialogInterface.OnClickListener negativeListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_title));
        // Without this, a back press would close the dialog without calling either listener.
        builder.setCancelable(false);
        builder.setMessage(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_message));
        builder.setPositiveButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_confirm_button), positiveListener);
        builder.setNegativeButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_cancel_button), negativeListener);
        // create builds the dialog but does not show it.
        return builder.create();
    }

    /**
     * Same shape as the download prompt, using the offline-complete texts.
     */
    public static AlertDialog createRemovalConfirmationAlert(Context context,
                                                             LocalizationManager localizationManager,
                                                             DialogInterface.OnClickListener positiveListener,
                                                             DialogInterface.OnClickListener negativeListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_complete_title));
        builder.setCancelable(false);
        builder.setMessage(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_complete_alert_message));
        builder.setPositiveButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_complete_alert_confirm_button), positiveListener);
        builder.setNegativeButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_complete_alert_cancel_button), negativeListener);
        return builder.create();
    }

    /**
     * Same shape again, with the texts for a download that is in progress.
     */
    public static AlertDialog createCancelDownloadConfirmationAlert(Context context,
                                                                    LocalizationManager localizationManager,
                                                                    DialogInterface.OnClickListener positiveListener,
                                                                    DialogInterface.OnClickListener negativeListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_downloading_title));
        builder.setCancelable(false);
        builder.setMessage(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_downloading_alert_message));
        builder.setPositiveButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_downloading_alert_confirm_button), positiveListener);
        builder.setNegativeButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_downloading_alert_cancel_button), negativeListener);
        return builder.create();
    }

    /**
     * Only one button is set, so positiveListener is the only outcome the user can trigger.
     */
    public static AlertDialog createOfflineInfoAlert(Context context,
                                                     LocalizationManager localizationManager,
                                                     DialogInterface.OnClickListener positiveListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_offline_title));
        builder.setCancelable(false);
        builder.setMessage(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_offline_message));
        // No negative button is added, and since the dialog is non-cancelable this button is the
        // only way to close it.
        builder.setPositiveButton(localizationManager.getStringForKey(R.string.tc_localized_booking_card_offline_initial_alert_offline_button), positiveListener);
        return builder.create();
    }
}

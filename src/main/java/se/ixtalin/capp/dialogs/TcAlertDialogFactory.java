/*
 * Builds AlertDialog instances for plain prompts, error messages and date picking. Resource ids
 * are resolved through the LocalizationManager by TcAlertDialog.Builder rather than read straight
 * from Android resources. The instance methods share the localization manager and analytics
 * wrapper, return null when the context is null, and the createErrorDialog variants log to
 * analytics before building (the String ones only when given a non-null analytics error). Many
 * overloads funnel into each other; for example createErrorDialog(Context) passes a null error
 * down to the TcErrorInterface variant. The static methods use the platform AlertDialog.Builder
 * directly and show their texts as given, with no localization.
 */
package se.ixtalin.capp.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Date;

import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.ui.dialog.DatePickerUiModel;

public class TcAlertDialogFactory
{
    /**
     * These ids are used as keys for the LocalizationManager, so the dialog text comes from the
     * localization data and not from the Android string values.
     */
    private static final int DEFAULT_BUTTON_TEXT = R.string.tc_localized_error_button;
    private static final int DEFAULT_ERROR_MESSAGE = R.string.tc_localized_error_general_error;
    private static final int DEFAULT_ERROR_TITLE = R.string.tc_localized_error_header;

    private AnalyticsWrapper mAnalytics;
    private LocalizationManager mLocalization;

    public TcAlertDialogFactory(LocalizationManager localization, AnalyticsWrapper analytics)
    {
        mLocalization = localization;
        mAnalytics = analytics;
    }

    /**
     * Each button is added only when its text is non-empty, so passing null or "" for both texts
     * gives a dialog with no buttons. The one dialogInterface gets the positive, negative and
     * cancel events. A null callback is allowed, because TcAlertDialog's listeners check for null
     * and still dismiss the dialog.
     */
    public AlertDialog createAlertDialog(Context context, String title, String message, String positiveText, String negativeText, boolean cancellable, AbstractDialogInterface dialogInterface)
    {
        if (context == null)
        {
            return null;
        }
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(title);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveText))
        {
            builder.setPositiveButton(positiveText, dialogInterface);
        }
        if (!TextUtils.isEmpty(negativeText))
        {
            builder.setNegativeButton(negativeText, dialogInterface);
        }
        builder.setCancelable(cancellable);
        builder.setOnCancelListener(dialogInterface);
        return builder.create();
    }

    /**
     * Unlike the String overload, both buttons are always added. Each id is looked up through the
     * localization manager, and that lookup yields null text when the manager is null.
     */
    public AlertDialog createAlertDialog(Context context, @StringRes int title, @StringRes int message, @StringRes int positiveText,
                                         @StringRes int negativeText, boolean cancellable, AbstractDialogInterface dialogInterface)
    {
        if (context == null)
        {
            return null;
        }
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, dialogInterface);
        builder.setNegativeButton(negativeText, dialogInterface);
        builder.setCancelable(cancellable);
        builder.setOnCancelListener(dialogInterface);
        return builder.create();
    }

    /**
     * The null-context check happens here and again in the delegated createAlertDialog. It is done
     * here first so that nothing is logged for a dialog that will not be built.
     */
    public AlertDialog createErrorDialog(Context context, String errorTitle, String errorMessage, String positiveText, String negativeText, boolean cancellable, AbstractDialogInterface dialogInterface, String analyticsError)
    {
        if (context == null)
        {
            return null;
        }
        if (analyticsError != null)
        {
            mAnalytics.logError(analyticsError);
        }
        return createAlertDialog(context, errorTitle, errorMessage, positiveText, negativeText, cancellable, dialogInterface);
    }

    /**
     * Has a single button with the default localized text and no callback. TcAlertDialog's click
     * listener still dismisses the dialog when the button is pressed.
     */
    public AlertDialog createErrorDialog(Context context, String errorTitle, String errorMessage, String analyticsError)
    {
        if (context == null)
        {
            return null;
        }
        if (analyticsError != null)
        {
            mAnalytics.logError(analyticsError);
        }
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(errorTitle);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(DEFAULT_BUTTON_TEXT, null);
        return builder.create();
    }

    public AlertDialog createErrorDialog(Context context, @StringRes int errorTitle, @StringRes int errorMessage)
    {
        if (context == null)
        {
            return null;
        }
        // Analytics receives the raw Android resource string, while the dialog shows the
        // localization manager's text for the same id, so the two texts can differ.
        mAnalytics.logError(context.getResources().getString(errorMessage));
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(errorTitle);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(DEFAULT_BUTTON_TEXT, null);
        return builder.create();
    }

    public AlertDialog createErrorDialog(Context context, @StringRes int errorMessage)
    {
        return createErrorDialog(context, DEFAULT_ERROR_TITLE, errorMessage);
    }

    public AlertDialog createErrorDialog(Context context, TcErrorInterface tcError, AbstractDialogInterface dialogInterface)
    {
        if (context == null)
        {
            return null;
        }
        // A null error logs the localized default message. It also leaves the dialog message null,
        // because TcAlertDialog.Builder.setMessage(TcErrorInterface) passes null through, so only
        // the title and button are shown.
        mAnalytics.logError(tcError != null ? tcError.getErrorKey() : getLocalizedString(DEFAULT_ERROR_MESSAGE));
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(DEFAULT_ERROR_TITLE);
        builder.setMessage(tcError);
        builder.setPositiveButton(DEFAULT_BUTTON_TEXT, dialogInterface);
        builder.setOnCancelListener(dialogInterface);
        return builder.create();
    }

    public AlertDialog createErrorDialog(Context context, TcErrorInterface tcError)
    {
        return createErrorDialog(context, tcError, null);
    }

    public AlertDialog createErrorDialog(Context context)
    {
        return createErrorDialog(context, (TcErrorInterface) null);
    }

    /**
     * The dialog is not cancelable and has no cancel listener, so the positive button, which also
     * calls onPositive, is the only way to close it. Nothing is logged to analytics here.
     */
    public AlertDialog createFatalErrorDialog(Context context, AbstractDialogInterface abstractDialogInterface)
    {
        if (context == null)
        {
            return null;
        }
        TcAlertDialog.Builder builder = new TcAlertDialog.Builder(context, mLocalization);
        builder.setTitle(DEFAULT_ERROR_TITLE);
        builder.setMessage(DEFAULT_ERROR_MESSAGE);
        builder.setPositiveButton(DEFAULT_BUTTON_TEXT, abstractDialogInterface);
        builder.setCancelable(false);
        return builder.create();
    }

    private String getLocalizedString(@StringRes int resId)
    {
        return mLocalization != null ? mLocalization.getStringForKey(resId) : null;
    }


    /**
     * Null title, message or button texts are passed straight to the platform builder. A view is
     * set only when given, so the dialog shows that view alongside any message.
     */
    @SuppressLint("InflateParams")
    public static AlertDialog createAlertDialog(
            @NonNull Context context,
            @Nullable View view,
            @Nullable CharSequence title,
            @Nullable CharSequence message,
            @Nullable CharSequence positiveButtonText,
            @Nullable CharSequence negativeButtonText,
            @Nullable DialogInterface.OnClickListener positiveListener,
            @Nullable DialogInterface.OnClickListener negativeListener,
            boolean cancellable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (view != null)
        {
            builder.setView(view);
        }
        return builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setCancelable(cancellable)
                .create();
    }

    public static AlertDialog createDatePickerDialog(
            @NonNull Context context,
            @NonNull final DatePickerUiModel data,
            @Nullable Date maxDate,
            @Nullable Date date,
            @Nullable final DatePickerDialog.OnDateSetListener onDateSetListener)
    {
        // The picker is inflated with no parent because it becomes the dialog's custom view.
        // Blocking descendant focus stops the picker's child views from taking focus.
        final DatePicker datePicker = (DatePicker) LayoutInflater.from(context).inflate(R.layout.tc_dialog_date_picker, null, false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        if (maxDate != null)
        {
            datePicker.setMaxDate(maxDate.getTime());
        }


        if (date != null)
        {
            // Calendar months are zero-based, which matches what DatePicker.updateDate expects.
            // For example, 15 March 2020 becomes updateDate(2020, 2, 15).
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Only a done button is given, and there is no negative button. Its listener reads the
        // picker's values at the moment of the click, so the date reaches onDateSetListener only
        // through that button. Closing the dialog any other way, since it is cancellable, reports
        // nothing.
        return createAlertDialog(context, datePicker, data.getTitle(), null, data.getDoneButtonText(), null,
                (dialog, which) ->
                {
                    if (onDateSetListener != null)
                    {
                        onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                }, null, true);
    }
}

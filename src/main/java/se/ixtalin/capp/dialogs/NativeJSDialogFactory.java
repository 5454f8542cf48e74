/*
 * Builds and at once shows platform AlertDialogs for three kinds of request: a message with one
 * button, a yes-or-no question, and a question with a text field. Every way out of a dialog
 * dismisses it and then tells the optional callback what happened, whether a button was pressed or
 * the dialog was cancelled by the back key or an outside touch. dismiss is not cancel, so a button
 * press does not also run the cancel listener, and each closing is reported once. A null callback
 * is allowed and means no one is told.
 */
package se.ixtalin.capp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import se.ixtalin.capp.R;

public class NativeJSDialogFactory {

    /**
     * Both the button and a cancel report onDismiss, so the caller cannot tell how the alert was
     * closed.
     */
    public static void showNativeAlert(final Context context, final String title, final String message,
                                       final String confirm, final NativeAlertCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The negative button and a cancel both call onCancel; only the positive button calls
     * onConfirm.
     */
    public static void showNativeConfirm(final Context context, final String title, final String message,
                                         final String confirm, final String cancel, final NativeConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showNativePrompt(final Context context, ViewGroup root, final String title, final String message,
                                        String defaultText, final String confirm, final String cancel,
                                        final NativePromptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated against root without attaching it, so root only supplies layout parameters.
        final View view = LayoutInflater.from(context).inflate(R.layout.tc_dialog_webview_prompt, root, false);
        final EditText input = view.findViewById(uk.ixtalin.capp.R.id.input);
        // A null or empty default leaves the field as the layout defines it.
        if (defaultText != null && !defaultText.isEmpty()) {
            input.setText(defaultText);
        }
        builder.setView(view);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    // Reads the text when the button is pressed, so it carries whatever the user
                    // typed by then.
                    callback.onConfirm(input.getText().toString());
                }
            }
        }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // A cancel reports onCancel without the typed text, the same as the negative button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Single-outcome callback for showNativeAlert.
     */
    public interface NativeAlertCallback {
        void onDismiss();
    }

    /**
     * Callback for showNativeConfirm; onCancel covers both the negative button and a cancel.
     */
    public interface NativeConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Callback for showNativePrompt; only onConfirm receives the text from the field.
     */
    public interface NativePromptCallback {
        void onConfirm(String text);

        void onCancel();
    }
}

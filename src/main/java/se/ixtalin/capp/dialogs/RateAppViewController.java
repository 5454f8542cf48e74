package se.ixtalin.capp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetRateAppFeedbackDialogBinding;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.feedback.RateAppAbstractViewModel;
import se.ixtalin.capp.viewmodels.feedback.RateAppController;
import se.ixtalin.capp.viewmodels.feedback.RateAppFeedbackPopupViewModel;
import se.ixtalin.capp.viewmodels.feedback.RateAppInitialPopupViewModel;
import se.ixtalin.capp.viewmodels.feedback.RateAppPopupViewModel;

/**
 * Drives the rate-app popup flow. All three steps share one inflated binding, and moving between
 * steps only swaps the view model, so the same dialog window stays open.
 */
public class RateAppViewController extends LocalizationViewModel
{
    private Dialog activeDialog;

    //View model objects
    private RateAppAbstractViewModel initialViewModel;
    private RateAppAbstractViewModel rateViewModel;
    private RateAppAbstractViewModel feedbackViewModel;
    private TcWidgetRateAppFeedbackDialogBinding binding;

    //Controller does the heavy lifting
    private RateAppController controller;

    // Delegate for showing external screens
    public interface RateAppControllerDelegate extends OfflineStateDelegate {
        void showGooglePlay(String rateAppUrl);

        void showFeedback();
    }

    private RateAppControllerDelegate delegate;

    public RateAppViewController(@NonNull Context context, @NonNull List<Localization> localizations, RateAppController controller, RateAppControllerDelegate delegate)
    {
        super(context.getResources());
        setLocalizations(localizations);

        // Remind-later is wired into all three view models and don't-ask-again into the last two.
        // Each handler receives the view model that raised it, so the controller can tell the
        // dialogs apart.
        initialViewModel =
                new RateAppInitialPopupViewModel(context.getResources(), localizations,
                        viewModel -> onInitialPositive(viewModel),
                        viewModel -> onInitialNegative(viewModel),
                        (viewModel) -> onRemindLater(viewModel)
                );
        rateViewModel =
                new RateAppPopupViewModel(context.getResources(), localizations,
                        viewModel -> onRateApp(viewModel),
                        viewModel -> onRemindLater(viewModel),
                        viewModel -> onDontAskAgain(viewModel)
                );
        feedbackViewModel =
                new RateAppFeedbackPopupViewModel(context.getResources(), localizations,
                        viewModel -> onLeaveFeedback(viewModel),
                        viewModel -> onRemindLater(viewModel),
                        viewModel -> onDontAskAgain(viewModel)
                );

        this.controller = controller;
        this.delegate = delegate;
    }

    //user has either: Clicked on the "rate app" button in the default dialog or the second dialog when the first was negative.
    private void onRateApp(RateAppAbstractViewModel viewModel)
    {
        // dialog indication 1 marks the default dialog
        controller.actionPerformed(viewModel.getDialogIndication() == 1);
        dismissDialog();

        delegate.showGooglePlay(getRateAppUrl());
    }

    //user has clicked positive in the initial dialog, transition to the rate app dialog.
    private void onInitialPositive(RateAppAbstractViewModel viewModel)
    {
        // Relies on the binding created in showInitialDialog, since this is only reachable from
        // that dialog. executePendingBindings applies the swap at once instead of on the next
        // frame.
        binding.setViewModel(rateViewModel);
        binding.executePendingBindings();
    }

    //user has clicked negative in the initial dialog, transition to the leave feedback dialog
    private void onInitialNegative(RateAppAbstractViewModel viewModel)
    {
        binding.setViewModel(feedbackViewModel);
        binding.executePendingBindings();
    }

    //user has clicked positive in the leave feedback dialog. Take them to feedback screen
    private void onLeaveFeedback(RateAppAbstractViewModel viewModel)
    {
        controller.actionPerformed(viewModel.getDialogIndication() == 1);
        dismissDialog();

        delegate.showFeedback();
    }

    //user actions: remind me later, now or don't ask again
    private void onRemindLater(RateAppAbstractViewModel viewModel)
    {
        // Unlike the other actions, the raw dialog indication is passed on here, not a comparison
        // against 1.
        controller.notNow(viewModel.getDialogIndication());
        dismissDialog();
    }

    private void onDontAskAgain(RateAppAbstractViewModel viewModel)
    {
        controller.dontAskAgain(viewModel.getDialogIndication() == 1);
        dismissDialog();
    }

    //shows the dialog
    private void showInitialDialog(Context context)
    {
        // Each call builds a fresh dialog and binding and replaces the stored references.
        activeDialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tc_widget_rate_app_feedback_dialog, null, false);
        binding.setViewModel(initialViewModel);
        binding.executePendingBindings();
        // Not cancelable, so back presses and outside taps do nothing. The dialog closes only
        // through a button, and every button reports to the controller first.
        activeDialog.setCancelable(false);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activeDialog.setContentView(binding.getRoot());
        try
        {
            activeDialog.show();
        }
        catch(WindowManager.BadTokenException ex)
        {
            // Showing fails when the context's window token is gone, for example for a finished
            // activity. activeDialog stays set, but isDialogShowing() then returns false.
            Log.i("RateAppViewController", "Can't show rate dialog. Context not valid");
        }
    }

    //get rate app url from localization
    @Nullable
    private String getRateAppUrl()
    {
        // The (String) cast picks the overload with a fallback value. The result may be null and
        // is passed to showGooglePlay unchanged.
        return getString(R.string.tc_localized_rate_application_android_app_store_link, (String) null);
    }

    //this is the main function to check and show the popup
    public void showRateAppIfAppropriate(Context context)
    {
        // When offline, this returns before the show conditions are checked, so they are not
        // evaluated then.
        if (!delegate.isOnline()) {
            return;
        }
        if(controller.hasShowConditionsBeenMet())
        {
            //Show dialog
            showInitialDialog(context);
        }
    }

    //for screens to handle opening and closing pop-up when navigating away.
    public boolean isDialogShowing()
    {
        // False before the first dialog has been created.
        return activeDialog != null && activeDialog.isShowing();
    }
    public void dismissDialog()
    {
        // Does nothing before any dialog exists. activeDialog keeps its reference after dismissal.
        if(activeDialog != null)
        {
            activeDialog.dismiss();
        }
    }
}

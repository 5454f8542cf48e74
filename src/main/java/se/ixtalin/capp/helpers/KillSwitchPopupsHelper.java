/*
 * Loads kill-switch popups from local storage and shows them one dialog at a time, in list order.
 * showPopups refills a pending queue with the popups still due. Each button press either keeps or
 * removes the head of that queue, then shows the next one. Once a removal empties the queue, the
 * completion listener fires. Dismissals are stored in the repository, so later loads skip them
 * unless the popup is a blocker.
 */
package se.ixtalin.capp.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchPopupModel;
import se.ixtalin.data.repository.KillSwitchRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

public class KillSwitchPopupsHelper {

    private final Activity mActivity;
    private final AnalyticsWrapper mAnalytics;
    private final OnCompleteListener mOnCompleteListener;
    private final KillSwitchRepository mKillSwitchRepository;
    private final List<KillSwitchPopupModel> mPendingPopups = new ArrayList<>();

    /**
     * True while a dialog from this helper is on screen, which stops showPopups from opening a
     * second one.
     */
    private boolean mIsShowing;

    public KillSwitchPopupsHelper(Activity activity,
                                  KillSwitchRepository killSwitchRepository,
                                  AnalyticsWrapper analytics,
                                  OnCompleteListener onCompleteListener) {
        mActivity = activity;
        mKillSwitchRepository = killSwitchRepository;
        // Switches the repository to local storage for every load made by this helper.
        mKillSwitchRepository.setStrategy(new LocalStorageStrategy());
        mAnalytics = analytics;
        mOnCompleteListener = onCompleteListener;
    }

    /**
     * Loads afresh and applies the same filter as showPopups, without touching the pending queue;
     * a load failure counts as nothing to show.
     */
    public boolean hasPopupsToShow() {
        List<KillSwitchPopupModel> popups;
        try {
            KillSwitchModel killSwitchModel = mKillSwitchRepository.load();
            popups = killSwitchModel != null ? killSwitchModel.getKillSwitchPopups() : null;
        } catch (IOException ioe) {
            return false;
        }

        if (popups == null) return false;

        List<KillSwitchPopupModel> popupsToShow = filter(popups);
        return !popupsToShow.isEmpty();
    }

    public void showPopups() {
        List<KillSwitchPopupModel> popups;
        try {
            KillSwitchModel killSwitchModel = mKillSwitchRepository.load();
            popups = killSwitchModel != null ? killSwitchModel.getKillSwitchPopups() : null;
            if (popups == null) return;
        } catch (IOException ioe) {
            return;
        }

        // The queue is replaced, not appended to. If a dialog is already showing, the new queue is
        // used when that dialog closes.
        mPendingPopups.clear();
        mPendingPopups.addAll(filter(popups));

        if (!mPendingPopups.isEmpty() && !mIsShowing) showPendingPopup();
    }

    private List<KillSwitchPopupModel> filter(List<KillSwitchPopupModel> popups) {
        List<KillSwitchPopupModel> popupsToShow = new ArrayList<>();
        for (KillSwitchPopupModel popup : popups) {
            // Invalid popups are dropped, and a dismissed popup is kept only if it is a blocker,
            // so blockers reappear on every load.
            if (popup.isValid() && (!mKillSwitchRepository.hasBeenDismissed(popup.getId()) || popup.isBlocker())) {
                popupsToShow.add(popup);
            }
        }
        return popupsToShow;
    }

    public boolean hasPendingPopups() {
        return !mPendingPopups.isEmpty();
    }

    private void showPendingPopup() {
        if (!mPendingPopups.isEmpty()) {
            KillSwitchPopupModel popup = mPendingPopups.get(0);
            showKillSwitchPopup(popup);
        } else {
            // Reached only after the last popup is removed, since showPopups never calls this with
            // an empty queue.
            if (mOnCompleteListener != null) mOnCompleteListener.onComplete();
        }
    }

    private void showKillSwitchPopup(final KillSwitchPopupModel popupModel) {
        // When the activity is gone or finishing, the showing flag stays unset and the queue is
        // left as it is.
        if (mActivity == null || mActivity.isFinishing()) return;

        TcApplication.getApp().getAlertDialogFactory().createAlertDialog(
                mActivity,
                popupModel.getHeader(),
                popupModel.getPopupText(),
                popupModel.getUpdateButtonText(),
                popupModel.getDismissButtonText(),
                false,
                new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        pressedUpdateNow(popupModel);
                        // Update keeps the popup at the head of the queue, so it is shown again
                        // after the update link opens.
                        onPopupDismissed(false);
                    }

                    @Override
                    public void onNegative() {
                        pressedDismiss(popupModel);
                        // A blocker stays at the head and is shown again, even though its
                        // dismissal is still recorded.
                        onPopupDismissed(!popupModel.isBlocker());
                    }
                }).show();

        mIsShowing = true;
    }

    private void pressedUpdateNow(KillSwitchPopupModel popup) {
        mAnalytics.logForcedUpdate(true, popup.isBlocker());

        // Without an update URL, only the analytics event is logged.
        if (popup.getUpdateUrl() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(popup.getUpdateUrl()));
            mActivity.startActivity(intent);
        }
    }

    private void pressedDismiss(KillSwitchPopupModel popup) {
        mAnalytics.logForcedUpdate(false, popup.isBlocker());
        mKillSwitchRepository.setDismissed(popup.getId(), true);
    }

    private void onPopupDismissed(boolean removeFirst) {
        mIsShowing = false;
        if (removeFirst) mPendingPopups.remove(0);
        showPendingPopup();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}

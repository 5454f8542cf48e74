/*
 * Fires a listener once after a fixed delay using a java.util.Timer, whose task runs on that
 * Timer's own background thread; stopTimer cancels a pending run.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.boardingpass;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class BoardingPassTimer {

    private long mWaitingTimeInMillisec;
    private TimerListener mOnTimerFinishedListener;
    private Timer mTimer;

    public BoardingPassTimer(int waitingTimeSec, @NonNull TimerListener timerListener) {
        // Multiplying by a long keeps large waits from overflowing an int: 3,000,000 s becomes
        // 3,000,000,000 ms.
        mWaitingTimeInMillisec = waitingTimeSec * 1000L;
        mOnTimerFinishedListener = timerListener;
    }

    public void startTimer() {
        // With a positive wait, a call while a timer is held does nothing. mTimer is not cleared
        // when the task fires, so a restart needs stopTimer first.
        if (mTimer == null || mWaitingTimeInMillisec <= 0) {
            final Timer timer = new Timer();
            mTimer = timer;
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mOnTimerFinishedListener.onFinish();
                    timer.cancel();
                }
            }, mWaitingTimeInMillisec);
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    public abstract static class TimerListener {
        protected abstract void onFinish();
    }
}

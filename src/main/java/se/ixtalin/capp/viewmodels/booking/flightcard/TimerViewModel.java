/*
 * Drives a data-bound countdown display. startCountdown runs an Android CountDownTimer whose ticks
 * split the remaining time into days, hours, minutes and seconds, then call notifyChange so bound
 * views re-read the getters. The showDays flag picks both the tick interval and which three units
 * the part getters return. The showLabels flag decides whether the label getters return text or
 * null. Visibility becomes true on start and false on finish or stop.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.os.CountDownTimer;

import androidx.databinding.BaseObservable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerViewModel extends BaseObservable {

    private static final int SECONDS_IN_A_MINUTE = 60;
    private static final int COUNTDOWN_INTERVAL_SECOND = 1000;
    /**
     * Tick interval in days mode is 60 * 1000 = 60000 ms, so the display updates once a minute.
     */
    private static final int COUNTDOWN_INTERVAL_MINUTE = SECONDS_IN_A_MINUTE * COUNTDOWN_INTERVAL_SECOND;

    /**
     * Each tick overwrites these; each holds only its own remainder, not the total time.
     */
    private long days;
    private long hours;
    private long minutes;
    private long seconds;

    private CountDownTimer timer;

    private boolean showDays;
    private boolean showLabels;
    private boolean isVisible;

    private String daysLabelText;
    private String hoursLabelText;
    private String minutesLabelText;
    private String checkinCountdownDivider;


    /**
     * Labels stay null with this constructor, so the label getters return null even when
     * showLabels is true.
     */
    public TimerViewModel( String checkinCountdownDivider ) {
        this.checkinCountdownDivider = checkinCountdownDivider;
    }

    public TimerViewModel( String daysLabelText,
                           String hoursLabelText,
                           String minutesLabelText,
                           String checkinCountdownDivider ) {
        this.daysLabelText = daysLabelText;
        this.hoursLabelText = hoursLabelText;
        this.minutesLabelText = minutesLabelText;
        this.checkinCountdownDivider = checkinCountdownDivider;
    }

    /**
     * The flag also sets the tick interval, but only when startCountdown reads it. Changing it
     * mid-countdown swaps the displayed units without changing the interval.
     */
    public void showDays( boolean value ) {
        showDays = value;
        notifyChange();
    }

    public void showLabels( boolean value ) {
        showLabels = value;
        notifyChange();
    }

    /**
     * Any running timer is cancelled first, so only one countdown writes the unit fields.
     */
    public void startCountdown( long millisUntilFinished ) {
        stopCountdown();
        isVisible = true;

        // Days mode ticks once a minute, otherwise once a second.
        timer = new CountDownTimer( millisUntilFinished, showDays ? COUNTDOWN_INTERVAL_MINUTE : COUNTDOWN_INTERVAL_SECOND ) {

            @Override
            public void onTick( long millisUntilFinished ) {

                long secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds( millisUntilFinished );

                // In days mode the countdown stops once the last minute is reached
                if ( showDays && secondsUntilFinished <= SECONDS_IN_A_MINUTE ) {

                    stopCountdown();
                    notifyChange();

                } else {

                    // Units are taken largest first, and each subtraction leaves the remainder for
                    // the next unit. For example, 90061 s gives 1 day (leaving 3661), 1 hour
                    // (leaving 61), 1 minute (leaving 1) and 1 second.
                    days = TimeUnit.SECONDS.toDays( secondsUntilFinished );
                    secondsUntilFinished -= TimeUnit.DAYS.toSeconds( days );

                    hours = TimeUnit.SECONDS.toHours( secondsUntilFinished );
                    secondsUntilFinished -= TimeUnit.HOURS.toSeconds( hours );

                    minutes = TimeUnit.SECONDS.toMinutes( secondsUntilFinished );
                    secondsUntilFinished -= TimeUnit.MINUTES.toSeconds( minutes );

                    seconds = secondsUntilFinished;

                    notifyChange();
                }
            }


            @Override
            public void onFinish() {
                isVisible = false;
                notifyChange();
            }
        }.start();
    }

    public void stopCountdown() {
        if ( timer != null ) {
            isVisible = false;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Days mode shows days, hours and minutes; otherwise the parts are hours, minutes and seconds.
     */
    public String getFirstPartString() {
        return showDays ? getDaysLabelText() : getHoursLabelText();
    }

    public String getSecondPartString() {
        return showDays ? getHoursLabelText() : getMinutesLabelText();
    }

    public String getThirdPartString() {
        return showDays ? getMinutesLabelText() : getSeconds();
    }

    /**
     * Label getters ignore showDays and always return the days, hours and minutes labels in that
     * order.
     */
    public String getFirstPartLabelString() {
        return showLabels ? daysLabelText : null;
    }

    public String getSecondPartLabelString() {
        return showLabels ? hoursLabelText : null;
    }

    public String getThirdPartLabelString() {
        return showLabels ? minutesLabelText : null;
    }

    /**
     * %01d adds no padding, so 12 days shows as 12. The other units pad to two digits, so 5 shows
     * as 05.
     */
    private String getDaysLabelText() {
        return String.format( Locale.getDefault(),"%01d", days );
    }

    private String getHoursLabelText() {
        return String.format( Locale.getDefault(),"%02d", hours );
    }

    private String getMinutesLabelText() {
        return String.format( Locale.getDefault(),"%02d", minutes );
    }

    private String getSeconds() {
        return String.format( Locale.getDefault(),"%02d", seconds );
    }

    public String getTimerDividerString() {
        return checkinCountdownDivider;
    }

    public boolean isVisible() {
        return isVisible;
    }
}

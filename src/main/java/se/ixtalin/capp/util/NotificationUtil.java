/*
 * Static helpers that turn dates into epoch milliseconds for scheduling notifications, using the
 * default time zone through Calendar and SimpleDateFormat. The offsetAt methods anchor on the
 * given date, either at a chosen hour, unchanged, or at midnight, and shift it by whole days. The
 * today and tomorrow helpers and getFittingStartTime build on the hour-of-day variant to pick a
 * notification start inside an event window.
 */
package se.ixtalin.capp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NotificationUtil {

    /**
     * Util method to get notification time in milliseconds.
     * @param date of notification
     * @param offsetDays offset in days in regards to notification date
     * @param timeOfDay hour of day
     * @return notification time in ms
     */
    public static long offsetAtNotificationTimeInMillis(Date date, int offsetDays, int timeOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date.getTime()));
        calendar.set(Calendar.HOUR_OF_DAY, timeOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Offset days are added as calendar days after the wall-clock hour is set, so the local
        // hour of the result stays at timeOfDay across a daylight-saving change.
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds offsetDays as fixed 24-hour spans to the exact instant. Unlike the calendar-day shifts
     * in the other methods, the local hour can move by one across a daylight-saving change. The
     * Calendar round-trip leaves the time unchanged.
     */
    public static long offsetAtEventTimeInMillis(Date date, int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date.getTime()));
        return calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(offsetDays);
    }

    /**
     * Local midnight of the date's day, then shifted by calendar days.
     */
    public static long offsetAtMidnightOfEventStartDayInMillis(Date date, int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date.getTime()));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return calendar.getTimeInMillis();
    }

    public static long todayAtNotificationTimeInMillis(long now, int timeOfDay) {
        return offsetAtNotificationTimeInMillis(new Date(now), 0, timeOfDay);
    }

    public static long tomorrowAtNotificationTimeInMillis(long now, int timeOfDay) {
        return offsetAtNotificationTimeInMillis(new Date(now), 1, timeOfDay);
    }

    public static boolean isToday(Date date) {
        if (date == null) return false;
        // Compares yyyyMMdd strings in the default time zone, so any time on the current local
        // date matches.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String today = dateFormat.format(new Date());
        return today.equals(dateFormat.format(date));
    }

    /**
     * Only adjusts startTime when now lies strictly inside the window, and timeOfDayInMilliSeconds
     * is passed on as the hour of day. Today's slot wins when it is still ahead and the duration
     * fits before endTime; otherwise tomorrow's slot is used if it fits; otherwise the latest
     * start that still ends by endTime, but never before now. With hour 9 and 2 hours, at 10:00
     * with endTime 20:00 today, neither slot fits and the result is 18:00.
     */
    public static long getFittingStartTime(long startTime, long endTime, long now, int durationInHours, int timeOfDayInMilliSeconds) {
        // Cast to long before multiplying so the product is computed in long arithmetic.
        long durationInMilliSeconds = (long)durationInHours * 60 * 60 * 1000;
        if (now > startTime && now < endTime) {
            boolean fitsTomorrow = tomorrowAtNotificationTimeInMillis(now, timeOfDayInMilliSeconds) + durationInMilliSeconds < endTime;
            boolean fitsToday = now < NotificationUtil.todayAtNotificationTimeInMillis(now, timeOfDayInMilliSeconds) &&
                    NotificationUtil.todayAtNotificationTimeInMillis(now, timeOfDayInMilliSeconds) + durationInMilliSeconds < endTime;
            boolean fitsAtDeparture = fitsTomorrow && !fitsToday;
            if (fitsAtDeparture) {
                startTime = NotificationUtil.tomorrowAtNotificationTimeInMillis(now, timeOfDayInMilliSeconds);
            } else if (fitsToday){
                startTime = NotificationUtil.todayAtNotificationTimeInMillis(now, timeOfDayInMilliSeconds);
            } else {
                long atEvening = endTime - durationInMilliSeconds;
                startTime = now < atEvening ? atEvening : now;
            }
        }
        return startTime;
    }

    public static String formatTimestamp(long timeInMilliSeconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(timeInMilliSeconds));
    }

}

package se.ixtalin.capp.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Period;

public class DateUtil
{
    private static final String TAG = DateUtil.class.getSimpleName();

    public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_FORMAT_ISO_8601_WITHOUT_TIME = "yyyy-MM-dd";
    /** Placeholder for hours in translation */
    public static final String HOURS_FORMAT = "{{Hours}}";
    /** Placeholder for minutes in translation */
    public static final String MINUTES_FORMAT = "{{Minutes}}";
    private static final long MILLISECONDS_IN_MINUTE = 60000;

    /**
     * Returns the number of days between two dates.
     *
     * @param start the start of the period.
     * @param end the end of the period.
     * @return the number of days between the 2 dates.
     */
    public static int daysBetween(Date start, Date end)
    {

        DateTime startOfTheDay = new DateTime(start).withTimeAtStartOfDay();
        DateTime startOfTheDayAfterStartDate = startOfTheDay.plusDays(1);

        int numberOfDaysExcludedTimeComponent = Days.daysBetween(startOfTheDay, new DateTime(end)).getDays();
        int numberOfDaysPlusOneExcludedTimeComponent = Days.daysBetween(startOfTheDayAfterStartDate, new DateTime(end)).getDays();

        boolean firstCheck = numberOfDaysExcludedTimeComponent > 0;
        boolean secondCheck = numberOfDaysPlusOneExcludedTimeComponent < 0;

        // End is at least one day after the start of the start day
        if (firstCheck) return numberOfDaysExcludedTimeComponent;
            // End is before the start of the day after the start day
        else if (secondCheck) return numberOfDaysPlusOneExcludedTimeComponent;
        else return 0;
    }

    /**
     * Creates a new date based on old date but without time zone.
     */
    public static Date convertDateWithoutTimeZone(Date date)
    {
        try
        {
            DateFormat formatter = new SimpleDateFormat(DATE_FORMAT_DEFAULT);
            String dateWithoutTimeZone = formatter.format(date);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter.parse(dateWithoutTimeZone);
        } catch (ParseException e)
        {
            return null;
        }
    }

    /**
     * Creates a new UTC date based on old date
     *
     * @param date date used to create a new UTC date
     * @return new UTC date from old Date
     */
    public static Date convertOffsetDateToUTC(Date date)
    {
        if (date == null) return null;

        try
        {
            DateFormat formatter = new SimpleDateFormat(DATE_FORMAT_DEFAULT);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateStringInUTC = formatter.format(date);
            return new SimpleDateFormat(DATE_FORMAT_DEFAULT).parse(dateStringInUTC);
        } catch (ParseException e)
        {
            return null;
        }
    }

    /**
     * Create a new Date by adding or subtracting an offset depending on the current timezone
     *
     * @param date Reference date
     * @return A Date that in the UTC timezone and for which the difference between any other
     * Date obtained with this method is defined by the timezone offsets
     */
    public static Date offsetDateWithCurrentTimeZoneOffset(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        TimeZone timeZone = calendar.getTimeZone();

        // The offset at that instant, including daylight saving. In UTC+2 it is 7,200,000 ms, so
        // two hours are subtracted.
        int currentTimeZoneOffset = timeZone.getOffset(calendar.getTimeInMillis());

        return new Date(date.getTime() - currentTimeZoneOffset);
    }

    public static String formatDateStringToISO8601WithoutTime(String date)
    {
        return formatDateToISO8601WithoutTime(convertToDateWithDefaultLocaleFormat(date));
    }

    public static String formatDateToISO8601WithoutTime(Date date)
    {
        if (date == null) return null;

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_ISO_8601_WITHOUT_TIME, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Parses the default locale's DEFAULT-style date, so the accepted text changes with device
     * locale. Returns null on null or unparseable input.
     */
    public static Date convertToDateWithDefaultLocaleFormat(String dateStringFormattedWithLocale)
    {
        if (dateStringFormattedWithLocale == null) return null;

        try
        {
            DateFormat formatter = SimpleDateFormat.getDateInstance();
            return formatter.parse(dateStringFormattedWithLocale);
        } catch (ParseException e)
        {
            return null;
        }
    }

    /**
     * Format the given date with the given format
     *
     * @param date   Date that is to be formatted
     * @param format Format string that is to be used when formatting
     * @return Formatted date, if none present - null is returned
     */
    @Nullable
    public static String formatDate(Date date, String format)
    {
        if (format == null || date == null)
        {
            return null;
        }
        // 'Y' is week-year in SimpleDateFormat and differs from the calendar year around New Year.
        // Replacing it gives the calendar year.
        if (format.contains("Y"))
        {
            format = format.replace("Y", "y");
        }

        String formattedDate = null;
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Formats in UTC, unlike fromDate, which uses the default zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = simpleDateFormat.format(date);
        } catch (IllegalArgumentException e)
        {
            Log.w(TAG, "Invalid format string: " + format + " for date formatter");
        }

        return formattedDate;
    }

    public static String fromDate(Date date, String format)
    {
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            return formatter.format(date);
        } catch (Exception e)
        {
            Log.w(TAG, "Invalid format string: " + format);
            return null;
        }
    }

    /**
     * Calculates the number of days between the current date and the input date.
     * Used when the current date is BEFORE the input date.
     *
     * @param date date to count remaining days to
     */
    public static int remainingDaysTo(Date date)
    {
        return daysBetween(new Date(), date);
    }

    /**
     * Calculates the number of days between the current date and the input date.
     * Used when the current date is AFTER the input date.
     *
     * @param date date to get days since
     */
    public static int daysSince(Date date)
    {
        return daysBetween(date, new Date());
    }

    /**
     * False when endTime is null or the conversion fails. Otherwise true only if the start, read
     * as UTC wall-clock time, is strictly after endTime.
     */
    public static boolean hasPassedWithoutTimezone(Date startTime, @Nullable Date endTime)
    {
        Date startTimeWithoutTimezone = DateUtil.convertDateWithoutTimeZone(startTime);

        return endTime != null && startTimeWithoutTimezone != null && startTimeWithoutTimezone.after(endTime);
    }

    /**
     * A helper class for representing Hours and Minutes
     */
    public static class Time
    {
        /**
         * Hours are not capped at 23, because days are folded into them.
         */
        public final int hours;
        public final int minutes;

        public Time(int hours, int minutes)
        {
            this.hours = hours;
            this.minutes = minutes;
        }
    }

    public static Time convertPeriodToTime(Period period)
    {
        // Days are folded into hours. 1 day 3 hours 20 minutes gives Time(27, 20). Seconds are
        // ignored.
        period = period.normalizedStandard();

        int hours = 0;
        int minutes = 0;

        hours += period.getWeeks() * 7 * 24;
        hours += period.getDays() * 24;
        hours += period.getHours();
        minutes = period.getMinutes();

        return new Time(hours, minutes);
    }

    /**
     * Checks if a date is in a specific range between two dates
     *
     * @param startDate include the start date in the check
     * @param endDate     don't include the end date (since we talk about time)
     */
    public static boolean isDateInRange(Date dateToCheck, @Nullable Date startDate, @Nullable Date endDate)
    {
        return startDate != null && endDate != null &&
                (dateToCheck.equals(startDate) || (dateToCheck.after(startDate) && dateToCheck.before(endDate)));
    }

    /***
     *
     * @return true if at least the given number of minutes has passed between the dates,
     * or if the interval is 0
     *
     */
    public static boolean hasPassedMinutesInInterval(@NonNull Date startDate, @NonNull Date endDate, int minutesInterval)
    {
        if (minutesInterval == 0) return true;

        // MILLISECONDS_IN_MINUTE is a long, so the product is computed in long and does not
        // overflow int. 5 minutes needs 300000 ms. A reversed pair gives a negative difference and
        // false.
        return endDate.getTime() - startDate.getTime() >= minutesInterval * MILLISECONDS_IN_MINUTE;
    }

    /** Return the date with provided values
     *
     * @param month 0 is January
     */
    public static Date getDate(int year, int month, int day)
    {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight. Calendar is lenient, so
        // month 12 rolls into January of the next year.
        calendar.clear();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return calendar.getTime();
    }
}

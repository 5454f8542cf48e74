package se.ixtalin.capi.util;

import java.util.Date;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtil {

    /**
     * Accepts ISO 8601 date-times with or without fractional seconds and with an offset. The
     * returned Date is the same instant whatever zone the parsed value carries.
     */
    private static DateTimeFormatter isoDateTimeFormatter = ISODateTimeFormat
            .dateTimeParser()
            .withOffsetParsed()
            .withZoneUTC();

    private DateUtil() {
        // private constructor
    }

    /**
     * Parses a ISO 8601 formatted String to a {@link Date}.
     * Supports dates with or without millisecond precision.
     *
     * @param dateString containing a ISO 8601 formatted date String
     * @return the {@link Date} representation of the String or null if the given String can not be parsed
     */
    public static Date parseDate(final String dateString) {
        // For example, "2017-05-01T10:00:00+02:00" and "2017-05-01T08:00:00.000Z" give the same
        // Date.
        try {
            return isoDateTimeFormatter.parseDateTime(dateString).toDate();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

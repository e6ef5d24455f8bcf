/*
 * Converts between date strings, Date objects, Calendars and epoch milliseconds using a fixed set
 * of SimpleDateFormat patterns built once in the static block. Each string-to-string method parses
 * with one pattern through the private parse helper, then re-renders with another through format.
 * Parse failures are logged by parse and rethrown, and each public method turns them into a
 * fallback: "NA" for strings, 0 for millisecond values, null for Date values. Every pattern uses
 * Locale.ENGLISH, so month names, weekday names and AM/PM markers come out in English whatever the
 * device locale is.
 */
package com.fendadex.mavenpoi.calendarview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Every formatter is a single static instance shared by all calls. Patterns with "hh" and "a" read
 * and write a 12-hour clock with an AM/PM marker, while "HH" uses a 24-hour clock.
 */
public class DateUtil {

    public static final SimpleDateFormat FORMATTER_EEE_DD_MMM;
    public static final SimpleDateFormat FORMATTER_DD_MMM_COMMA_YYYY;
    public static final SimpleDateFormat FORMATTER_MMM_YYYY;

    private static final SimpleDateFormat FORMATTER_DMY;
    private static final SimpleDateFormat FORMATTER_YMD;
    private static final SimpleDateFormat FORMATTER_DMMY_HM_A;
    private static final SimpleDateFormat FORMATTER_DMM;
    private static final SimpleDateFormat FORMATTER_HM_A;
    private static final SimpleDateFormat FORMATTER_HM;
    private static final SimpleDateFormat PARSER_YMD_HMS_A;
    private static final SimpleDateFormat PARSER_YMD_HMS;
    private static final SimpleDateFormat PARSER_YMD_HM_A;
    private static final SimpleDateFormat PARSER_YMD;
    private static final SimpleDateFormat PARSER_MDY_HMS_A;

    static {

        FORMATTER_DMY = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        FORMATTER_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        FORMATTER_DMMY_HM_A = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
        FORMATTER_DMM = new SimpleDateFormat("dd-MMM", Locale.ENGLISH);
        FORMATTER_EEE_DD_MMM = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);

        FORMATTER_DD_MMM_COMMA_YYYY = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        FORMATTER_MMM_YYYY = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);

        //This is for 12 hour time format
        FORMATTER_HM_A = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        //This is formatter for 24 hour format
        FORMATTER_HM = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        PARSER_YMD_HMS_A = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
        PARSER_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        PARSER_YMD_HM_A = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        PARSER_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        PARSER_MDY_HMS_A = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
    }

    /**
     * Expects "MM/dd/yyyy hh:mm:ss a" input and returns "dd-MMM-yyyy hh:mm a", for example turning
     * a time of "02:30:00 PM" into "02:30 PM" after the date. A parse failure is logged both by
     * parse and here, and the method returns "NA".
     */
    public static String parseAndFormatBookingDate(String date) {
        String readable = "NA";
        try {
            Date parsed = parse(PARSER_MDY_HMS_A, date);
            readable = format(FORMATTER_DMMY_HM_A, parsed);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return readable;
    }

    /**
     * Parses and formats with the same "yyyy-MM-dd" layout, so the result normalises the input. A
     * one-digit month or day is padded to two digits. Because SimpleDateFormat is lenient by
     * default, an out-of-range field rolls over into the next unit.
     */
    public static String parseAndFormatDate(String date) {
        String readable = "NA";
        try {
            Date parsed = parse(PARSER_YMD, date);
            readable = format(FORMATTER_YMD, parsed);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return readable;
    }

    public static String formatDateTime(Date dateTime) {
        return format(FORMATTER_DMMY_HM_A, dateTime);
    }

    public static String formatDate(Date date) {
        return format(FORMATTER_YMD, date);
    }

    /**
     * Reorders a "yyyy-MM-dd" date into "dd-MM-yyyy". Failures are logged only inside parse, and
     * the method returns "NA".
     */
    public static String formatJourneyDate(String apiDate) {
        String readable = "NA";
        try {
            Date date = parse(FORMATTER_YMD, apiDate);
            readable = format(FORMATTER_DMY, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String formatRequestDate(Date date) {
        return format(PARSER_YMD, date);
    }

    /**
     * Input for this method and the other String methods that use PARSER_YMD_HMS_A must look like
     * "yyyy-MM-dd hh:mm:ss a". Because DateFormat.parse(String) may stop before the end of the
     * text, trailing text after the AM/PM marker is ignored.
     */
    public static String getDateMonth(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_DMM, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String getDayDateMonth(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_EEE_DD_MMM, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    /**
     * Formats the Calendar's instant in the default time zone, not the Calendar's own zone. The
     * "NA" initial value is always overwritten, because no parsing happens here.
     */
    public static String getDateMonth(Calendar input) {
        String readable = "NA";
        Date date = new Date(input.getTimeInMillis());
        readable = format(FORMATTER_DMM, date);
        return readable;
    }

    public static String getReadableDate(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_YMD, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String getReadableMonthDateYear(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_DD_MMM_COMMA_YYYY, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String getReadableMonthDateYear(long timeMillis) {
        String readable;
        Date date = new Date(timeMillis);
        readable = format(FORMATTER_DD_MMM_COMMA_YYYY, date);
        return readable;
    }

    public static String getReadableMonthYear(long timeMillis) {
        String readable;
        Date date = new Date(timeMillis);
        readable = format(FORMATTER_MMM_YYYY, date);
        return readable;
    }

    /**
     * Expects "yyyy-MM-dd hh:mm a" input with no seconds. The result puts the time first, for
     * example "02:30 PM - dd MMM, yyyy".
     */
    public static String getReadableDateViewBooking(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HM_A, input);
            String hm = format(FORMATTER_HM_A, date);
            String dmmy = format(FORMATTER_DD_MMM_COMMA_YYYY, date);
            readable = hm + " - " + dmmy;
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String getReadableDateViewBooking(long timeMillis) {
        String readable;
        Date date = new Date(timeMillis);
        String hm = format(FORMATTER_HM_A, date);
        String dmmy = format(FORMATTER_DD_MMM_COMMA_YYYY, date);
        readable = hm + " - " + dmmy;
        return readable;
    }

    public static String getReadableDate(long timeMillis) {
        String readable;
        Date date = new Date(timeMillis);
        readable = format(FORMATTER_YMD, date);
        return readable;
    }

    public static String getReadableTime(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_HM_A, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    /**
     * Converts a 12-hour value to the 24-hour clock: "02:30:00 PM" yields "14:30" and "12:15:00
     * AM" yields "00:15".
     */
    public static String getReadableTime24Hour(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            readable = format(FORMATTER_HM, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    /**
     * Unlike getReadableTime24Hour, this expects a 24-hour "yyyy-MM-dd HH:mm:ss" input with no
     * AM/PM marker.
     */
    public static String getReadableTime24HourGds(String input) {
        String readable = "NA";
        try {
            Date date = parse(PARSER_YMD_HMS, input);
            readable = format(FORMATTER_HM, date);
        } catch (ParseException ignored) {
        }
        return readable;
    }

    public static String getReadableTime(long timeMillis) {
        String readable;
        Date date = new Date(timeMillis);
        readable = format(FORMATTER_HM_A, date);
        return readable;
    }

    /**
     * Returns midnight of the given day in the default time zone, as epoch milliseconds. An
     * unparseable input returns 0.
     */
    public static long parseJourneyDateMillis(String input) {
        try {
            Date date = parse(PARSER_YMD, input);
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }

    public static long parseTimeMillis(String input) {
        try {
            Date date = parse(PARSER_YMD_HMS_A, input);
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }

    public static Date parseDate(String input) {
        try {
            return parse(FORMATTER_YMD, input);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Catches any Exception, not just ParseException, so any other failure thrown while parsing
     * also yields null.
     */
    public static Date parseDateTime(String date) {
        try {
            return parse(PARSER_YMD_HMS_A, date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the same "yyyy-MM-dd" pattern as parseJourneyDateMillis, through FORMATTER_YMD
     * instead of PARSER_YMD, and also returns 0 on failure.
     */
    public static long parseJourneyDate(String date) {
        try {
            return parse(FORMATTER_YMD, date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(SimpleDateFormat formatter, Date date) {
        return formatter.format(date);
    }

    /**
     * Logs a ParseException through Timber before rethrowing it, so every caller's failure is
     * recorded even when the caller's own catch block is empty.
     */
    private static Date parse(SimpleDateFormat formatter, String date) throws ParseException {
        Date parsed;
        try {
            parsed = formatter.parse(date);
        } catch (ParseException e) {
            Timber.e(e);
            throw e;
        }
        return parsed;
    }

}

/*
 * Turns timestamps into dates, epoch milliseconds and display strings, and measures the gaps
 * between dates. Date text goes through timestampToMillis to parseTimestamp, which tries the
 * shared static format table in order and keeps the first match. The resulting millis feed either
 * the platform relative-time formatter or getTimeAgo's short French labels. Zero millis serves as
 * the marker for a missing or unparseable time.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;

import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A collection of utility methods, all static, for dealing with dates & time.
 */
public class TimeUtils {
    /**
     * Formats tried in order by our parseTimestamp method.
     */
    private static final SimpleDateFormat[] parseFormats = new SimpleDateFormat[] {
            // Human-readable RFC 822
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US),
            new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US),
            // SQL timestamp format
            // parse reads a prefix, so a longer pattern goes before the shorter one it starts with
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
            // Machine-readable RFC 3339 in UTC
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", Locale.US),
            // Date string format
            new SimpleDateFormat("dd MMM yyyy", Locale.FRANCE)
    };

    private static final String logTag = LogUtils.makeLogTag(TimeUtils.class);

    /**
     * Renders the gap to now at minute resolution through the platform relative-time formatter, in
     * the device locale.
     */
    public static String convertDateToFriendlyString(Date date) {
        return String
                .valueOf(android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS));
    }

    public static String convertTimestamp(String timeStamp) {
        // The string must hold decimal epoch milliseconds, not date text; otherwise Long.parseLong
        // throws NumberFormatException. Resolution is one second.
        long tz = Long.parseLong(timeStamp);
        return android.text.format.DateUtils.getRelativeTimeSpanString(tz, System.currentTimeMillis(), android.text.format.DateUtils.SECOND_IN_MILLIS).toString();
    }

    public static String getHumanReadableTimespanFromMillis(String timeStamp) {
        return convertTimestamp(timeStamp);
    }

    public static String getHumanReadableTimespan(long timestamp) {
        String medPosted;
        // Zero marks a missing time and yields the literal "NaN" instead of a relative span.
        if (timestamp != 0) {
            medPosted = convertTimestamp(String.valueOf(timestamp));
        } else {
            medPosted = "NaN";
        }

        return medPosted;
    }

    public static String getHumanReadableTimespan(String timestampStr) {

        // Date text that is null, empty or matches no format becomes 0 and prints "NaN". So does a
        // time exactly at the epoch.
        long timestamp = TimeUtils.timestampToMillis(timestampStr, 0);

        String medPosted;
        if (timestamp != 0) {
            medPosted = convertTimestamp(String.valueOf(timestamp));
        } else {
            medPosted = "NaN";
        }

        return medPosted;
    }

    public static long timestampToMillis(String timestamp, long defaultMillis) {
        // Null or empty input returns the default without calling the parser, so no parse failure
        // is logged for it.
        if (timestamp == null || timestamp.length() == 0) {
            return defaultMillis;
        }
        Date date = parseTimestamp(timestamp);
        if (date != null) {
            return date.getTime();
        } else {
            return defaultMillis;
        }
    }

    public static String getFormatedDateFromTimeStamp(long timeMillis) {

        // Uses the default locale and time zone: day/month/year and then 24-hour hours and
        // minutes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        Date date = new Date(timeMillis);
        return dateFormat.format(date);
    }

    public static String getHumanFriendlyDateFromTimeStamp(long timeMillis) {

        Date date = new Date(timeMillis);

        return convertDateToFriendlyString(date);
    }

    public static String getExpiredProFormattedDateFromTimeStamp(String timeStamp) {

        Locale locale = new Locale("fr", "FR");

        SimpleDateFormat humanDateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        SimpleDateFormat humanTimeFormat = new SimpleDateFormat("HH:mm:ss");

        long timeMillis = TimeUtils.timestampToMillis(timeStamp, 0);
        Date date = new Date(timeMillis);

        // A time on the current local day shows hours, minutes and seconds. Any other day shows
        // the day, short French month and year. Unparseable input becomes 0 and formats the epoch
        // instant.
        boolean isToday = android.text.format.DateUtils.isToday(timeMillis);

        if (isToday) {
            return humanTimeFormat.format(date);
        }
        else {
            return humanDateFormat.format(date);
        }

    }

    public static String getExpiredFormattedTimeFromTimeStamp(String timeStamp) {

        Locale locale = new Locale("fr", "FR");

        SimpleDateFormat humanTimeFormat = new SimpleDateFormat("HH:mm:ss");

        // Formats only the time of day in the default zone. Unparseable input gives the epoch's
        // local time.
        long timeMillis = TimeUtils.timestampToMillis(timeStamp, 0);
        Date date = new Date(timeMillis);

        return humanTimeFormat.format(date);

    }

    public static String getCurrentDateStamp() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        return simpleDateFormat.format(new Date());
    }

    public static Date getCurrentDateTimeStamp() {

        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        // Formats now with a numeric zone offset and parses it back, so the Date is truncated to
        // whole seconds. The sixth table format matches, and the misses before it go through
        // parseTimestamp's logging.
        return TimeUtils.parseTimestamp(dateTimeFormat.format(new Date()));
    }

    /**
     * Maps the age of a time to fixed bands: under a minute " sec", under two minutes "1 mn",
     * whole minutes below 50 (45 minutes gives "45 mn"), then "1 h" up to 90 minutes.
     */
    public static String getTimeAgo(long time, Context ctx) {

        // Values below this are taken as seconds rather than milliseconds
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        // A future time or a non-positive value gives null instead of a label.
        if (time > now || time <= 0) {
            return null;
        }

        final long diff = now - time;

        if (diff < 60 * 1000) {
            return " sec";
        }
        else if (diff < 2 * 60 * 1000) {
            return "1 mn";
        }
        else if (diff < 50 * 60 * 1000) {
            return diff / (60 * 1000) + " mn";
        }
        else if (diff < 90 * 60 * 1000) {
            return "1 h";
        }
        else if (diff < 24 * 60 * 60 * 1000) {
            // The hour count is floored, so 100 minutes also reads "1 h" and 5 h 59 min reads "5
            // h".
            return diff / (60 * 60 * 1000) + " h";
        }
        else if (diff < 48 * 60 * 60 * 1000) {
            return "hier";
        }
        else {
            // Days are floored and a month counts as 30 days. So 31 days gives "1 mois", 364 gives
            // "12 mois", and 800 days gives "2 ans".
            long numDays = diff / (24 * 60 * 60 * 1000);
            if (numDays < 31) {
                return numDays + " j";
            }
            else if (numDays < 365) {
                return (numDays / 30) + " mois";
            }
            else {
                numDays = numDays / 365;
                if (numDays == 1) {
                    return (numDays) + " an";
                }
                else {
                    return (numDays) + " ans";
                }
            }
        }
    }

    public static String formatHumanFriendlyShortEstimation(Context ctx, String timestamp) {

        // Unparseable or empty text becomes 0, which getTimeAgo turns into null.
        long timeMillis = TimeUtils.timestampToMillis(timestamp, 0);

        return getTimeAgo(timeMillis, ctx);
    }

    public static String formatHumanFriendlyShortEstimationFromTimestamp(Context ctx, long timestamp) {

        // The number goes straight to getTimeAgo, which reads values below 10^12 as seconds.
        return getTimeAgo(timestamp, ctx);
    }

    public static boolean isTomorrow(Date date) {
        // Shifts the date by exactly 24 hours and asks whether the result falls on the current
        // local day.
        return android.text.format.DateUtils.isToday(date.getTime() - android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isYesterday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    public static Date parseTimestamp(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        Date date = null;
        ParseException lastParseException = null;
        for (SimpleDateFormat format : parseFormats) {
            // The zone is reset on the shared instance before each attempt, so patterns without an
            // offset read as UTC, while Z patterns take the zone from the text. Parsing may stop
            // before the end of the string, so trailing text after a match is ignored.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                date = format.parse(timestamp);
                break;
            } catch (ParseException ex) {
                lastParseException = ex;
            }
        }
        // If any format failed, whether or not a later one matched, the last ParseException is
        // reported as non-fatal. A null return means that no format matched.
        if (lastParseException != null) {
            CrashlyticsEvent.logNonFatalException(lastParseException);
        }
        return date;
    }

    /**
     * Compares the year and month fields, in the default time zone, so December to the next
     * January gives 1.
     */
    public static int getMonthDifference(Date startDate, Date endDate) {

        Calendar startCal = new GregorianCalendar();
        startCal.setTime(startDate);

        Calendar endCal = new GregorianCalendar();
        endCal.setTime(endDate);

        int startMonth = startCal.get(Calendar.MONTH);
        int endMonth = endCal.get(Calendar.MONTH);

        // The day of month is ignored, and an end date before the start gives a negative count.
        return (endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12 + (endMonth - startMonth);
    }

    public static int getDaysDifference(Date startDate, Date endDate) {

        int result = 0;

        if ((startDate != null) && (endDate != null)) {

            // Counts whole 24-hour periods, truncated toward zero, so 47 hours gives 1. A null
            // date gives 0.
            long different = endDate.getTime() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;

            result = (int) elapsedDays;

        }

        return result;

    }

    public static int getHoursDifference(Date startDate, Date endDate) {

        int result = 0;

        if ((startDate != null) && (endDate != null)) {

            long different = endDate.getTime() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Whole days are removed first, so only the leftover hours remain: 50 hours gives 2.
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;

            result = (int) elapsedHours;

        }

        return result;

    }

    public static int getMinutesDifference(Date startDate, Date endDate) {

        int result = 0;

        if ((startDate != null) && (endDate != null)) {

            long different = endDate.getTime() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Whole days and hours are removed, leaving only the minutes part: 2 h 35 min gives
            // 35.
            different = different % daysInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;

            result = (int) elapsedMinutes;

        }

        return result;

    }
}

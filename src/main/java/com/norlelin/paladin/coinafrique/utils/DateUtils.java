package com.norlelin.paladin.coinafrique.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and formatting for API values and JWT expiry checks. Not to be confused with
 * android.text.format.DateUtils.
 */
public class DateUtils {

    /**
     * Tried in order; zoned patterns come first because parsing stops at the end of a pattern.
     */
    private static final String[] API_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ssZ",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    private DateUtils() {
    }

    /**
     * Seconds since the epoch, the unit of a JWT "exp" claim.
     */
    public static long getJWTUnixTimeStamp(Date date) {
        return date.getTime() / 1000L;
    }

    /**
     * Now, in seconds since the epoch, comparable with getJWTUnixTimeStamp.
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * UTC, for example "2024-03-01T09:30:00Z".
     */
    public static String formatAsIso8601(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Parses an API date: ISO 8601 with or without fraction and offset ("2024-03-01T09:30:00Z",
     * "2024-03-01T09:30:00.123+01:00"), "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Values without an
     * offset are read in the device time zone. Returns null when nothing matches.
     */
    public static Date parseToDate(String value) {
        return parseApiDate(value);
    }

    /**
     * Same formats as parseToDate; a plain "yyyy-MM-dd" gives the start of that day.
     */
    public static Date simpleFormatToDate(String value) {
        return parseApiDate(value);
    }

    /**
     * For example "01/03/2024 à 09:30". A null date gives an empty string.
     */
    public static String formatToDateAndHour(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("dd/MM/yyyy 'à' HH:mm", Locale.FRANCE).format(date);
    }

    private static Date parseApiDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // Fractions are dropped and the offset rewritten as +hhmm, which "Z" parses on every API
        // level.
        String normalized = value.trim().replaceFirst("(:\\d{2})\\.\\d+", "$1");
        if (normalized.endsWith("Z")) {
            normalized = normalized.substring(0, normalized.length() - 1) + "+0000";
        }
        normalized = normalized.replaceFirst("([+-]\\d{2}):(\\d{2})$", "$1$2");
        for (String pattern : API_PATTERNS) {
            Date date = parse(normalized, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static Date parse(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}

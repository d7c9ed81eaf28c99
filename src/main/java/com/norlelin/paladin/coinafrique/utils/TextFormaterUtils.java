/*
 * Formats numbers and text for display: prices and counts with space-separated thousands, a
 * capitalized first letter, and a custom typeface span over a whole text.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import com.norlelin.paladin.coinafrique.widget.CustomTypefaceSpan;

import java.text.DecimalFormat;

public class TextFormaterUtils {

    static public String priceFormat(int price) {
        String formatedPrice;

        // The pattern has no fraction part and groups by three. The default locale picks the
        // grouping character, so both commas and dots become spaces: 1234567 gives "1 234 567".
        DecimalFormat df = new DecimalFormat("#,###,###");

        formatedPrice = df.format(price);
        formatedPrice = formatedPrice.replaceAll(",", " ");
        formatedPrice = formatedPrice.replaceAll("\\.", " ");

        return formatedPrice;
    }

    static public String priceFormat(Double price) {

        // Null shows as a dash. Any fraction is dropped using DecimalFormat's default half-even
        // rounding, so 2.5 gives "2" and 3.5 gives "4".
        if (price == null) {
            return "-";
        }

        String formatedPrice;

        DecimalFormat df = new DecimalFormat("#,###,###");

        formatedPrice = df.format(price);
        formatedPrice = formatedPrice.replaceAll(",", " ");
        formatedPrice = formatedPrice.replaceAll("\\.", " ");

        return formatedPrice;
    }

    static public String capitalize(String str) {

        if (str == null || str.isEmpty()) return "";

        // Upper-cases the whole string but keeps only its first character and appends the rest
        // unchanged, so "paris" gives "Paris".
        return str.toUpperCase().charAt(0) + str.substring(1, str.length());
    }

    static public String formatHumanReadableNumber(int number) {

        StringBuilder str = new StringBuilder(String.valueOf(number));

        if (str.length() > 3) {

            int counter = 0;

            // Walks leftward from the last digit and inserts a space before every third digit:
            // "1234567" gives "1 234 567".
            for (int i = str.length() - 1; i >= 0; i--) {

                counter++;

                if (counter == 3) {

                    str.insert(i, " ");
                    counter = 0;

                }

            }

            // Drop the leading separator added when the digit count is a multiple of three
            if (str.charAt(0) == ' ') {
                str.delete(0, 1);
            }

        }

        return str.toString();

    }

    static public SpannableString typeface(Typeface font, CharSequence text) {

        SpannableString ss = new SpannableString(text);
        // The span is exclusive at both ends, so text inserted later at either edge does not take
        // the typeface.
        ss.setSpan(new CustomTypefaceSpan(font), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}

/*
 * Form helpers: joining and splitting string arrays with a fixed separator, regex checks for phone
 * numbers and email addresses, price cleanup, and validators for the sign-in and sign-up forms.
 * The validators read each EditText, set an error string from the app resources on every invalid
 * field, give focus to the last field flagged, and return true only when nothing was flagged.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormUtils {

    /**
     * split treats this multi-character separator as a regex, which works because it holds no
     * special characters; an element that contains it splits into extra elements when read back.
     */
    private static String separator = "_,_";

    /**
     * Example: {"a","b"} gives "a_,_b", while a null or empty array gives an empty string.
     */
    public static String convertArrayToString(String[] array) {
        String str = "";
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                str = str + array[i];
                // Do not append the separator after the last element
                if (i < array.length - 1) {
                    str = str + separator;
                }
            }
        }
        return str;
    }

    /**
     * Inverse of convertArrayToString, except that split drops trailing empty strings: {"a",""} is
     * joined as "a_,_" and reads back as {"a"}.
     */
    public static String[] convertStringToArray(String str) {
        String[] arr;
        if (str != null && !TextUtils.isEmpty(str)) {
            arr = str.split(separator);
        } else {
            arr = new String[0];
        }
        return arr;
    }

    public static boolean hasPhoneAutocheckCode(String phone) {
        // Needs a leading + followed by 7 to 15 digits with no spaces, and matches() has to cover
        // the whole string; "+1234567" passes, while "1234567" fails.
        String expression = "(\\+)([0-9]){6,14}[0-9]$";
        CharSequence inputStr = phone;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static boolean hasPhoneCode(String phone) {
        // Accepts a + or 00 prefix and allows one space after each of the first 6 to 14 digits,
        // with a final digit and no trailing space; "+12 34 56 78" has 8 digits and passes.
        String expression = "(\\+|00)(?:[0-9] ?){6,14}[0-9]$";
        CharSequence inputStr = phone;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static boolean isValidEmailAddress(String email) {
        // Loose check for text, an @, text, a dot and then lowercase letters only, so an ending
        // such as ".COM" fails.
        String expression = ".+@.+\\.[a-z]+";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Truncates toward zero, so "12.9" gives "12"; zero, null or unparseable input gives an empty
     * string.
     */
    public static String sanitizePrice(String price) {
        try {
            int amount = (int) Double.parseDouble(price);
            return amount == 0 ? "" : String.valueOf(amount);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The password is checked before the email, so when both fail the email field ends up focused
     * because it is assigned last; a password needs at least 4 characters.
     */
    public static boolean validateSignInForm(EditText pEmailInput, EditText pPasswordInput) {
        EditText focusView = null;
        boolean cancel = false;

        // Store values at the time of the sign-in attempt.
        String email = pEmailInput.getText().toString();
        String password = pPasswordInput.getText().toString();

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            pPasswordInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pPasswordInput;
            cancel = true;
        } else if (password.length() < 4) {
            pPasswordInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_password_too_short));
            focusView = pPasswordInput;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            pEmailInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pEmailInput;
            cancel = true;
        } else if (!isValidEmailAddress(email)) {
            pEmailInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_email_format));
            focusView = pEmailInput;
            cancel = true;
        }

        // focusView is set every time cancel is set in this method, so it is non-null here.
        if (cancel) {
            // There was an error; focus the form field with an error.
            focusView.requestFocus();
        }

        return !cancel;
    }

    /**
     * Same checks as sign-in plus country and name fields; the country check treats "-1" as no
     * selection and shows only a toast, so it can fail the form without setting focusView, which
     * is why focusView is null-checked below.
     */
    public static boolean validateSignUpForm(EditText pLastNameInput, EditText pFirstNameInput,
                                             EditText pEmailInput, EditText pPasswordInput, String countryId) {
        EditText focusView = null;
        boolean cancel = false;

        // Store values at the time of the sign-up attempt.
        String lastName = pLastNameInput.getText().toString();
        String firstName = pFirstNameInput.getText().toString();
        String email = pEmailInput.getText().toString();
        String password = pPasswordInput.getText().toString();

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            pPasswordInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pPasswordInput;
            cancel = true;
        } else if (password.length() < 4) {
            pPasswordInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_password_too_short));
            focusView = pPasswordInput;
            cancel = true;
        }

        if (countryId.equals("-1")) {
            Toast.makeText(CoinAfriqueApplication.instance.getContext(),
                    CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.dialog_title_select_country), Toast.LENGTH_SHORT).show();
            cancel = true;
        }

        // Check if email is valid
        if (TextUtils.isEmpty(email)) {
            pEmailInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pEmailInput;
            cancel = true;
        } else if (!isValidEmailAddress(email)) {
            pEmailInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_invalid_email_address));
            focusView = pEmailInput;
            cancel = true;
        }

        // Later checks override focus, so if every field fails, the last-name field receives
        // focus.
        if (TextUtils.isEmpty(firstName)) {
            pFirstNameInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pFirstNameInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(lastName)) {
            pLastNameInput.setError(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.error_field_required));
            focusView = pLastNameInput;
            cancel = true;
        }

        if (cancel && focusView != null) {
            // There was an error; focus the form field with an error.
            focusView.requestFocus();
        }

        return !cancel;
    }
}

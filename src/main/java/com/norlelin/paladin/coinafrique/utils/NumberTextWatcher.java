package com.norlelin.paladin.coinafrique.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Reformats the field's number with grouping separators on every edit.
 */
public class NumberTextWatcher implements TextWatcher {
    private DecimalFormat decimalFormat;
    private DecimalFormat integerFormat;
    private boolean hasDecimal; // stores if there is a decimal in the text
    private EditText editText; // the EditText view

    public NumberTextWatcher(EditText et) {
        decimalFormat = new DecimalFormat("#,###.##");
        // Keeps a typed decimal separator visible after reformatting.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###");
        editText = et;
        hasDecimal = false; // assume no decimal initially
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // if there's a decimal, we can assume we don't need to
        // add it to the end of the string
        hasDecimal = s.toString().
                contains(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // we deregister this listener so it won't get called repeatedly
        editText.removeTextChangedListener(this);
        try {
            int inilen, endlen;
            inilen = editText.getText().length();
            // Grouping separators are locale-dependent and are stripped so parse sees only digits.
            String v = s.toString().replace(String.
                    valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = decimalFormat.parse(v);
            int cp = editText.getSelectionStart();
            if (hasDecimal) {
                editText.setText(decimalFormat.format(n));
            } else {
                editText.setText(integerFormat.format(n));
            }
            endlen = editText.getText().length();
            // Shifts the cursor by the characters the reformat added or removed. Example: typing
            // "1234" with the cursor at 4 becomes "1,234", and the cursor moves to 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= editText.getText().length()) {
                editText.setSelection(sel);
            } else {
                // place the cursor at the end of the text
                editText.setSelection(editText.getText().length());
            }
        } catch (NumberFormatException nfe) {
            // unparsable input leaves the text unchanged
        } catch (ParseException e) {
            // unparsable input leaves the text unchanged
        }
        // we register the listener so if they type
        // in more text, it will also be formatted
        editText.addTextChangedListener(this);
    }

    /**
     * Returns the grouping separator, not the decimal separator.
     */
    public String getSeparator() {
        return "" + decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
    }
}

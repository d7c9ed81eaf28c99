/*
 * Builds a new list holding only the countries whose code is non-empty and not "-1". A null input
 * gives an empty list, and the input list itself is never modified.
 */
package com.norlelin.paladin.coinafrique.data;

import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.data.entity.Country;

import java.util.ArrayList;
import java.util.List;

public final class CountryFilter {

    public static List<Country> filterValidCountries(final List<Country> countries) {
        final List<Country> filteredList = new ArrayList<>();

        if (countries != null) {
            for (Country country : countries) {
                if (!TextUtils.isEmpty(country.getCode()) && !country.getCode().equals("-1")) {
                    filteredList.add(country);
                }
            }
        }

        return filteredList;
    }

}

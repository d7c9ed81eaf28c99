/*
 * Declares a currency's String id and name; the id setter is annotated NonNull.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import androidx.annotation.NonNull;

public interface CurrencyAccessor {
    void setCurrencyId(@NonNull String currencyId);

    String getCurrencyName();

    void setCurrencyName(String currency_name);

    String getCurrencyId();

}

/*
 * Declares a country's name, int id, code, currency and zip code, plus switches for monetization,
 * paid subscriptions, financing and pro accounts, and conversion to a map. Its is-local marker is
 * a String, not a boolean.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import com.norlelin.paladin.coinafrique.data.entity.Currency;

import java.util.Map;

public interface CountryAccessor {
    String getName();

    void setName(String country_name);

    int getId();

    void setId(int country_id);

    String getCode();

    void setCode(String iso);

    String getIsLocal();

    void setIsLocal(String is_local);

    Currency getCurrency();

    void setCurrency(Currency currency);

    String getZipCode();

    void setZipCode(String zipCode);

    boolean isMonetizationEnable();

    void setMonetizationEnable(boolean monetizationEnable);

    boolean isPaidSubscriptionEnabled();

    void setPaidSubscriptionEnabled(boolean paidSubscriptionEnabled);

    boolean isFinanceable();

    void setFinanceable(boolean financeable);

    /**
     * Method to convert this Country to a map object
     *
     * @return a map representation of this Country
     */
    Map<String, Object> toMap();

    boolean isProEnabled();

    void setProEnabled(boolean proEnabled);
}

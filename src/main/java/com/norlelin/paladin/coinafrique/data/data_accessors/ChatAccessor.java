/*
 * Declares the state of a chat tied to an Ad and a User: its String id and state, the last
 * message, and creation, update and execution dates held as Strings. It also holds an offer price
 * as a String, a numeric offer type, and a message with code and int error values.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.User;

public interface ChatAccessor {
    String getId();

    void setId(String id);

    String getState();

    void setState(String state);

    User getUser();

    void setUser(User user);

    Ad getAd();

    void setAd(Ad ad);

    String getLastMessage();

    void setLastMessage(String lastMessage);

    String getExecutionDate();

    void setExecutionDate(String executionDate);

    String getDateUpdate();

    void setDateUpdate(String dateUpdate);

    String getCreationDate();

    void setCreationDate(String creationDate);

    String getMessage();

    void setMessage(String message);

    String getCode();

    void setCode(String code);

    String getPrice();

    void setPrice(String price);

    int getError();

    void setError(int error);

    int getOfferType();

    void setOfferType(int offerType);
}

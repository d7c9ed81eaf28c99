/*
 * Declares getter and setter pairs for one rating record: an int id, a comment, and a creation
 * date and value, both held as strings. It also links the rating user, the rated user and the
 * related ad.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.User;

public interface RatingAccessor {

    int getId();

    void setId(int id);

    String getComment();

    void setComment(String comment);

    String getDateCreated();

    void setDateCreated(String dateCreated);

    String getValue();

    void setValue(String value);

    User getRater();

    void setRater(User rater);

    User getRatedUser();

    void setRatedUser(User ratedUser);

    Ad getAd();

    void setAd(Ad ad);
}

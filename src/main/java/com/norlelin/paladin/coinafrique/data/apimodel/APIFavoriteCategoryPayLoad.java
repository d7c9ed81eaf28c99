/*
 * Request body sending a token, the gcm_device value and a list of favourite category strings.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import java.util.ArrayList;

public class APIFavoriteCategoryPayLoad {

    public String token;
    public String gcm_device;
    public ArrayList<String> favorite_categories;

}

/*
 * Single-method callback that receives a CreateCartResponse.
 */
package com.norlelin.paladin.coinafrique.postad;

import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse;

public interface PhotoPackUpdate {
    void onPhotoPackUpdated(CreateCartResponse cartResponse);
}

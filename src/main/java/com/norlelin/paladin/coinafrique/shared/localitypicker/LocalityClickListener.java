/*
 * Callbacks raised when a locality row's radio button becomes checked: a child row passes its
 * proxy and group position, a group row passes its id.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;

public interface LocalityClickListener {
    void onChildLocalityClicked(ProxyChildLocality locality, int groupPosition);

    void onLocalityClicked(int localityId);
}

package com.norlelin.paladin.coinafrique.data.searchalert

import com.norlelin.paladin.coinafrique.data.entity.Alert

/**
 * Only id, filter and label are carried into Alert.
 */
fun CreateSearchAlertResponse.toAlertDao(): Alert {
    return Alert(id, filter, label)
}

/**
 * This is the inverse of SearchAlertItem.toAlertDao.
 */
fun Alert.toSearchAlertItem(): SearchAlertItem {
    return SearchAlertItem(filter, id, label)
}

fun SearchAlertItem.toAlertDao(): Alert {
    return Alert(id, filter, label)
}

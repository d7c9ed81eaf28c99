/*
 * Kinds of notification. Notification stores one as its constant name in text and parses it back
 * with valueOf.
 */
package com.norlelin.paladin.coinafrique.data.entity;

public enum NotificationType {
    SOCIAL_SUBSCRIPTION, SOCIAL_SUBSCRIPTION_POST, SOCIAL_RATING, POST_FEEDBACK, FIREBASE, BOOST_STARTED, BOOST_ENDED, BUY_PACK_SUCCESS, BUY_PACK_FAILURE, ACTIVATED_PRO_ACCOUNT, CHANGED_STATUS_PRO_ACCOUNT, SEARCH_ALERT;
}

/*
 * Maps the server's error detail strings for a failed search alert creation onto enum constants.
 */
package com.norlelin.paladin.coinafrique.data.searchalert

enum class CreateSearchAlertErrorsDetails(val serverError:String) {

    EMAIL_BELONGS_TO_ANOTHER_USER("email_belongs_to_another_user"),
    SAME_ALERT_EXISTS("same_alert_exists")

}

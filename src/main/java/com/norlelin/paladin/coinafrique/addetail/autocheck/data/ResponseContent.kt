/*
 * Holds the key names for the autocheck request: customer name, phone, email, salary, professional
 * situation and tracking data, plus credit amount, vehicle brand, model and public URL, and the
 * prospection source app. It also holds one source value string. Each is a companion getter that
 * returns a fixed literal, so callers read them as ResponseContent.salary without creating an
 * instance.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck.data

class ResponseContent {

    companion object {
        val situationProfessional: String
            get() = "customer_professional_situation"

        val salary: String
            get() = "customer_salary"

        val creditAmount: String
            get() = "credit_amount"

        val customerTrackingData: String
            get() = "customer_tracking_data"

        val customerPhone: String
            get() = "customer_phone"

        val customerEmail: String
            get() = "customer_email"

        val customerLastName: String
            get() = "customer_l_name"

        val customerFirstName: String
            get() = "customer_f_name"

        val customerModel: String
            get() = "vehicle_model"

        val customerBran: String
            get() = "vehicle_brand"

        val customerPublicUrl: String
            get() = "vehicle_public_url"

        val propectionSourceApp: String
            get() = "prospection_source_app"

        val coinAfrique: String
            get() = "SampleMarket"
    }
}

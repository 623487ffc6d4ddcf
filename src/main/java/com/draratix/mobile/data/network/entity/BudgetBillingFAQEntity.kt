/*
 * Holds a brand's budget billing FAQ as nested JSON: sections with titles, each holding question
 * and answer pairs.
 */
package com.draratix.mobile.data.network.entity

import app.config.service.Brand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null and has no default, so each key must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class BudgetBillingFAQEntity(
    @Json(name = "opco") val opco: Brand,
    @Json(name = "sections") val sections: List<Section>,
) {
    @JsonClass(generateAdapter = true)
    data class Section(
        @Json(name = "title") val title: String,
        @Json(name = "questions") val questions: List<Question>,
    ) {
        @JsonClass(generateAdapter = true)
        data class Question(
            @Json(name = "question") val question: String,
            @Json(name = "answer") val answer: String,
        )
    }
}

package com.zenratro.core.data.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SessionInfoResponse(
    val sessionData: String = "",
    val host: String = "",
    val experienceMethod: String = "",
    val experienceSessionFlag: Int = 0,
    val experienceLeadFlag: Int = 0,
    val analysisMethod: String = "",
    val analysisScreenFlag: Int = 0,
    val analysisSessionFlag: Int = 0,
    val analysisLeadFlag: Int = 0,
    val replayMethod: String = "",
    val replaySessionFlag: Int = 0,
    val replayLeadFlag: Int = 0,
)

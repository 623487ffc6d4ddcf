package com.zenratro.core.data.models.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateVideoResponse(val message: String = "")

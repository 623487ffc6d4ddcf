package com.zenratro.core.data.models.api

import kotlinx.serialization.Serializable

@Serializable
data class UploadSessionResponse(val status: String = "")

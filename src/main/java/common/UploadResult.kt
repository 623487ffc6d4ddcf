package common

/** Outcome of one upload call of the session-replay SDK. */
sealed class UploadResult {
    data class UploadSuccess(val data: Any) : UploadResult()
    data class UploadError(val statusCode: Int, val message: String) : UploadResult()
}

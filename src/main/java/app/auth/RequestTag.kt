package app.auth

/** Tags put on requests by the interceptors. */
class RequestTag {
    enum class Type { RETRY }
}

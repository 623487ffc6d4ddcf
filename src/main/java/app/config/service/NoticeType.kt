package app.config.service

/** Project prefixes (feature stands) a test build can point at; NONE is the main stand. */
enum class NoticeType(val label: String) {
    NONE("root")
}

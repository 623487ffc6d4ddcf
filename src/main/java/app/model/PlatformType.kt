package app.model

/** The platform the SDK runs under. */
enum class PlatformType {
    ANDROID,
    FLUTTER,
    REACT_NATIVE,
}

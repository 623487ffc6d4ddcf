package app.model

/** What the user consents to being recorded; ALL and NONE stand for every or no type. */
enum class ConsentType {
    ALL,
    NONE,
    SCREEN_RECORDING,
    USER_INTERACTION,
}

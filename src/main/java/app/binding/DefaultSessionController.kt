package app.binding

/**
 * Always reports the default state, and reset does nothing.
 */
class DefaultSessionController() : SessionController {
    // Accepts an int argument and ignores it.
    constructor(ignored: Int) : this()

    override val state: SessionState
        get() = SessionState.DEFAULT
    override fun reset() {}
}

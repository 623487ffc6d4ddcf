package app.inject

/** Hands out one value (a Dagger-style provider). */
interface ValueProvider {
    fun provide(): Any?
}

package app.time

/** The wall-clock time the SDK stamps its records with. */
object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}

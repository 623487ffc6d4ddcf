package logging

import timber.log.Timber

/** A logger that tags its lines with the name of the class it was created in. */
class TaggedLogger(val tag: String) {
    fun log(message: String) = Timber.tag(tag).d(message)
}

/** The logger of the calling class (a companion object logs under its outer class's name). */
fun Any.createLogger(): TaggedLogger = TaggedLogger((javaClass.enclosingClass ?: javaClass).simpleName)

package loading

/** Something that reports whether its content has finished loading. */
fun interface Loader {
    fun isLoaded(): Boolean
}

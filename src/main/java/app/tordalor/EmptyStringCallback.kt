/*
 * Ignores the given string; it is EnvironmentSheet's default impersonation callback.
 */
package app.tordalor

object EmptyStringCallback : (String) -> Unit {
  override fun invoke(it: String) {
    // no operation
  }
}

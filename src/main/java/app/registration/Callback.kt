/*
 * Declares one completion hook, onComplete, taking no arguments and returning nothing.
 */
package app.registration

interface Callback {
	fun onComplete()
}

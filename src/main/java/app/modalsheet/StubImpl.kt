/*
 * A singleton StubContract passed to each segment's item content.
 */
package app.modalsheet

object StubImpl : StubContract

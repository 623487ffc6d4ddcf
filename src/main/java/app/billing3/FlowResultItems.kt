/*
 * Wraps an optional email address carried in a flow result.
 */
package app.billing3

data class FlowResultItems(val email: String?)

/*
 * Declares accessors for a base URL, a label and a settings handler.
 */
package app.binding

import app.render.NavEventHandler

interface ConfigSource {
    fun getBaseUrl(): String
    fun getSettings(): NavEventHandler
    fun getLabel(): String
}

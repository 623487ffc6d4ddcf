/*
 * Resolves strings through the application context, so lookups do not depend on any activity. A
 * lookup by name first turns the name into an id with getIdentifier and returns an empty string
 * when no string resource has that name.
 */
package app.binding

import android.content.Context
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication

class StringResourceProvider(application: DraratixMobileApplication) : StringResolver {
    private val context: Context = application.applicationContext

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        // Without arguments the raw string is returned unformatted, so a literal % in it is left
        // alone.
        return if (formatArgs.isEmpty()) {
            context.getString(resId)
        } else {
            context.getString(resId, *formatArgs)
        }
    }

    override fun getStringByName(resName: String, vararg formatArgs: Any): String {
        val resId = context.resources.getIdentifier(resName, "string", context.packageName)
        if (resId == 0) return ""
        return if (formatArgs.isEmpty()) {
            getString(resId)
        } else {
            getString(resId, *formatArgs)
        }
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        // The quantity selects the plural form. The format arguments are then applied to the
        // chosen text.
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }
}

package shortcut

import android.content.Context
import android.content.pm.ShortcutInfo

/** Builder of the launcher's "usage" dynamic shortcut. */
object ShortcutInfoFactory {
    const val USAGE_SHORTCUT_ID = "shortcutUsage"

    @JvmStatic
    fun create(context: Context): ShortcutInfo.Builder = ShortcutInfo.Builder(context, USAGE_SHORTCUT_ID)
}

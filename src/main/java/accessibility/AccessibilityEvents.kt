@file:JvmName("AccessibilityEvents")

package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/** Announces [text] to the screen reader, with [source] as the event's class name; nothing when accessibility is off. */
fun announceAccessibilityEvent(context: Context, source: Class<*>, text: String?) {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
    if (!manager.isEnabled || text.isNullOrEmpty()) return
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.className = source.name
    event.packageName = context.packageName
    event.text.add(text)
    manager.sendAccessibilityEvent(event)
}

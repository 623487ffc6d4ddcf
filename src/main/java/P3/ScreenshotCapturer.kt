package P3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.logging.Logger2

/** Captures what an activity's window shows: its decor view drawn into a bitmap of the window's size. */
class ScreenshotCapturer(val logger: Logger2) {
    /** Null while the window has no size yet (not laid out). */
    fun capture(activity: Activity): Bitmap? {
        val decor = activity.window?.decorView ?: return null
        if (decor.width <= 0 || decor.height <= 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        return bitmap
    }
}

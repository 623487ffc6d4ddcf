package view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a view into a new bitmap of its size; a view with no size throws (Bitmap.createBitmap). */
object ViewCapturer {
    @JvmStatic
    fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

package app.messaging2

import android.graphics.Paint
import android.text.TextPaint

object WordBoundaryUtils {
    /**
     * The cursor position after offset in the text run [0, length), as the paint shapes it.
     */
    fun followingBoundary(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER)
}

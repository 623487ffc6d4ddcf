package textrun

import android.graphics.Paint
import android.text.TextPaint

object LineBoundaryUtils {
    /**
     * The cursor position before offset in the text run [0, length), as the paint shapes it.
     */
    fun precedingBoundary(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE)
}

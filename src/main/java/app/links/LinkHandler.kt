package app.links

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.text.PhoneLinks

/** Makes a text view's links clickable and tells its listeners which link was opened. */
class LinkHandler private constructor(textView: TextView) {
    fun interface UrlListener {
        fun onUrlClicked(url: String)
    }

    var listener: PhoneLinks.EmergencyCallListener? = null
    var analyticsHook: UrlListener? = null

    init {
        val text = SpannableString(textView.text)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) {
                    analyticsHook?.onUrlClicked(url)
                    if (url.startsWith("tel:")) listener?.onEmergencyCall(url.removePrefix("tel:"))
                    super.onClick(widget)
                }
            }, start, end, flags)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        @JvmStatic fun attach(textView: TextView) = LinkHandler(textView)
        @JvmStatic fun bind(textView: TextView) = LinkHandler(textView)
    }
}

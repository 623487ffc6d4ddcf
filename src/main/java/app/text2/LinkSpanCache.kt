/*
 * Three weak-key maps let one span be reused per annotation or annotated range, and an entry can
 * be dropped once nothing else references its key.
 */
package app.text2

import android.text.style.URLSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.UrlAnnotation
import java.util.WeakHashMap

@OptIn(ExperimentalTextApi::class)
internal class LinkSpanCache {
  val urlSpans = WeakHashMap<UrlAnnotation, URLSpan>()
  val linkSpans = WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan>()
  val clickSpans = WeakHashMap<AnnotatedString.Range<LinkAnnotation>, LinkClickSpan>()
}

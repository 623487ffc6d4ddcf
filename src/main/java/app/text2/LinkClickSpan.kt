package app.text2

import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.LinkAnnotation

/**
 * A [ClickableSpan] that calls the interaction listener of the provided [LinkAnnotation] when clicked.
 */
internal class LinkClickSpan(private val linkTarget: LinkAnnotation) : ClickableSpan() {

  /**
   * Does nothing when the annotation has no listener attached.
   */
  override fun onClick(widget: View) {
    linkTarget.linkInteractionListener
      ?.onClick(linkTarget)
  }
}

/*
 * Both methods build a platform LocaleList from each Compose locale's platformLocale, in the same
 * order as the input list.
 */
package app.text

import android.os.LocaleList
import android.text.style.LocaleSpan
import android.text.TextPaint
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList

/**
 * Converts text locale lists into platform locale spans and paint locales.
 */
object LocaleSpanHelper {
  fun toLocaleSpan(localeList: TextLocaleList): Any = LocaleSpan(
    LocaleList(
      *localeList.map { it.platformLocale }.toTypedArray()
    )
  )

  fun applyTextLocales(paint: TextPaint, localeList: TextLocaleList) {
    // This replaces any text locales already set on the paint.
    paint.setTextLocales(
      LocaleList(
        *localeList.map { it.platformLocale }.toTypedArray()
      )
    )
  }
}

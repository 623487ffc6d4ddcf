package app.moving

import android.text.Editable
import android.text.TextWatcher
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceAptNoFragment

/** Narrows the suite suggestions to those holding the typed text; empty text shows them all. */
class AptNoTextWatcher(val fragment: MoveServiceAptNoFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val typed = s.toString().trim()
        fragment.extraNumbers.clear()
        fragment.aptNumbers.filterTo(fragment.extraNumbers) { it.contains(typed, ignoreCase = true) }
        fragment.adapter.items = fragment.extraNumbers
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

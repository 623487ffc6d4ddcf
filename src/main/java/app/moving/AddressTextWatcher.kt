/*
 * Feeds typed street text to the suggestion lookup. Once the field holds three or more characters,
 * a task runs on the fragment's handler one second later. On its first successful run it attaches
 * the observer that fills the adapter, and on every run it requests matches for the text.
 */
package app.moving

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.draratix.mobile.ui.more.moving.move_service.AddressAutoPopulateFragment

class AddressTextWatcher(val fragment: AddressAutoPopulateFragment): TextWatcher{
    private var observing = false

    override fun afterTextChanged(s: Editable) {
        // Shorter input, such as two characters, schedules nothing.
        if (s.toString().length >= 3) {
            // look up suggestions once typing pauses
            fragment.handler.postDelayed({
                // The observer is added once, and it overwrites the adapter's
                // items.
                if (!observing) {
                    fragment.presenter.getAddressData()?.let {
                        it.observe(fragment, Observer{ sData ->
                            fragment.anAdapter?.items = sData
                        })
                        // This is set only when getAddressData returns non-null, so a null result
                        // makes the next run try to attach the observer again.
                        observing = true
                    }
                }
                fragment.presenter.setAddressDataFromApi(s.toString())
            }, 1000)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}

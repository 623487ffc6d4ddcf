package usage

import android.webkit.ValueCallback

/** Result of the injected widget script; the page reports progress through its own navigation. */
class GuestAction : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}

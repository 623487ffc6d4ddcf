package app.binding

import androidx.databinding.Observable

/** Property-change callbacks of a screen, calling back with the changed field id. */
object PropertyCallbacks {
    @JvmStatic fun create(host: Any?, listener: (Int) -> Unit): Observable.OnPropertyChangedCallback = IntCallbackAdapter(listener)
}

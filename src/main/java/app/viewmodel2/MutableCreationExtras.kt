package app.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Android ViewModel framework and other libraries pass in [CreationExtras] when called you can
 * use this class to create CreationExtras that you can mutate.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        // Copies the incoming entries once at construction; later changes here do not reach the
        // source extras.
        map.putAll(initialExtras.map)
    }
}

package app.registration

import app.account.ObservableViewModel
import app.render.MiscUtils

/** An observable property of a registration form model; a change notifies the model's bindings as a whole (field id 0). */
internal fun <T> ObservableViewModel.property(initial: T) = MiscUtils.createDescriptor(this, null, initial, 0)

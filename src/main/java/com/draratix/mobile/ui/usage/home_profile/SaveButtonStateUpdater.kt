/*
 * Decides whether the home profile save button is enabled, reacting to property change codes sent
 * by the model.
 */
package com.draratix.mobile.ui.usage.home_profile

class SaveButtonStateUpdater(private val activity: HomeProfileActivity) :
    (Int) -> Unit {
    // Enables the save button only when every field is set, something differs from the saved profile and nothing is pending
    override fun invoke(code: Int) {
        // Only code 320 is handled; any other property id leaves the button unchanged.
        when (code) {
            320 -> {
                val form = activity.rootBinding
                val model = activity.model

                // Enum fields are compared by name; e.g. with every field set and matching the
                // saved profile except numAdults 3 against a saved 2, this is true.
                val hasChanged = model.savedProfile != null &&
                        model.homeType != null &&
                        model.heatType != null &&
                        model.numAdults != null &&
                        model.numChildren != null &&
                        model.homeSize != null &&
                        (model.savedProfile?.homeType?.name != model.homeType?.name ||
                                model.savedProfile?.heatType?.name != model.heatType?.name ||
                                model.savedProfile?.numAdults != model.numAdults ||
                                model.savedProfile?.numChildren != model.numChildren ||
                                model.savedProfile?.homeSize != model.homeSize)
                // A single invalid field or a non-null error keeps the button disabled even when
                // hasChanged holds.
                form.actionButton.isEnabled = hasChanged && model.invalidFields.size == 0 && model.error == null
            }
        }
    }
}

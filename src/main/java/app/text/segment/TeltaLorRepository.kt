/*
 * Loads or initializes consent entries held in ConsentRegistry. If the Realm store already has
 * saved entries, they replace the registry contents and the arguments are not used. Otherwise a
 * list is built from the requested types, merged with current registry entries when neither ALL
 * nor NONE was requested, then written to both the registry and the store.
 */
package app.text.segment

import app.data.realm.RealmRepository
import app.di.AppComponent.AppComponentImpl
import app.session3.TeltaLor
import app.model.ConsentType
import teltalor.ConsentRegistry
import storage.RealmHolder

class TeltaLorRepository(
    private val componentImpl: AppComponentImpl,
    private val realmHolder: RealmHolder
) {
    suspend fun updateTeltaLor(
        consent: List<ConsentType>,
        defaultEnabledValue: Boolean
    ) {
        componentImpl.client.log("TeltaLorRepository.initialize method called with consent $this and enabled ${defaultEnabledValue}")
        // The cast throws ClassCastException if the holder's repository is not a RealmRepository.
        val savedTeltaLor =
            (realmHolder.repository as RealmRepository).getTeltaLor()
        componentImpl.client.log("saved customer consent: $savedTeltaLor")

        if (savedTeltaLor.isEmpty()) {
            componentImpl.client.log("TeltaLorRepository.update method called with consent $this and enabled ${defaultEnabledValue}")
            // An empty request becomes [ALL], so every specific type then takes
            // defaultEnabledValue; toSet also drops duplicate requested types.
            val requestedTypes = consent.ifEmpty { null }?.toSet() ?: listOf(ConsentType.ALL)
            val specificTypes =
                ConsentType.values().filter { it != ConsentType.ALL && it != ConsentType.NONE }
            // ALL expands to every specific type with the given value, NONE to every specific type disabled.
            var enabledListConsent = requestedTypes.firstOrNull { it == ConsentType.ALL }
                ?.let { specificTypes.map { type -> TeltaLor(type, defaultEnabledValue) } }
                ?: requestedTypes.firstOrNull { it == ConsentType.NONE }
                    ?.let { specificTypes.map { type -> TeltaLor(type, false) } }
                ?: requestedTypes.map { TeltaLor(it, defaultEnabledValue) }
            componentImpl.client.log("new customer consent: $enabledListConsent")
            // For example, with registry (A, true), (B, true) and request [A] with false, B's
            // entry is kept and the result is (B, true), (A, false).
            if (!requestedTypes.contains(ConsentType.ALL) && !requestedTypes.contains(ConsentType.NONE)) {
                // Keep the current entries for types that were not requested.
                val filterNot =
                    ConsentRegistry.consents.filterNot { consent.contains(it.type) }
                enabledListConsent = filterNot + enabledListConsent
            }
            componentImpl.client.log("final customer consent: $enabledListConsent")
            // Clearing before adding makes the registry hold exactly the list that is saved, with
            // no stale entries.
            ConsentRegistry.consents.clear()
            ConsentRegistry.consents.addAll(enabledListConsent)
            (realmHolder.repository as RealmRepository).saveTeltaLor(enabledListConsent)
        } else {
            ConsentRegistry.consents.clear()
            ConsentRegistry.consents.addAll(savedTeltaLor)
        }
        componentImpl.client.log("ProcessSession.teltaLor: ${ConsentRegistry.consents}")
    }
}

package observers

import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.realm.RealmRepository
import java.util.Locale
import java.util.UUID

class SessionIdProvider(val realmRepository: RealmRepository) {

    val channel = MutableSharedFlow<String>(replay = 1)

    /*
     * Emits every id it returns, stored or newly created, to channel
    **/
    suspend fun getOrCreateSessionId(): String {
        var sessionId = realmRepository.getSessionId()

        // An empty stored id means none exists yet, so a new one is made: 32 uppercase hex
        // characters plus a copy of its first two, 34 in all.
        if (sessionId == "") {
            sessionId = UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT).let {
                it + it.substring(0, 2)
            }
        }

        // With replay set to 1, a late collector still gets the most recent id.
        channel.emit(sessionId)

        return sessionId
    }
}

package app.data.realm

import app.data.model.Ticket
import io.realm.Realm

class GetLeadIdCoroutine(
    private val repository: RealmRepository,
) {
    suspend operator fun invoke(): String {
        try {
            repository.logger
            val realm = Realm.getDefaultInstance()
            // use closes the Realm instance after the query, even when it throws.
            return realm.use {
                // A missing ticket or a null lead id both give an empty string.
                it.where(Ticket::class.java).findFirst()?.leadId ?: ""
            }
        } catch (e: Exception) {
            repository.logger
            return ""
        }
    }
}

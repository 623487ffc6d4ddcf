/*
 * Persists customer data through Realm: each suspend method opens the default Realm instance,
 * awaits one transaction object through executeAwait, and closes the instance through use, even if
 * the transaction throws. The save and add methods first log through delegate cast to Logger2, and
 * provide casts the same delegate to ValueProvider, so delegate must implement each type whose
 * method is called.
 */
package app.data.customer

import app.data.model.ItemCollection
import app.data.model.Ticket
import app.inject.ValueProvider
import app.logging.Logger2
import networkstack.PowerStateHolder
import app.realm.coroutines.executeAwait
import app.realm.dao.AddSessionToCustomerTransaction
import app.realm.dao.ReplaceCustomerSessionsTransaction
import app.transaction.CustomerTransaction
import app.data.model.FeatureFlag
import io.realm.RealmList
import io.realm.Realm

class RealmCustomerDao(
    @JvmField val delegate: Any
) : ValueProvider {
    suspend fun awaitTransaction(id: Long, sessions: RealmList<FeatureFlag>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeAwait(ReplaceCustomerSessionsTransaction(id, sessions))
        }
    }
    suspend fun addSessionToCustomer(id: Long, session: Ticket) {
        (delegate as Logger2).log("💾 CustomerDao::addSessionToCustomer method called")
        Realm.getDefaultInstance().use { realm ->
            realm.executeAwait(
                AddSessionToCustomerTransaction(
                    id, this, session
                )
            )
        }
    }
    suspend fun saveCustomer(customer: ItemCollection) {
        (delegate as Logger2).log("💾 CustomerDao::saveCustomer method called")
        Realm.getDefaultInstance().use { realm ->
            realm.executeAwait(CustomerTransaction(1, customer))
        }
    }
    /**
     * A null from the delegate becomes a NullPointerException with this message, and a non-null
     * value of another type fails the cast with a ClassCastException.
     */
    override fun provide(): PowerStateHolder {
        return (delegate as ValueProvider).provide() as PowerStateHolder?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

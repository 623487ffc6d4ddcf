package app.transaction

import app.data.model.ItemCollection
import io.realm.Realm

/** Stores a customer row (mode 1: insert or update). */
class CustomerTransaction(private val mode: Int, private val customer: ItemCollection) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        if (mode == 1) realm.insertOrUpdate(customer) else realm.insert(customer)
    }
}

/*
 * Stores a customer record only when none is found yet for its account and property id. The lookup
 * and the save share one try, so any failure is logged with the customer and swallowed.
 */
package app.data.realm

import app.data.customer.RealmCustomerDao
import app.data.model.ItemCollection
import app.realm.dao.FindCustomerFlow
import app.session3.Customer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

internal class SaveCustomerAction(
    // save Customer class in database
    private val repository: RealmRepository,
    private val customer: Customer
) {
    suspend fun execute() {
        val logger = repository.logger

        logger.log("💾 RealmRepository::saveCustomer method called with customer " + customer)

        try {
            val customerDao = RealmCustomerDao(logger)

            // FindCustomerFlow feeds the callback flow. The customer counts as existing only if
            // the first emitted value is non-null, and a flow that completes empty counts as
            // absent.
            val exists = callbackFlow {
                FindCustomerFlow(customer.accountId, customer.propertyId)(this)
            }.firstOrNull() != null

            if (!exists) {
                customerDao.saveCustomer(ItemCollection(customer.accountId, customer.propertyId, 1))
            }
        } catch (e: Exception) {
            logger.log("💾 RealmRepository::saveCustomer failed for customer " + customer + ": " + e)
        }
    }
}

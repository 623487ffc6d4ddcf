package app.repository

import app.network.NetworkManager
import app.settings.SessionCache
import kotlinx.coroutines.CoroutineDispatcher
import support.BillingOptions

/** The billing calls (budget billing enrol/unenrol) go through its network manager. */
class BillingRepositoryImpl(
    private val defaultDispatcher: CoroutineDispatcher,
    val networkManager: NetworkManager,
    private val sessionCache: SessionCache,
    private val options: BillingOptions
)

/*
 * Loads stored notification rows for a list of accounts and delivers them to the callback on the
 * main thread. As a () -> Unit it runs on whatever thread its caller chooses. The database query
 * runs on that thread, and only the callback is posted to the main looper.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.callbacks.AccountsCallback
import app.billing3.Account2
import app.service.CallbackDispatch
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.model.database.AppDatabase
import app.service.ApiResponse

internal class AccountIdsQueryTask : () -> Unit {
	private val accountIds: ArrayList<Account2?>?
	private val callback: AccountsCallback?
	constructor(accountIds: ArrayList<Account2?>?, callback: AccountsCallback?) : super() {
		this.accountIds = accountIds
		this.callback = callback
	}

	override fun invoke() {
		val accounts = ArrayList<String>()
		// Both the list and every entry must be non-null, or !! throws before any query runs.
		val iterator = accountIds!!.iterator()
		while (iterator.hasNext()) {
			val account = iterator.next() as Account2?
			accounts.add(account!!.name)
		}

		// At most 999 ids are passed to the query
		val slice = accounts.take(999)
		val ids = slice.toTypedArray()
		val services = DraratixMobileApplication.INSTANCE
		val storedAccounts = AppDatabase.getInstance(services).notificationDao().loadForAccounts(ids)
		// The error is always null; a database failure throws out of invoke instead of reaching
		// the callback.
		val result = ApiResponse(storedAccounts, null)
		val dispatch = CallbackDispatch(callback, result)
		val handler = Handler(Looper.getMainLooper())
		handler.post(dispatch)
	}
}

/*
 * Stores the pending-charges response for one account on that account's billing and on the
 * presenter, then lets the presenter fetch again.
 */
package app.home;

import app.service.ApiResponse;

import java.util.List;

import app.billing3.AccountDetails;
import app.service.ResponseCallback;

public final class AccountDataCallback implements ResponseCallback {
	public final HomePresenter presenter;
	public final AccountDetails account;
	public AccountDataCallback(HomePresenter presenter, AccountDetails account) {
		this.presenter = presenter;
		this.account = account;
	} @Override public final void onResult(ApiResponse response) {
		HomePresenter item = presenter;
		item.payments = account.billing.pendingCharges = (List)response.data;
		// Clearing the flag lets the next 212 start another charge fetch.
		item.refreshPending = false;
	}
}

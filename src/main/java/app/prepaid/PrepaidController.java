/*
 * Dispatcher for the prepaid home card, whose state is a PrepaidSession. refresh either reloads
 * the account details or copies the cached account status into the session.
 */
package app.prepaid;

import app.home.ActionDispatcher;
import app.data.store.SerializerAdapter;
import app.service.MoveServiceApi;

public final class PrepaidController extends ActionDispatcher {

	public final PrepaidSession state = new PrepaidSession();

	public PrepaidController() {
		this.type = ActionType.Prepaid;
	}

	@Override
	public final Object getState() {
		return state;
	}

	@Override
	public final void refresh(boolean force) {
		PrepaidSession state = this.state;
		MoveServiceApi accountManager = state.accountManager;
		// Nothing happens without a current account.
		if (accountManager.getCurrentAccount() == null) {
			return;
		}
		if (force || accountManager.getCurrentAccount().utility == null) {
			// A forced refresh, or an account without utility details, starts a load with a
			// SerializerAdapter wrapping the session; otherwise the status already on the account
			// is used.
			accountManager.loadAccountDetails(accountManager.getCurrentAccount(), 0, new SerializerAdapter(state));
		} else {
			state.selectedOption = accountManager.getCurrentAccount().utility.accountStatus;
		}
	}
}

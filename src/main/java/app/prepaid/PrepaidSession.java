/*
 * Prepaid home card state. selectedOption defaults to 2 and is replaced by the current account's
 * utility status when there is one.
 */
package app.prepaid;

import app.home.HomeCardItem;
import app.service.MoveServiceApi;
import com.draratix.mobile.DraratixMobileApplication;

public final class PrepaidSession extends HomeCardItem {

	public int selectedOption = 2;

	/**
	 * Field initializers run before the constructor body, so accountManager is already set when
	 * the body reads it.
	 */
	public final MoveServiceApi accountManager = DraratixMobileApplication.serviceFactory.getMoveServiceApi();

	public PrepaidSession() {
		if (accountManager.getCurrentAccount() != null
				&& accountManager.getCurrentAccount().utility != null) {
			selectedOption = accountManager.getCurrentAccount().utility.accountStatus;
		}
	}
}

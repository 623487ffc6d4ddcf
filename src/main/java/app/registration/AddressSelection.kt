package app.registration

import app.account.PolicyViewModel
import app.billing3.Contract
import app.billing3.Session

internal class AddressSelection(internal val account: Contract?, internal val addressInfo: Session?) : PolicyViewModel() {

	/**
	 * A single distinct name is used directly; otherwise first() needs an item whose street equals
	 * the account's name, or it throws.
	 */
	val selectedAddressId = if (addressInfo?.items?.distinctBy { it.name }?.size == 1) addressInfo?.items?.firstOrNull()?.name
		else addressInfo?.items?.takeIf { it.isNotEmpty() }?.first { it.street == account?.name }?.name

	/**
	 * An unmatched street gives index -1 and so null; "residential" applies only when there are no
	 * items.
	 */
	val selectedAddressType = if (addressInfo?.items?.distinctBy { it.name }?.size == 1) addressInfo?.names?.firstOrNull()
		else if (addressInfo?.items?.isNotEmpty() == true) addressInfo?.names?.getOrNull(addressInfo?.items?.map { it.street }?.indexOfFirst { it == account?.name } ?: 0)
		else "residential"

}

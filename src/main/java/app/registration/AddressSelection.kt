package app.registration

import app.account.PolicyViewModel
import app.billing3.Contract
import app.billing3.Household
import app.billing3.Session

internal class AddressSelection(internal val account: Contract?, internal val addressInfo: Session?) : PolicyViewModel() {

	/** The session's items are the account's households. */
	@Suppress("UNCHECKED_CAST")
	private val items get() = addressInfo?.items as List<Household>?

	/**
	 * A single distinct name is used directly; otherwise the item whose street equals the account's
	 * name is used, or null if none does.
	 */
	val selectedAddressId = if (items?.distinctBy { it.name }?.size == 1) items?.firstOrNull()?.name
		else items?.takeIf { it.isNotEmpty() }?.firstOrNull { it.street == account?.name }?.name

	/**
	 * An unmatched street gives index -1 and so null; "residential" applies only when there are no
	 * items.
	 */
	val selectedAddressType = if (items?.distinctBy { it.name }?.size == 1) addressInfo?.names?.firstOrNull()
		else if (items?.isNotEmpty() == true) addressInfo?.names?.getOrNull(items?.map { it.street }?.indexOfFirst { it == account?.name } ?: 0)
		else "residential"

}

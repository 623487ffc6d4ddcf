/*
 * Keeps lookup results and a query string as mutable flows and derives the single result whose
 * aUID equals the query.
 */
package app.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import response.AccountLookupResult

class RegistrationViewModel : ViewModel() {

	val lookupResults = MutableStateFlow(listOf<AccountLookupResult>())
	val query = MutableStateFlow("")

	/**
	 * Recomputes whenever either flow emits and yields null when nothing matches; Eagerly starts
	 * collecting at once, so value is current before anyone subscribes.
	 */
	val selectedLookupResult = lookupResults.combine(query) { results, q ->
		results.find { it.aUID == q }
	}.stateIn(
		viewModelScope,
		SharingStarted.Eagerly,
		null
	)

}

/*
 * Holds the outage list and a query, and exposes the outage whose id equals the query.
 */
package app.ui.outage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.outage.OutageState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class GuestOutageViewModel() : ViewModel() {
    val outages = MutableStateFlow<List<OutageState>>(emptyList())
    val query = MutableStateFlow("")

    /**
     * This stays null while the list is empty or no id matches. With duplicate ids, the first
     * match in list order wins.
     */
    val currentOutageStatus = outages
        .combine(query) { list, q -> list.firstOrNull { it.id == q } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/*
 * Holds the terms screen state: an accepted flag set by events and an enabled flag taken from the
 * stored TermsAccepted setting, combined into one TermsViewState stream. The combined stream stays
 * active for five seconds after the last collector leaves and starts from TermsViewState.Default.
 */
package app.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import app.settings.SettingsStore.Key
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TermsViewModel @Inject constructor(
    val repository: SettingsStore,
) : ViewModel() {
    /**
     * Starts false for each new view model and is not read from storage.
     */
    val acceptedFlow = MutableStateFlow(false)
    val enabledFlow = MutableStateFlow(false)

    val state: StateFlow<TermsViewState> = combine(acceptedFlow, enabledFlow) { accepted, enabled ->
        TermsViewState(enabled = enabled, accepted = accepted)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TermsViewState.Default)

    init {
        // Unset or false in storage gives enabled true; a stored true gives enabled false.
        viewModelScope.launch {
            // Terms still need accepting while the stored flag is unset or false.
            repository.get(Key.TermsAccepted).collect { value ->
                enabledFlow.value = !(value ?: false)
            }
        }
    }
}

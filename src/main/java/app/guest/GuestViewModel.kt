/*
 * Turns four feature settings into one GuestViewState for the guest screen. Each setting is
 * collected in its own coroutine into a private MutableStateFlow, and state combines the four
 * flows. A change to any setting therefore produces a new GuestViewState.
 */
package app.guest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceRepository
import app.settings.FeaturesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GuestViewModel(
    private val preferenceRepository: PreferenceRepository,
    settingsStore: FeaturesManager
) : ViewModel() {

    /**
     * Each of the four flows holds null until settingsStore first emits for its feature, and
     * combine reads that null as absent.
     */
    private val mapUrlState = MutableStateFlow<String?>(null)
    private val streetlightUrlState = MutableStateFlow<String?>(null)
    private val billingVideoUrlState = MutableStateFlow<String?>(null)
    private val isumState = MutableStateFlow<Boolean?>(null)

    /**
     * A null or blank URL and a null Isum flag become false, so mapUrl "  " gives hasMapUrl false.
     * ALL_TRUE shows only until collection starts: the four flows already hold null, so the first
     * combined value is all false until the settings arrive. The upstream stays active for 5
     * seconds after the last collector leaves.
     */
    val state: StateFlow<GuestViewState> = combine(
        mapUrlState,
        streetlightUrlState,
        billingVideoUrlState,
        isumState
    ) { mapUrl, streetlightUrl, billingVideoUrl, isumEnabled ->
        GuestViewState(
            hasMapUrl = !mapUrl.isNullOrBlank(),
            hasStreetlightUrl = !streetlightUrl.isNullOrBlank(),
            hasBillingVideoUrl = !billingVideoUrl.isNullOrBlank(),
            hasISUM = isumEnabled ?: false
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GuestViewState.ALL_TRUE)

    /**
     * Each feature is watched in its own coroutine tied to viewModelScope, so all four stop when
     * the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            settingsStore.observe(FeaturesManager.Features.MapUrl, false).collectLatest {
                mapUrlState.value = it
            }
        }
        viewModelScope.launch {
            settingsStore.observe(FeaturesManager.Features.StreetlightUrl, false).collectLatest {
                streetlightUrlState.value = it
            }
        }
        viewModelScope.launch {
            settingsStore.observe(FeaturesManager.Features.BillingVideoUrl, false).collectLatest {
                billingVideoUrlState.value = it
            }
        }
        viewModelScope.launch {
            settingsStore.observe(FeaturesManager.Features.Isum, false).collectLatest {
                isumState.value = it
            }
        }
    }
}

package app.map.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.FeaturesManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The map pages' URLs from the feature switches: the outage map (Home) and the streetlight map (Route). */
data class MapViewState(val mapUrl: String = "", val fallbackUrl: String = "")

class MapViewModel(features: FeaturesManager) : ViewModel() {
    enum class MapMode { Home, Route }

    val state: StateFlow<MapViewState> = combine(
        features.observe(FeaturesManager.Features.MapUrl, false),
        features.observe(FeaturesManager.Features.StreetlightUrl, false),
    ) { map, streetlight -> MapViewState(map.orEmpty(), streetlight.orEmpty()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MapViewState())
}

/** Which map a guest map route shows. */
enum class MapScreenKind(val mode: MapViewModel.MapMode) { OUTAGE(MapViewModel.MapMode.Home), STREETLIGHT(MapViewModel.MapMode.Route) }

/*
 * Loads the update list through a flowing use case and exposes it as one combined screen state.
 * Four private flows are written only by the collector in refreshUpdates, and combine merges them
 * into state. Construction starts the first load, and each refresh event starts another
 * collection.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draratix.mobile.R
import app.binding.toDisplayError
import app.common.DisplayError
import app.update.usecase.GetUpdatesUseCase
import app.update.Update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.FlowingUseCase.UiState
import usecase.SuspendUseCase.DefaultParams
import usecase.FlowingUseCase.Companion.invoke

class NewsViewModel(
    private val repository: GetUpdatesUseCase,
) : ViewModel() {

    private val isLoading = MutableStateFlow(false)
    private val isRefreshing = MutableStateFlow(false)
    private val uiState = MutableStateFlow<DisplayError>(DisplayError.None)
    private val updates = MutableStateFlow<List<Update>>(emptyList())

    /**
     * The exposed isRefreshing is true while either flag is set, so the indicator covers both the
     * first load and user refreshes. Sharing stops 5000 ms after the last subscriber leaves, and
     * the flow starts from Empty.
     */
    val state: StateFlow<NewsViewState> = combine(
        isRefreshing, isLoading, uiState, updates
    ) { refreshing, loading, error, updates ->
        NewsViewState(
            isRefreshing = refreshing || loading,
            error = error,
            updates = updates
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), NewsViewState.Empty)

    init {
        // This is set before any emission, so the screen opens already refreshing.
        isRefreshing.value = true
        refreshUpdates()
    }

    private fun refreshUpdates() {

        // Each call launches a separate collection in viewModelScope, which is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            val updatesResult = repository(DefaultParams)
            updatesResult.collect { result ->
                when (result) {
                    is UiState.LoadingState -> {
                        // This clears any earlier error, so a retry hides the old message while
                        // loading.
                        uiState.value = DisplayError.None
                        isLoading.value = true
                    }
                    is UiState.SuccessState -> {
                        // A null success value becomes an empty list, so the view shows its empty
                        // notice instead.
                        updates.value = result.value ?: emptyList()
                        uiState.value = DisplayError.None
                        isLoading.value = false
                        isRefreshing.value = false
                    }
                    is UiState.ErrorState -> {
                        // Both failure branches clear both flags so the indicator stops.
                        uiState.value = result.error.toDisplayError()
                        isLoading.value = false
                        isRefreshing.value = false
                    }
                    is UiState.NetworkErrorState -> {
                        uiState.value = DisplayError.Resource(R.string.error_connection)
                        isLoading.value = false
                        isRefreshing.value = false
                    }
                }
            }
        }
    }

    fun submitAction(action: NavEvent) {
        viewModelScope.launch {
            // Only OnRefreshEvent does work here. NavigateUpEvent is accepted and ignored.
            when(action) {
                is NavEvent.NavigateUpEvent -> {}
                is NavEvent.OnRefreshEvent -> refreshUpdates()
            }
        }
    }
}

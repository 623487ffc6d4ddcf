/*
 * Maps a stream of parameters to a stream of results. Each distinct value sent to channel restarts
 * run and cancels the previous result flow. Equal consecutive results are dropped.
 */
package usecase

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

abstract class ObservableUseCase<Parameters : SuspendUseCase.Params, out Result> {

    /**
     * replay = 1 hands late collectors the last parameters. DROP_OLDEST keeps tryEmit from failing
     * when the buffer is full.
     */
    val channel = MutableSharedFlow<Parameters>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val state: Flow<Result> = channel.distinctUntilChanged().flatMapLatest { run(it) }.distinctUntilChanged()

    protected abstract fun run(params: Parameters): Flow<Result>
}

/*
 * Continuation object for a suspending TeltaLorRepository call. It carries the repository and
 * fields that hold state between suspension points. When resumed, it calls back into the
 * repository with itself.
 */
package teltalor;

import app.text.segment.TeltaLorRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

@DebugMetadata(
        c = "com.zenratro.core.teltalor.TeltaLorRepository",
        f = "TeltaLorRepository.kt",
        l = {24, 27},
        m = "initialize"
)
public final class InitializeContinuation extends ContinuationImpl {

    public final TeltaLorRepository repository;

    public List pending;

    public TeltaLorRepository source;

    public boolean failed;

    public Object result;

    public int label;

    public InitializeContinuation(TeltaLorRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this call as a resumption. The continuation is then
        // passed back to updateTeltaLor with null and false arguments.
        this.label |= Integer.MIN_VALUE;
        return repository.updateTeltaLor(null, false, this);
    }
}

/*
 * Flow that wraps its collector in one of two ways chosen by type, with argument typed to match.
 * Type 0 expects an Activity and uses LaidOutFilterFlow; any other value expects an f0_2$b and an
 * upstream of type sb.j_2.
 */
package features;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import android.app.Activity;

import rb.f0_2$b;

public final class WrappedFlow implements kotlinx.coroutines.flow.Flow {
    public final Object argument;
    public final int type;
    public final kotlinx.coroutines.flow.Flow upstream;


    public WrappedFlow(kotlinx.coroutines.flow.Flow upstream, Object argument, int type) {
        this.type = type;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 0: {
                Object collect = this.upstream.collect(new LaidOutFilterFlow(collector, (Activity) this.argument), continuation);
                // Passes the suspension marker through so the caller resumes later; any other
                // upstream result becomes Unit.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                // A new flag for each collection, shared only with this collector.
                Ref.BooleanRef ref = new Ref.BooleanRef();
                rb.t_2 wrappedCollector = new rb.t_2<>(ref, collector, (f0_2$b) this.argument);
                Object zipImpl = ((sb.j_2) this.upstream).collect(wrappedCollector, continuation);
                if (zipImpl != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    zipImpl = Unit.INSTANCE;
                }
                return zipImpl;
            }
        }
    }
}

/*
 * Returns a measurement value chosen by type through zza, plus a helper that starts a suspending
 * block as a coroutine.
 */
package features;

import kotlin.Unit;

import Y6.T_2;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.n5_2;

public final class GuestAction implements T_2 {
    public final int type;

    public GuestAction(int type) {
        this.type = type;
    }

    // Starts [block] with a cancellable dispatch. If starting fails, the failure is
    // passed to the completion and then rethrown.
    public static void runBlocking(kotlin.jvm.functions.Function2 block, kotlinx.coroutines.AbstractCoroutine blockContext, kotlinx.coroutines.AbstractCoroutine currentThread) {
        // createCoroutineUnintercepted binds blockContext as the receiver and currentThread as the
        // completion. intercepted routes the first step through the dispatcher in the completion's
        // context, and resuming with Unit begins the body.
        try {
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(
                    kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(
                            kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, blockContext, currentThread)
                    ),
                    Unit.INSTANCE, null
            );
            return;
        } catch (Throwable e) {
            currentThread.resumeWith(kotlin.ResultKt.createFailure(e));
            throw e;
        }
    }

    // Reads the measurement flag selected by [type]
    @Override
    public Object zza() {
        switch (type) {
            // Only type 1 takes this branch; the config constructor sets 0, which falls to
            // default.
            case 1:
                return ((G4_2) D4_2.b.get()).zza();
            default:
                return ((m5_2) n5_2.b.get()).g();
        }
    }

    public GuestAction(app.di.Injection.AppComponent config) {
        this.type = 0;
        t3.SdkEnvironment environment = t3.SdkEnvironment.INSTANCE;
    }
}

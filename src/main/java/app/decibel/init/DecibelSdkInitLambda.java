/*
 * Coroutine body launched from DecibelSdkImpl's constructor that writes one init message to the
 * app component's logger and finishes without suspending. invoke and create each build a fresh
 * instance bound to the same sdk and the given continuation, so each start runs its own copy.
 */
package app.decibel.init;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "com.zenratro.buildercommon.internal.DecibelSdkImpl$1", f = "DecibelSdkImpl.kt", l = {}, m = "invokeSuspend")
public final class DecibelSdkInitLambda extends SuspendLambda implements Function2 {
    public final DecibelSdkImpl sdk;

    public DecibelSdkInitLambda(DecibelSdkImpl decibelSdkImpl, Continuation<? super DecibelSdkInitLambda> continuation) {
        super(2, (Continuation) continuation);
        this.sdk = decibelSdkImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is not used, and the new copy is run at once with Unit as its resume
        // value.
        return new DecibelSdkInitLambda(this.sdk, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DecibelSdkInitLambda(this.sdk, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so the log line is written only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        this.sdk.appComponent.logger().log("init method called.");
        return Unit.INSTANCE;
    }
}

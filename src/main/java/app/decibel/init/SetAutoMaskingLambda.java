/*
 * Coroutine body for setAutoMasking. It logs the call to the app logger and to the session replay
 * feature log, the second with the requested list appended. It then overwrites ViewTypeConfig's
 * static masking flag and masked-type list. Those fields are shared process-wide, so the values
 * from the last of these coroutines to run are the ones that stay.
 */
package app.decibel.init;

import collections.CollectionCopier;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import features.SessionReplayFeature;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import mask.MaskType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import app.events.ViewTypeConfig;

@DebugMetadata(c = "com.zenratro.buildercommon.internal.DecibelSdkImpl$setAutoMasking$1", f = "DecibelSdkImpl.kt", l = {}, m = "invokeSuspend")
public final class SetAutoMaskingLambda extends SuspendLambda implements Function2 {
    public final DecibelSdkImpl sdk;
    // The caller's list is held by reference and is read both for the log line and for the masking
    // update.
    public final List<MaskType> viewTypes;

    public SetAutoMaskingLambda(DecibelSdkImpl decibelSdkImpl, List<? extends MaskType> list, Continuation<? super SetAutoMaskingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.sdk = decibelSdkImpl;
        this.viewTypes = (List<MaskType>) list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new SetAutoMaskingLambda(this.sdk, this.viewTypes, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        List<MaskType> list = this.viewTypes;
        // create rebinds the same sdk and list to a new continuation, so a restarted coroutine
        // applies the same request.
        return new SetAutoMaskingLambda(this.sdk, list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DecibelSdkImpl decibelSdkImpl = this.sdk;
        decibelSdkImpl.appComponent.logger().log("setAutoMasking method called.");
        SessionReplayFeature featureLogger = decibelSdkImpl.featureLogger;
        List<MaskType> list = this.viewTypes;
        // A null list is logged as text here but then throws at contains below, after both log
        // lines are written.
        featureLogger.config.featureLog.log(Intrinsics.stringPlus("\ud83d\udcf9 FeatureSessionReplay::setAutoMasking method called -> viewTypes: ", list));
        // Auto-masking stays on unless NO_MASK is among the requested types.
        boolean enabled = !list.contains(MaskType.NO_MASK);
        List<MaskType> defaultTypes = ViewTypeConfig.defaultTypes;
        // Example: [NO_MASK] sets the flag to false, while an empty list leaves it true because
        // contains returns false.
        ViewTypeConfig.autoMaskingEnabled = enabled;
        // maskedTypes is replaced with a new collection built by CollectionCopier.copy from the
        // defaults and the requested list.
        ViewTypeConfig.maskedTypes = CollectionCopier.copy(ViewTypeConfig.defaultTypes, list);
        return Unit.INSTANCE;
    }
}

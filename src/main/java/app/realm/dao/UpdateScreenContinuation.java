/*
 * Keeps the state of a suspended ScreenTracker.updateEventCounts call: the realm, the last result
 * and a label. On resume, invokeSuspend stores the result, marks the label, and calls
 * updateEventCounts again with this object as the continuation. It returns that call's result.
 */
package app.realm.dao;

import app.render.ScreenTracker;

import io.realm.Realm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zenratro.core.data.dao.realm.ScreenDaoImpl",
        f = "ScreenDaoImpl.kt",
        l = {193},
        m = "updateScreen"
)
public final class UpdateScreenContinuation extends ContinuationImpl {
    public Realm realm;
    public Object result;
    public int label;
    public final ScreenTracker dao;

    public UpdateScreenContinuation(ScreenTracker dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.dao.updateEventCounts(0L, 0L, 0L, null, this);
    }
}

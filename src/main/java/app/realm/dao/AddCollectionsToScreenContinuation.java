/*
 * Keeps the state of a suspended ScreenTracker.persistEvent call: the realm, the last result and a
 * label. When resumed, invokeSuspend saves the result, marks the label, and re-enters persistEvent
 * with this object as its continuation. It passes back what that call returns.
 */
package app.realm.dao;

import app.render.ScreenTracker;

import io.realm.Realm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zenratro.core.data.dao.realm.ScreenDaoImpl",
        f = "ScreenDaoImpl.kt",
        l = {171},
        m = "addCollectionsToScreen"
)
public final class AddCollectionsToScreenContinuation extends ContinuationImpl {
    public Realm realm;
    public Object result;
    public int label;
    public final ScreenTracker dao;

    public AddCollectionsToScreenContinuation(ScreenTracker dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.dao.persistEvent(null, null, this);
    }
}

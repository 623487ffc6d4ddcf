/*
 * Keeps the state of a suspended SessionDao.removeSession call: the realm, the last result and a
 * label. On resume, invokeSuspend records the result, marks the label, and calls removeSession
 * again with this object as the continuation. It returns that call's result.
 */
package app.realm.dao;

import app.data.session.SessionDao;

import io.realm.Realm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zenratro.core.data.dao.realm.SessionDaoImpl",
        f = "SessionDaoImpl.kt",
        l = {113},
        m = "removeSession"
)
public final class RemoveSessionContinuation extends ContinuationImpl {
    public Realm realm;
    public Object result;
    public int label;
    public final SessionDao dao;

    public RemoveSessionContinuation(SessionDao dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.dao.removeSession(null, this);
    }
}

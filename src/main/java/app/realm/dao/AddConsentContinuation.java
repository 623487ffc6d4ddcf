/*
 * Keeps the state of a suspended RealmCustomerDao.awaitTransaction call: the realm, the last
 * result and a label. On resume, invokeSuspend records the result, marks the label, and calls
 * awaitTransaction again with itself as the continuation. It returns that call's result.
 */
package app.realm.dao;

import app.data.customer.RealmCustomerDao;

import io.realm.Realm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zenratro.core.data.dao.realm.CustomerDaoImpl",
        f = "CustomerDaoImpl.kt",
        l = {104},
        m = "addConsentForCustomer"
)
public final class AddConsentContinuation extends ContinuationImpl {
    public Realm realm;
    public Object result;
    public int label;
    public final RealmCustomerDao dao;

    public AddConsentContinuation(RealmCustomerDao dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.dao.awaitTransaction(0L, null, this);
    }
}

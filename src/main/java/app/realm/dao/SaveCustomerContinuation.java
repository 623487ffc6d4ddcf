/*
 * Keeps the state of a suspended RealmCustomerDao.saveCustomer call: the realm, the last result
 * and a label. When resumed, invokeSuspend saves the result, marks the label, and re-enters
 * saveCustomer with itself as the continuation. It passes back what that call returns.
 */
package app.realm.dao;

import app.data.customer.RealmCustomerDao;

import io.realm.Realm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zenratro.core.data.dao.realm.CustomerDaoImpl",
        f = "CustomerDaoImpl.kt",
        l = {50},
        m = "saveCustomer"
)
public final class SaveCustomerContinuation extends ContinuationImpl {
    public Realm realm;
    public Object result;
    public int label;
    public final RealmCustomerDao dao;

    public SaveCustomerContinuation(RealmCustomerDao dao, ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.dao.saveCustomer(null, this);
    }
}

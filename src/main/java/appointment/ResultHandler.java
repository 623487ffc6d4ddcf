/*
 * Carries a target and an argument whose meaning depends on which interface is used. As a response
 * callback the target is an AppointmentListState and the argument an Account2. As a value producer
 * the target is a ResolverHost and the argument a ResolveKey.
 */
package appointment;

import app.service.ApiResponse;

import app.billing3.Account2;

import app.service.ResponseCallback;

import app.util.lazy.ValueResolver;

import handlers.IndexedCallback;

import keys.ResolveKey;

import resolve.ResolverHost;

public final class ResultHandler implements ResponseCallback, ValueResolver.Producer {
    public final Object argument;
    public final Object target;

    public ResultHandler(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse result) {
        Account2 account2 = (Account2) this.argument;
        AppointmentListState appointmentListState = (AppointmentListState) this.target;
        IndexedCallback callback = new IndexedCallback(3, appointmentListState);
        appointmentListState.account.fetch(account2, callback);
    }

    @Override // app.util.lazy.ValueResolver.Producer
    public Object produce() {
        return ((ResolverHost) this.target).resolver.resolve((ResolveKey) this.argument);
    }
}

/*
 * Realm transaction body that appends a Ticket to the tickets list of the ItemCollection whose
 * accountId matches. Nothing is logged on success. When no record has that accountId, the realm is
 * left unchanged and an error naming the accountId goes to the dao's delegate logger. The return
 * value is always Unit.
 */
package app.realm.dao;

import app.data.customer.RealmCustomerDao;
import app.data.model.ItemCollection;
import app.data.model.Ticket;
import app.logging.Logger2;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddSessionToCustomerTransaction extends Lambda implements Function1 {
    public final long accountId;
    public final RealmCustomerDao dao;
    public final Ticket session;

    public AddSessionToCustomerTransaction(long accountId, RealmCustomerDao dao, Ticket session) {
        super(1);
        this.accountId = accountId;
        this.dao = dao;
        this.session = session;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery itemCollection = realm.where(ItemCollection.class);
        itemCollection.equalTo("accountId", accountId);

        // added only marks whether a customer was found: TRUE after the append, null when none
        // matched.
        Boolean added;
        ItemCollection customer = (ItemCollection) itemCollection.findFirst();
        if (customer != null) {
            customer.getTickets().add(session);
            added = Boolean.TRUE;
        } else {
            added = null;
        }

        if (added == null) {
            Logger2 customerLogger = (Logger2) dao.delegate;
            StringBuilder error = new StringBuilder("\ud83d\udcbe \ud83d\udea8 Error addSessionToCustomer -> Customer with accountId ");
            error.append(accountId);
            error.append(" does not exist.");
            customerLogger.log(error.toString());
        }

        return Unit.INSTANCE;
    }
}

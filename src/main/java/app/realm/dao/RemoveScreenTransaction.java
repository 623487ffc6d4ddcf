/*
 * Realm transaction body that deletes PagedQuery records matching both an id and a name. Before
 * that, it deletes the stored results of the first such record from the realm. A record with the
 * right id but another name is left alone. If no record matches, nothing is deleted.
 */
package app.realm.dao;

import app.data.model.PagedQuery;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveScreenTransaction extends Lambda implements Function1 {
    public final long screenId;
    public final String screenName;

    public RemoveScreenTransaction(long screenId, String screenName) {
        super(1);
        this.screenId = screenId;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery screen = realm.where(PagedQuery.class);
        // Chained equalTo calls are combined with AND, so both the id and the name must match.
        screen.equalTo("id", screenId);
        screen.equalTo("name", screenName);
        PagedQuery pagedQuery = (PagedQuery) screen.findFirst();
        if (pagedQuery != null) {
            // Results are cleared only for the screen matching both id and name.
            pagedQuery.getResults().deleteAllFromRealm();
        }

        // The same two conditions are queried again to get a result set for the bulk delete.
        RealmQuery matching = realm.where(PagedQuery.class);
        matching.equalTo("id", screenId);
        matching.equalTo("name", screenName);
        RealmResults results = matching.findAll();
        // Delete every matching screen from the realm.
        // The delete step runs only when something matched.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }

        return Unit.INSTANCE;
    }
}

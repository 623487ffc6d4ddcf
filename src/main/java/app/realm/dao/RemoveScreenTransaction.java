package app.realm.dao;

import app.data.model.PagedQuery;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears a screen's results, then deletes screens matching both id and name.
 */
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
        Intrinsics.g("realm", realm);
        RealmQuery screen = realm.R(PagedQuery.class);
        screen.a(screenId, "id");
        PagedQuery pagedQuery = (PagedQuery) screen.d();
        if (pagedQuery != null) {
            // Results are cleared by id alone, even when the name does not match and nothing is
            // deleted.
            pagedQuery.getResults().k();
        }

        RealmQuery matching = realm.R(PagedQuery.class);
        matching.a(screenId, "id");
        // Deletion needs both the id and the name to match.
        matching.b("name", screenName);
        RealmResults results = matching.c();
        // Delete every matching screen from the realm.
        results.a.b();
        // The delete step runs only when something matched.
        if (results.size() > 0) {
            results.b.a();
        }

        return Unit.INSTANCE;
    }
}

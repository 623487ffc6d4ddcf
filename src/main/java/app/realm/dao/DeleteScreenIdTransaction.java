/*
 * Realm transaction body that removes the ScreenNode records with a given screenId, together with
 * the screenshots of the first one found. The screenshots are deleted first, while that node can
 * still be reached. Every node with the id is then deleted in one bulk call. If nothing has the
 * id, the transaction changes nothing.
 */
package app.realm.dao;

import app.data.model.ScreenNode;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteScreenIdTransaction extends Lambda implements Function1 {
    public final long screenId;

    public DeleteScreenIdTransaction(long screenId) {
        super(1);
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery screen = realm.where(ScreenNode.class);
        screen.equalTo("screenId", screenId);
        ScreenNode screenNode = (ScreenNode) screen.findFirst();
        if (screenNode != null) {
            screenNode.getScreenshots().deleteAllFromRealm();
        }
        // A second query is built because the lookup above gave a single object, while the bulk
        // delete needs a result set.
        RealmQuery matching = realm.where(ScreenNode.class);
        matching.equalTo("screenId", screenId);
        RealmResults results = matching.findAll();
        // Delete every matching screen from the realm.
        // The delete step runs only when something matched.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Realm transaction body that replaces the feature flags of the ItemCollection with the given
 * accountId by the supplied list. It first clears the current list, then adds every new flag. When
 * no customer has that accountId, or the customer's flag list is null, nothing changes and nothing
 * is logged.
 */
package app.realm.dao;

import app.data.model.FeatureFlag;
import app.data.model.ItemCollection;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplaceCustomerSessionsTransaction extends Lambda implements Function1 {
    public final long accountId;
    public final RealmList<FeatureFlag> sessions;

    public ReplaceCustomerSessionsTransaction(long accountId, RealmList<FeatureFlag> sessions) {
        super(1);
        this.accountId = accountId;
        this.sessions = sessions;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery itemCollection = realm.where(ItemCollection.class);
        itemCollection.equalTo("accountId", accountId);
        ItemCollection customer = (ItemCollection) itemCollection.findFirst();
        // clear() on a managed RealmList removes the links only; the FeatureFlag objects stay in
        // the realm.
        if (customer != null) {
            RealmList currentFlags = customer.getFeatureFlags();
            if (currentFlags != null) {
                currentFlags.clear();
            }
        }

        if (customer != null) {
            // The list is read again after clearing. Passing an empty sessions list therefore
            // leaves the customer with no flags.
            RealmList newFlags = customer.getFeatureFlags();
            if (newFlags != null) {
                newFlags.addAll(sessions);
            }
        }

        return Unit.INSTANCE;
    }
}

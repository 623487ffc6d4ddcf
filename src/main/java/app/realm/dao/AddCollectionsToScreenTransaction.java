/*
 * Realm.Transaction that appends a whole list of cached payloads to the results of the screen
 * whose id equals screenId. It looks the screen up once. It then logs one line per payload with
 * id, type, data and timestamp, whether or not the screen exists. Only after that does it add all
 * payloads in a single addAll. A missing screen is not reported as an error; its name is simply
 * logged as null and nothing is stored.
 */
package app.realm.dao;

import app.data.model.CachedPayload;
import app.data.model.PagedQuery;
import app.logging.Logger2;
import app.render.ScreenTracker;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AddCollectionsToScreenTransaction implements Realm.Transaction {
    public final long screenId;
    public final RealmList collections;
    public final ScreenTracker logger;

    public AddCollectionsToScreenTransaction(long screenId, RealmList collections, ScreenTracker logger) {
        this.screenId = screenId;
        this.collections = collections;
        this.logger = logger;
    }

    @Override
    public final void execute(Realm realm) {
        RealmList collections = this.collections;
        ScreenTracker logger = this.logger;
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        RealmQuery screenQuery = realm.where(PagedQuery.class);
        screenQuery.equalTo("id", screenId);
        PagedQuery screen = (PagedQuery) screenQuery.findFirst();

        // Iterates the caller's list itself; an empty list logs nothing and adds nothing.
        Iterator<CachedPayload> iterator = ((RealmList<CachedPayload>) collections).iterator();
        while (iterator.hasNext()) {
            CachedPayload collection = iterator.next();
            StringBuilder message = new StringBuilder("\ud83d\udcbe ScreenDao::addCollectionsToScreen ");
            // With no matching screen, append(Object) writes the text "null" in place of the name.
            message.append(screen == null ? (Object) null : (Object) screen.getName());
            message.append(" collection id: ");
            message.append(collection.getId());
            message.append(" type: ");
            message.append(collection.getType());
            message.append(" data: ");
            message.append(collection.getData());
            message.append(" offset: ");
            message.append(collection.getTimestamp());
            String text = message.toString();
            ((Logger2) logger.activeScreens).log(text);
        }

        if (screen != null) {
            RealmList results = screen.getResults();
            // A screen whose results list is null is left unchanged.
            if (results != null) {
                results.addAll(collections);
            }
        }

    }
}

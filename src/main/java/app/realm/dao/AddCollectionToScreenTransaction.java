/*
 * Realm transaction body that appends one cached payload to the results of the PagedQuery whose id
 * equals screenId. It then logs the screen name and the payload data through the tracker's
 * activeScreens logger. When no screen has that id, nothing is written and an error naming the id
 * is logged instead. Unit is returned in both cases, so the return value never shows whether the
 * screen existed.
 */
package app.realm.dao;

import app.data.model.CachedPayload;
import app.data.model.PagedQuery;
import app.logging.Logger2;
import app.render.ScreenTracker;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCollectionToScreenTransaction extends Lambda implements Function1 {
    public final long screenId;
    public final ScreenTracker logger;
    public final CachedPayload collection;

    public AddCollectionToScreenTransaction(long screenId, CachedPayload collection, ScreenTracker logger) {
        super(1);
        this.screenId = screenId;
        this.logger = logger;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery screen = realm.where(PagedQuery.class);
        screen.equalTo("id", screenId);

        Unit outcome;
        // findFirst gives null when no PagedQuery has this id. outcome then stays null, and that
        // null is what triggers the error log below.
        PagedQuery pagedQuery = (PagedQuery) screen.findFirst();
        ScreenTracker screenTracker = logger;
        if (pagedQuery != null) {
            RealmList results = pagedQuery.getResults();
            CachedPayload added = collection;
            // Appends to the end of the screen's stored results list.
            results.add(added);
            StringBuilder message = new StringBuilder("\ud83d\udcbe ScreenDao::addCollectionToScreen ");
            message.append(pagedQuery.getName());
            message.append(" collection: ");
            message.append(added.getData());
            ((Logger2) screenTracker.activeScreens).log(message.toString());
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }

        if (outcome == null) {
            StringBuilder error = new StringBuilder("\ud83d\udea8 Error ScreenDao::addCollectionToScreen -> Screen with id ");
            error.append(screenId);
            error.append(" does not exist.");
            ((Logger2) screenTracker.activeScreens).log(error.toString());
        }

        return Unit.INSTANCE;
    }
}

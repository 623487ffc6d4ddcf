/*
 * Realm transaction body that updates the one PagedQuery found by screenId. It stores offset as
 * the page and length as the total count, then appends a payload to the results. A missing screen
 * changes nothing and logs an error with the id. The method returns Unit either way.
 */
package app.realm.dao;

import app.data.model.CachedPayload;
import app.data.model.PagedQuery;
import app.logging.Logger2;
import app.render.ScreenTracker;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateScreenTransaction extends Lambda implements Function1 {
    public final long screenId;
    public final ScreenTracker logger;
    public final long offset;
    public final long length;
    public final CachedPayload collection;

    public UpdateScreenTransaction(long screenId, ScreenTracker logger, long offset, long length, CachedPayload collection) {
        super(1);
        this.screenId = screenId;
        this.logger = logger;
        this.offset = offset;
        this.length = length;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery screen = realm.where(PagedQuery.class);
        screen.equalTo("id", screenId);

        Boolean updated;
        PagedQuery pagedQuery = (PagedQuery) screen.findFirst();
        if (pagedQuery == null) {
            updated = null;
        } else {
            // Page and total count are overwritten with the given values, while results only grow,
            // so repeated calls keep appending payloads.
            pagedQuery.setPage(offset);
            pagedQuery.setTotalCount(length);
            pagedQuery.getResults().add(collection);
            updated = Boolean.TRUE;
        }

        if (updated == null) {
            StringBuilder error = new StringBuilder("\ud83d\udcbe \ud83d\udea8 Error ScreenDao::updateScreen -> Screen with id ");
            error.append(screenId);
            error.append(" does not exist.");
            ((Logger2) logger.activeScreens).log(error.toString());
        }

        return Unit.INSTANCE;
    }
}

/*
 * Realm transaction body that attaches one screen to the Ticket whose id equals sessionId. After
 * the add, it logs the ticket id and the name of the first screen in the ticket's list, which is
 * not necessarily the one just added. A missing ticket leaves the realm unchanged and logs an
 * error naming sessionId. Unit is returned in both cases.
 */
package app.realm.dao;

import app.data.model.PagedQuery;
import app.data.model.Ticket;
import app.data.session.SessionDao;
import app.logging.Logger2;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddScreenToSessionTransaction extends Lambda implements Function1 {
    public final String sessionId;
    public final SessionDao logger;
    public final PagedQuery screen;

    public AddScreenToSessionTransaction(String sessionId, SessionDao logger, PagedQuery screen) {
        super(1);
        this.sessionId = sessionId;
        this.logger = logger;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object o) {
        Realm realm = (Realm) o;
        Intrinsics.checkNotNullParameter(realm, "realm");
        RealmQuery session = realm.where(Ticket.class);
        session.equalTo("id", sessionId);

        // outcome is non-null only when the ticket was found; the null check below turns a missing
        // ticket into the error log.
        Object outcome;
        Ticket ticket = (Ticket) session.findFirst();
        SessionDao sessionDao = logger;
        if (ticket != null) {
            ticket.getScreens().add(screen);
            Logger2 sessionLogger = (Logger2) sessionDao.logger;
            StringBuilder message = new StringBuilder("\ud83d\udcbe SessionDao::addScreenToSession session: ");
            message.append(ticket.getTicketId());
            message.append(" | screens[0]: ");
            // The index is in range because one screen was just added, so the list has at least
            // one element. A null element still yields a null name, which is appended as "null".
            PagedQuery firstScreen = (PagedQuery) ticket.getScreens().get(0);

            Object firstScreenName;
            if (firstScreen != null) {
                firstScreenName = firstScreen.getName();
            } else {
                firstScreenName = null;
            }

            message.append(firstScreenName);
            sessionLogger.log(message.toString());
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }

        if (outcome == null) {
            Logger2 sessionLogger = (Logger2) sessionDao.logger;
            StringBuilder error = new StringBuilder("\ud83d\udcbe \ud83d\udea8 Error SessionDao::addScreenToSession -> Session with id ");
            error.append(sessionId);
            error.append(" does not exist.");
            sessionLogger.log(error.toString());
        }
        return Unit.INSTANCE;
    }
}

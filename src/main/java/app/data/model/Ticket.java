/*
 * Stores a ticket with a string id and lead id, an int priority, a creation Date and a list of
 * PagedQuery reached through getScreens and setScreens.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Ticket extends RealmObject {

    public String id;
    public String leadId;
    public int priority;

    public Date timestamp;

    public RealmList<PagedQuery> attachments;

    public Ticket() {
        // Mask 31 sets bits 1 and 2, so both null strings become empty strings.
        this(null, 31, null);
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public Ticket(String ticketId, int defaultsMask, String leadId) {
        super();
        // Bit 1 resets the ticket id and bit 2 the lead id; mask 1 with lead "x", for example,
        // keeps "x" and stores an empty ticket id. The mask sits between the two strings in the
        // argument order.
        if ((defaultsMask & 1) != 0) ticketId = "";
        if ((defaultsMask & 2) != 0) leadId = "";
        setTicketId(ticketId);
        setLeadId(leadId);
        // Priority starts at 0 and the creation date at null on each new instance, so getCreatedAt
        // returns null until setCreatedAt is called.
        setPriority(0);
        setCreatedAt(null);
        setScreens(new RealmList<>());
    }

    public String getTicketId() {
        return this.id;
    }

    public void setTicketId(String ticketId) {
        this.id = ticketId;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLeadId() {
        return this.leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public Date getCreatedAt() {
        return this.timestamp;
    }

    public void setCreatedAt(Date createdAt) {
        this.timestamp = createdAt;
    }

    public RealmList getScreens() {
        return this.attachments;
    }

    public void setScreens(RealmList attachments) {
        this.attachments = attachments;
    }
}

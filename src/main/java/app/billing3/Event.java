/*
 * Serializable event that stores only its date, which is fixed at construction.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class Event implements Serializable {

    public final Date date;

    public Event(String code, String tag, Date date) {
        this.date = date;
    }
}

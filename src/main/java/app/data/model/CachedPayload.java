/*
 * Holds one cached record for a Realm store: a numeric id, a timestamp, a type string and a data
 * string, each read and written through plain getters and setters over public fields.
 */
package app.data.model;

import io.realm.RealmObject;

public class CachedPayload extends RealmObject {

    public long id;
    public long timestamp;
    public String type;
    public String data;

    /**
     * Delegates to the int constructor, so a new instance starts with id and timestamp at
     * Long.MAX_VALUE and empty type and data strings.
     */
    public CachedPayload() {
        this(0);
    }

    // The argument is ignored; this gives the same defaults as the no-arg constructor.
    public CachedPayload(int ignored) {
        this(Long.MAX_VALUE, Long.MAX_VALUE, "", "");
    }

    /**
     * Sets each field through its setter, in parameter order.
     */
    public CachedPayload(long id, long timestamp, String type, String data) {
        super();
        setId(id);
        setTimestamp(timestamp);
        setType(type);
        setData(data);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Persists a Realm object with three numeric columns and two lists, one of Ticket and one of
 * FeatureFlag. The constructor fills every field and gives each list a new empty RealmList, so the
 * list getters return a non-null list on a freshly built instance.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ItemCollection extends RealmObject {

    /**
     * The RealmField annotations give stored column names that differ from the Java names:
     * sortOrder is stored as id, lastSyncedAt as accountId, version as propertyId.
     */
    @io.realm.annotations.RealmField("id")
    public long sortOrder;
    @io.realm.annotations.RealmField("accountId")
    public long lastSyncedAt;
    @io.realm.annotations.RealmField("propertyId")
    public long version;

    public RealmList<Ticket> items;

    public RealmList<FeatureFlag> flags;

    public ItemCollection() {
        // Mask 31 sets bits 2 and 4, so both numbers become 0.
        this(0L, 0L, 31);
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public ItemCollection(long lastSyncedAt, long version, int defaultsMask) {
        super();
        // Bit 2 resets lastSyncedAt and bit 4 resets version; for example ItemCollection(5, 7, 2)
        // stores lastSyncedAt 0 and version 7.
        if ((defaultsMask & 2) != 0) lastSyncedAt = 0;
        if ((defaultsMask & 4) != 0) version = 0;
        // sortOrder is 0 after construction whatever the arguments; only its setter changes it.
        setSortOrder(0);
        setLastSyncedAt(lastSyncedAt);
        setVersion(version);
        setTickets(new RealmList<>());
        setFeatureFlags(new RealmList<>());
    }

    public long getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public long getLastSyncedAt() {
        return this.lastSyncedAt;
    }

    public void setLastSyncedAt(long lastSyncedAt) {
        this.lastSyncedAt = lastSyncedAt;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public RealmList getTickets() {
        return this.items;
    }

    public void setTickets(RealmList items) {
        this.items = items;
    }

    public RealmList getFeatureFlags() {
        return this.flags;
    }

    public void setFeatureFlags(RealmList flags) {
        this.flags = flags;
    }
}

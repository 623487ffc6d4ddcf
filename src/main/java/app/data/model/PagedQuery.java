/*
 * Holds a named paged query and its cached results as a Realm object. Offset, limit and name come
 * from the constructor, while page and totalCount start at 0 and results starts as an empty list
 * of CachedPayload.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PagedQuery extends RealmObject {

    /**
     * Stored under the column name id, not offset.
     */
    @io.realm.annotations.RealmField("id")
    public long offset;
    public long limit;
    public String name;
    public long page;
    public long totalCount;

    public RealmList<CachedPayload> results;

    public PagedQuery() {
        // Mask 63 sets bits 1, 2 and 4, so offset and limit become Long.MAX_VALUE and name becomes
        // empty, replacing the null passed here.
        this(0L, 0L, null, 63);
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public PagedQuery(long offset, long limit, String name, int defaultsMask) {
        super();
        // Bit 1 resets offset, bit 2 limit and bit 4 name; for example mask 2 with offset 10 keeps
        // offset 10 and sets limit to Long.MAX_VALUE.
        if ((defaultsMask & 1) != 0) offset = Long.MAX_VALUE;
        if ((defaultsMask & 2) != 0) limit = Long.MAX_VALUE;
        if ((defaultsMask & 4) != 0) name = "";
        setOffset(offset);
        setLimit(limit);
        setName(name);
        // page, totalCount and results ignore the arguments and start at 0, 0 and a new empty list
        // on each instance.
        setPage(0);
        setTotalCount(0);
        setResults(new RealmList<>());
    }

    public long getOffset() {
        return this.offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getLimit() {
        return this.limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPage() {
        return this.page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public RealmList getResults() {
        return this.results;
    }

    public void setResults(RealmList results) {
        this.results = results;
    }
}

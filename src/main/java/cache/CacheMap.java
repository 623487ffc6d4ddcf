/*
 * Cache that adds a HashMap index of entries to CacheBase. get reads only that map, while remove
 * drops the key from the base first and then from the map, returning the base's value.
 */
package cache;

import java.util.HashMap;

public final class CacheMap<K, V> extends CacheBase<K, V> {
    public final HashMap<K, CacheBase.Entry<K, V>> entries = new HashMap<>();

    @Override // cache.CacheBase
    public final CacheBase.Entry<K, V> get(K key) {
        return this.entries.get(key);
    }

    @Override // cache.CacheBase
    public final V remove(K key) {
        V removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }
}

package app.render2;

import collection.LruCache;
import composition.Composition;

public final class CompositionCache {
    public static final CompositionCache INSTANCE = new CompositionCache();
    /**
     * One shared cache for all callers through INSTANCE, created with a capacity of 20.
     */
    public final LruCache<String, Composition> cache = new LruCache<>(20);
}

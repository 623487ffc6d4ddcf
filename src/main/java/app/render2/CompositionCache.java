/*
 * A process-wide singleton holds up to 20 Lottie compositions keyed by string and evicts the least
 * recently used one.
 */
package app.render2;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public final class CompositionCache {
    public static final CompositionCache INSTANCE = new CompositionCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
}

package app.ui.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Static helpers shared by generated hashCode and composition code; holds no state.
 */
public final class HashUtils {
    public static final int combineHash(List<?> list, int hash, int multiplier) {
        // Folds a list's hash into a running value, e.g. list hash 7, hash 62, multiplier 31 gives
        // (7 + 62) * 31 = 2139.
        return (list.hashCode() + hash) * multiplier;
    }

    /**
     * Calls updateRememberedValue with value before apply with key and block, so the composer
     * receives value first.
     */
    public static final void applyAttributes(int value, Composer composer, int key, Function2<Object, Object, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(key, block);
    }
}

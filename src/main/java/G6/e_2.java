/*
 * Deprecated base whose static instance set is weakly keyed, so entries drop once unreachable
 * elsewhere.
 */
package G6;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class e_2 {
    public static final Set<e_2> a = Collections.newSetFromMap(new WeakHashMap<>());

    @Deprecated
    public interface b_2 extends H6.j_2 {}

    @Deprecated
    public interface a_2 extends H6.d_2 {}
}

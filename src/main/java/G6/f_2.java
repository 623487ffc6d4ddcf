/*
 * Abstract generic type bounded by h_2 results, nesting the single-callback interface a_2.
 */
package G6;

public abstract class f_2<R extends h_2> {
    public interface a_2 {
        void a();
    }
}

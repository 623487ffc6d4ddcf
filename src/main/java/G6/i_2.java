/*
 * Generic contract over h_2 results that exposes one no-argument method, a().
 */
package G6;

public interface i_2<R extends h_2> {
    void a();
}

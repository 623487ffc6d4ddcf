/*
 * Returns a value of type T from a Producer that can supply it.
 */
package app.util.lazy;

public interface ValueResolver {

    public interface Producer<T> {
        T produce();
    }

    <T> T resolve(Producer<T> producer);
}

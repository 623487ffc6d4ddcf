/*
 * Immutable box for one object; callers here store an Android Context in it.
 */
package app.data.customer;

public final class ContextHolder {
    public final Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}

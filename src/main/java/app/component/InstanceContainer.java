package app.component;

/** Hands out the instances registered for a type. */
public interface InstanceContainer {
    <T> T get(Class<T> type);
}

package K7;

/** A screen action a button runs. */
public interface ActionTarget {
    void run();
}

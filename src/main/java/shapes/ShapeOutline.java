package shapes;

/** An outline a path is applied to. */
public interface ShapeOutline {
}

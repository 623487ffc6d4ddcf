package app.survey;

/** Supplies one measured value. */
public interface MeasurementSupplier {
    Object get();
}

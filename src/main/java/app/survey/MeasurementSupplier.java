package app.survey;

/** Supplies one measured value; implementations answer either get() (PowerStateHolder) or zza() (the measurement tasks). */
public interface MeasurementSupplier {
    default Object get() {
        return zza();
    }

    default Object zza() {
        return get();
    }
}

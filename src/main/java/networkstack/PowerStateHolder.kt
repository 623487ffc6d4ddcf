/*
 * Supplies an Int from the current Measurement in MeasurementHolder, converting its value with
 * toInt; a current value that is not a Measurement makes the cast throw.
 */
package networkstack

import app.survey.MeasurementSupplier
import com.google.android.gms.internal.measurement.Measurement
import com.google.android.gms.internal.measurement.MeasurementHolder

class PowerStateHolder : MeasurementSupplier {

    override fun get(): Int  {
        val measurement = MeasurementHolder.current.get() as Measurement
        return measurement.value().toInt()
    }
}

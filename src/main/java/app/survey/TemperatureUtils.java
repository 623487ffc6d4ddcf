/*
 * Supplies small collection helpers, Fahrenheit-to-Celsius conversion, thermostat setpoint text
 * and one-decimal float formatting, and also acts as a measurement flag supplier. A setpoint index
 * plus 40 gives Fahrenheit, which is converted when Celsius display is requested.
 */
package app.survey;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.content.Context;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

public final class TemperatureUtils implements MeasurementSupplier {
    public static final void addIfNotNull(AbstractCollection abstractCollection, Object obj) {
        if (obj != null) {
            abstractCollection.add(obj);
        }
    }

    /**
     * An empty list yields the shared EmptyList and one element a new single-item list; larger
     * lists are trimmed and returned as the same ArrayList.
     */
    public static final List toImmutableList(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        int size = arrayList.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            arrayList.trimToSize();
            return arrayList;
        }
        return CollectionsKt.listOf(CollectionsKt.first(arrayList));
    }

    public static double toCelsius(double f) {
        // Rounds to whole degrees via Math.round: 212 gives 100, and 70 gives 21.1, rounded to 21.
        return Math.round((f - 32.0d) * 0.5555555555555556d);
    }

    public static String getTemperatureText(int i, Context context, boolean z) {
        if (z) {
            // Index 30 becomes 70 °F, shown as 21 in Celsius.
            return context.getString(R.string.thermostat_setpoint_celsius, String.valueOf((int) toCelsius(i + 40)));
        }
        return context.getString(R.string.thermostat_setpoint_fahrenheit, String.valueOf(i + 40));
    }

    public static String getTemperatureTextShort(int i, Context context, boolean z) {
        if (z) {
            return context.getString(R.string.thermostat_setpoint_celsius_description, String.valueOf((int) toCelsius(i + 40)));
        }
        return context.getString(R.string.thermostat_setpoint_fahrenheit_description, String.valueOf(i + 40));
    }

    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // Always one decimal place, with halves rounding up: 1.26 scales to 12.6, floors to 12,
        // and the 0.6 fraction adds one, giving 13 and then "1.3".
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        float f2 = f * pow;
        int i = (int) Math.floor(f2);
        int i2 = i + (f2 - ((float) i) >= 0.5f ? 1 : 0);
        float f3 = ((float) i2) / pow;
        return max > 0 ? String.valueOf(f3) : String.valueOf((int) f3);
    }

    @Override
    public Object zza() {
        return ((o4_2) p4_2.b.get()).y();
    }
}

/*
 * Helpers for JSON serializers, job maps and packed unit values. They include guards that reject
 * non-JSON encoders and decoders, a mapping from ordinal to code, and cancel-then-remove for jobs
 * in a map. They also pack a float together with a unit type into one long. Each instance holds
 * only the variant that zza switches on.
 */
package app.state;

import enums.EnumOrdinals;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

import kotlin.jvm.internal.Intrinsics;
import runtime.EnumChecks;
import kotlin.jvm.internal.Reflection;

import app.survey.MeasurementSupplier;

import kotlinx.coroutines.Job;

import text.ClassNames;

import units.UnitType;
import units.UnitValues;

import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.K5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

public final class JsonCodecUtils implements MeasurementSupplier {
    public final int variant;

    public JsonCodecUtils(int variant) {
        this.variant = variant;
    }

    @Override // MeasurementSupplier
    public Object zza() {
        // Variant 2 calls d() on one holder's value, and every other variant calls n() on
        // another's.
        switch (this.variant) {
            case 2:
                return ((K5_2) H5_2.b.get()).d();
            default:
                return ((o4_2) p4_2.b.get()).n();
        }
    }

    /**
     * Maps ordinal 0 to 3, 1 to 1 and 2 to 2; any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final int toCode(int value) {
        EnumChecks.checkNotNull(value, "<this>");
        int ordinal = EnumOrdinals.ordinal(value);
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 1;
            }
            if (ordinal == 2) {
                return 2;
            }
            throw new NoWhenBranchMatchedException();
        }
        return 3;
    }

    /**
     * Throws IllegalStateException, with a message naming the encoder's class, unless the encoder
     * is a JsonEncoder; on success it returns nothing.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
            Class cls = encoder.getClass();
            String message = ClassNames.appendClassName(Reflection.FACTORY, cls, builder);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Applies the same guard to decoders, but also returns the cast JsonDecoder for the caller to
     * use.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
            Class cls = decoder.getClass();
            String message = ClassNames.appendClassName(Reflection.FACTORY, cls, builder);
            throw new IllegalStateException(message);
        }
        return jsonDecoder;
    }

    /**
     * Cancels the job stored under the key, if there is one, before removing the entry; a missing
     * key leaves the map unchanged.
     */
    public static final void cancelAndRemove(LinkedHashMap map, long key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Job job = (Job) map.get(key);
        if (job != null) {
            job.cancel(null);
        }
        map.remove(Long.valueOf(key));
    }

    /**
     * The double is narrowed to float first, so precision beyond float is lost. Both factories set
     * bit 32 as the unit type.
     */
    public static final long unitValueOfDouble(double value) {
        return packUnitValue(4294967296L, (float) value);
    }

    /**
     * Ints larger than 2^24 in magnitude may round; for example, 16777217 becomes 16777216.
     */
    public static final long unitValueOfInt(int value) {
        return packUnitValue(4294967296L, value);
    }

    /**
     * Tests bits 32 to 39, so values built by the two factories above have bit 32 set and give
     * false.
     */
    public static final boolean hasNoUnitType(long packed) {
        UnitType[] types = UnitValues.TYPES;
        return (packed & 0xff00000000L) == 0L;
    }

    // Keeps the unit type in the high bits and stores the float bits in the low 32 bits.
    public static final long packUnitValue(long unitType, float value) {
        // The mask stops a negative float's sign-extended bits from overwriting the unit type. For
        // example, -1.0f has bits 0xBF800000, which would otherwise fill the high word with ones.
        long packed = unitType | Float.floatToIntBits(value) & 0xffffffffL;
        UnitType[] types = UnitValues.TYPES;
        return packed;
    }
}

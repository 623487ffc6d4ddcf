/*
 * Holds a required string id plus an optional string and an optional Double, and converts them to
 * and from a kotlinx.serialization structure. The decoder demands the conid element and fails
 * before any instance exists if it is absent. It supplies an empty string and 0.0 for the optional
 * elements. The encoder always writes conid and skips the other two when they equal those same
 * defaults, unless the format asks for defaults. Direct construction with new Goal() assigns
 * nothing here, so all three fields start null until set.
 */
package models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Goal extends BaseModel {
    public static final GoalCompanion Companion = new GoalCompanion();
    /**
     * Required on decode and encoded without a nullable wrapper, unlike the other two fields.
     */
    public String conId;
    public String concentration;
    public Double conversion;

    @Deprecated
    public static final class GoalSerializer implements GeneratedSerializer {
        public static final GoalSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static{
            GoalSerializer serializer = new GoalSerializer();
            instance = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.Goal", serializer, 3);
            // false makes conid mandatory; the remaining two elements are optional.
            serialDesc.addElement("conid", false);
            serialDesc.addElement("conc", true);
            serialDesc.addElement("conv", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }
        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDesc);
            String conId;
            conId = null;
            String concentration = null;
            Double conversion = null;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index = dec.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        flag = false;
                        break;
                    case 0:
                        // Decoded as a plain string, not a nullable one, matching the non-null
                        // serializer listed first in childSerializers.
                        conId = dec.decodeStringElement(serialDesc, index);
                        flags |= 1;
                        break;
                    case 1:
                        concentration = (String) dec.decodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, concentration);
                        flags |= 2;
                        break;
                    case 2:
                        conversion = (Double) dec.decodeNullableSerializableElement(serialDesc, index, DoubleSerializer.INSTANCE, conversion);
                        flags |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            String concentration1 = concentration;
            Double conversion1 = conversion;
            dec.endStructure(serialDesc);
            // If bit 1 is missing, throwMissingFieldException is called with the seen flags and the required mask 1;
            // the throw null after it only satisfies the compiler and should never run.
            if(1 != (flags & 1)) {
                PluginExceptionsKt.throwMissingFieldException(flags, 1, serialDesc);
                throw null;
            }
            // The instance is built only after the required check passes, and is then filled field
            // by field.
            Goal ret = new Goal();
            ret.conId = conId;
            if((flags & 2) == 0) {
                // An absent conc becomes an empty string, while an explicit null in the input
                // stays null because bit 2 is then set.
                ret.concentration = "";
            } else {
                ret.concentration = concentration1;
            }
            if((flags & 4) == 0) {
                // An absent conv becomes 0.0; the encoder skips exactly this value, so 0.0
                // round-trips as an omitted element.
                ret.conversion = 0.0;
            } else {
                ret.conversion = conversion1;
            }
            return ret;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer gstringSer = StringSerializer.INSTANCE;
            return new KSerializer<?>[] {
                    gstringSer,
                    BuiltinSerializersKt.getNullable(gstringSer),
                    BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Goal self = (Goal) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDesc);
            GoalCompanion companion = Goal.Companion;
            // Written unconditionally, since the element is not optional.
            enc.encodeStringElement(serialDesc, 0, self.conId);
            // areEqual compares against "", so a null concentration does not count as the default.
            // It is written as an explicit null and decodes back to null rather than "".
            if(enc.shouldEncodeElementDefault(serialDesc, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(self.concentration, "")) {
                enc.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.concentration);
            }
            // The check is Double equality against 0.0, so 0.0 is omitted while null is written
            // out.
            if(enc.shouldEncodeElementDefault(serialDesc, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(self.conversion, 0.0)) {
                enc.encodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, self.conversion);
            }
            enc.endStructure(serialDesc);
        }
    }

    public static final class GoalCompanion{
        public KSerializer<Goal> serializer() {
            return GoalSerializer.instance;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Goal)) {
            return false;
        }
        Goal that = (Goal) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.conId, that.conId)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.concentration, that.concentration)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.conversion, that.conversion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (conId * 31 + concentration) * 31 + conversion, with null
        // optional fields contributing 0.
        int conIdHash = this.conId.hashCode() * 31;
        String concentration = this.concentration;
        int conversionHash = 0;
        int concentrationHash = concentration == null ? 0 : concentration.hashCode();
        Double conversion = this.conversion;
        if(conversion != null) {
            conversionHash = conversion.hashCode();
        }
        return (conIdHash + concentrationHash) * 31 + conversionHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Goal(conid=");
        sb.append(this.conId);
        sb.append(", conc=");
        sb.append(this.concentration);
        sb.append(", conv=");
        sb.append(this.conversion);
        sb.append(')');
        return sb.toString();
    }
}

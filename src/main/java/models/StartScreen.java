/*
 * Holds a string sN, an int sI and a long sT, all three required, which kotlinx.serialization
 * encodes and decodes through the nested Serializer in that element order. serialize writes the
 * three elements unconditionally. deserialize marks each element it reads in a three-bit mask, and
 * the deprecated constructor throws unless all three bits are set. equals, hashCode and toString
 * use all three fields.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringHash;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class StartScreen {
    public static final Companion Companion = new Companion();

    public final String sN;

    public final int sI;
    public final long sT;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartScreen(sN=");
        sb.append(this.sN);
        sb.append(", sI=");
        sb.append(this.sI);
        sb.append(", sT=");
        sb.append(this.sT);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Requires a non-null sN, otherwise NullPointerException.
        int hash = StringHash.combine(this.sI, this.sN.hashCode() * 31, 31);
        long time = this.sT;
        // XOR of the upper and lower 32 bits matches Long.hashCode; for example, sT = 0x100000001
        // gives 1 ^ 1 = 0.
        return ((int) (time ^ (time >>> 32))) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartScreen)) {
            return false;
        }
        StartScreen startScreen = (StartScreen) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sN, startScreen.sN)) {
            return false;
        }
        if (this.sI != startScreen.sI) {
            return false;
        }
        return this.sT == startScreen.sT;
    }

    /**
     * Takes sI, sT, sN, unlike the serial order sN, sI, sT; the four-argument form with a leading
     * int mask is the decoding path.
     */
    public StartScreen(int sI, long sT, String sN) {
        this.sN = sN;
        this.sI = sI;
        this.sT = sT;
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Three required elements; the addElement order puts sN at 0, sI at 1 and sT at 2,
            // which serialize, deserialize and childSerializers all hard-code.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.StartScreen", INSTANCE, 3);
            serialDescriptor.addElement("sN", false);
            serialDescriptor.addElement("sI", false);
            serialDescriptor.addElement("sT", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StartScreen self = (StartScreen) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = StartScreen.Companion;
            output.encodeStringElement(serialDescriptor, 0, self.sN);
            output.encodeIntElement(serialDescriptor, 1, self.sI);
            output.encodeLongElement(serialDescriptor, 2, self.sT);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Bits 1, 2 and 4 mark sN, sI and sT; elements may arrive in any order, and a repeated
            // one keeps its last value.
            int seenFields = 0;
            int sI = 0;
            String sN = null;
            long sT = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; any index above 2 throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            sT = input.decodeLongElement(serialDescriptor, 2);
                            seenFields |= 4;
                        } else {
                            sI = input.decodeIntElement(serialDescriptor, 1);
                            seenFields |= 2;
                        }
                    } else {
                        sN = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDescriptor);
            // The leading int mask selects the validating deprecated constructor rather than the
            // public one.
            return new StartScreen(seenFields, sI, sT, sN);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers are listed in index order: String, Int, Long.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and all three are required.
    @Deprecated
    public StartScreen(int seenFields, int sI, long sT, String sN) {
        // Example: input with sN and sT but no sI gives mask 5, and 5 & 7 = 5, not 7, so a
        // missing-field exception is raised and no object is built.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, Serializer.descriptor);
            throw null;
        }
        this.sN = sN;
        this.sI = sI;
        this.sT = sT;
    }

    public static final class Companion {
        public final KSerializer<StartScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

/*
 * Holds three floats b, c and m, an int nC and a float mM. The defaults are 0 for every float and
 * 1 for nC, as set by the no-argument constructor. The nested Serializer treats every element as
 * optional, and serialize omits fields still at their defaults unless the format requests
 * defaults. deserialize records which elements arrived in a five-bit mask, and the deprecated
 * constructor fills the rest with the same defaults. Keeping those default values identical in all
 * three places is what makes a round trip return an equal object.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import animation.FloatHash;
import app.util.StringHash;
import util.ToStringHelper;



import kotlinx.serialization.UnknownFieldException;


@Serializable
public final class Performance extends models.BaseModel {
    public static final Companion Companion = new Companion();

    public final float b;

    public final float c;

    public final float m;

    public final int nC;

    public final float mM;

    public Performance() {
        // nC defaults to 1, not 0, and serialize and the mask constructor use the same value.
        this(0.0f, 0.0f, 0.0f, 0.0f, 1);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Performance(b=");
        sb.append(this.b);
        sb.append(", c=");
        sb.append(this.c);
        sb.append(", m=");
        sb.append(this.m);
        sb.append(", nC=");
        sb.append(this.nC);
        sb.append(", mM=");
        return ToStringHelper.appendClosing(sb, this.mM, ')');
    }

    @Override
    public final int hashCode() {
        // Combines b, c, m and nC in order with multiplier 31 through the FloatHash and StringHash
        // helpers, then adds mM's Float.hashCode.
        int hash = StringHash.combine(this.nC, FloatHash.FLOAT_HASH(this.m, FloatHash.FLOAT_HASH(this.c, Float.hashCode(this.b) * 31, 31), 31), 31);
        return Float.hashCode(this.mM) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Performance)) {
            return false;
        }
        Performance performance = (Performance) obj;
        // Float.equals compares bits: NaN equals NaN, while 0.0f and -0.0f differ, consistent with
        // Float.hashCode.
        if (!Float.valueOf(this.b).equals(performance.b)) {
            return false;
        }
        if (!Float.valueOf(this.c).equals(performance.c)) {
            return false;
        }
        if (!Float.valueOf(this.m).equals(performance.m)) {
            return false;
        }
        if (this.nC != performance.nC) {
            return false;
        }
        return Float.valueOf(this.mM).equals(performance.mM);
    }

    /**
     * Argument order puts mM before nC, unlike the field and serial order b, c, m, nC, mM.
     */
    public Performance(float b, float c, float m, float mM, int nC) {
        this.b = b;
        this.c = c;
        this.m = m;
        this.nC = nC;
        this.mM = mM;
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // All five elements are marked optional (true), so decoding never throws for a missing
            // field; indices 0 to 4 follow this addElement order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.Performance", INSTANCE, 5);
            serialDescriptor.addElement("b", true);
            serialDescriptor.addElement("c", true);
            serialDescriptor.addElement("m", true);
            serialDescriptor.addElement("nC", true);
            serialDescriptor.addElement("mM", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Performance self = (Performance) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = Performance.Companion;
            // Values equal to their defaults are skipped unless the format asks for them.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Float.valueOf(self.b).equals(0.0f)) {
                // A b of -0.0f fails the equals(0.0f) test and is written, so the sign survives a
                // round trip; the same holds for c, m and mM.
                output.encodeFloatElement(serialDescriptor, 0, self.b);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Float.valueOf(self.c).equals(0.0f)) {
                output.encodeFloatElement(serialDescriptor, 1, self.c);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Float.valueOf(self.m).equals(0.0f)) {
                output.encodeFloatElement(serialDescriptor, 2, self.m);
            }
            // nC is compared with 1, its default, so nC = 0 is encoded while nC = 1 is skipped.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || self.nC != 1) {
                output.encodeIntElement(serialDescriptor, 3, self.nC);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !Float.valueOf(self.mM).equals(0.0f)) {
                output.encodeFloatElement(serialDescriptor, 4, self.mM);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            float b = 0.0f;
            float c = 0.0f;
            float m = 0.0f;
            float mM = 0.0f;
            // Bits 1, 2, 4, 8 and 16 mark b, c, m, nC and mM in index order; the local nC starts
            // at 0, but the constructor replaces it with 1 whenever bit 8 is unset.
            int seenFields = 0;
            int nC = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        b = input.decodeFloatElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        c = input.decodeFloatElement(serialDescriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        m = input.decodeFloatElement(serialDescriptor, 2);
                        seenFields |= 4;
                    } else if (index == 3) {
                        nC = input.decodeIntElement(serialDescriptor, 3);
                        seenFields |= 8;
                    } else {
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        mM = input.decodeFloatElement(serialDescriptor, 4);
                        seenFields |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDescriptor);
            // The mask in the fifth slot selects the six-argument deprecated constructor rather
            // than the public five-argument one.
            return new Performance(b, c, m, mM, seenFields, nC);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // Order must match element indices, so the Int serializer sits at index 3 for nC.
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer, IntSerializer.INSTANCE, floatSerializer};
        }
    }

    // Deserialization constructor; fields missing from the mask take their defaults.
    @Deprecated
    public Performance(float b, float c, float m, float mM, int seenFields, int nC) {
        // Example: input holding only nC = 3 gives mask 8, so b, c, m and mM fall back to 0.0f and
        // nC becomes 3; an empty structure gives mask 0 and an object equal to new Performance().
        if ((seenFields & 1) == 0) {
            this.b = 0.0f;
        } else {
            this.b = b;
        }
        if ((seenFields & 2) == 0) {
            this.c = 0.0f;
        } else {
            this.c = c;
        }
        if ((seenFields & 4) == 0) {
            this.m = 0.0f;
        } else {
            this.m = m;
        }
        if ((seenFields & 8) == 0) {
            this.nC = 1;
        } else {
            this.nC = nC;
        }
        if ((seenFields & 16) == 0) {
            this.mM = 0.0f;
        } else {
            this.mM = mM;
        }
    }

    public static final class Companion {
        public final KSerializer<Performance> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

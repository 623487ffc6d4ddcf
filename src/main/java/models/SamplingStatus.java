/*
 * Holds four status values, three required ints and one nullable Integer page status, and encodes
 * them through the nested kotlinx.serialization Serializer. serialize writes the three ints on
 * every call but writes analysisDataStatusPage only when it is non-null or the format asks for
 * defaults. deserialize builds a four-bit presence mask. The deprecated constructor then demands
 * the bits for the three ints and leaves the page null when it was absent. Equality and hashing
 * both accept a null page.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringHash;
import util.ToStringHelper;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class SamplingStatus extends models.BaseModel {
    public static final Companion Companion = new Companion();

    public final int experienceDataStatus;
    public final int analysisDataStatusSession;

    /**
     * The only nullable field; null means it was absent from the input or passed as null, and
     * hashCode counts it as 0.
     */
    public final Integer analysisDataStatusPage;

    public final int replayDataStatus;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SamplingStatus(experienceDataStatus=");
        sb.append(this.experienceDataStatus);
        sb.append(", analysisDataStatusSession=");
        sb.append(this.analysisDataStatusSession);
        sb.append(", analysisDataStatusPage=");
        sb.append(this.analysisDataStatusPage);
        sb.append(", replayDataStatus=");
        return ToStringHelper.appendClosing(sb, this.replayDataStatus, ')');
    }

    @Override
    public final int hashCode() {
        int hash = StringHash.combine(this.analysisDataStatusSession, Integer.hashCode(this.experienceDataStatus) * 31, 31);
        Integer page = this.analysisDataStatusPage;
        // A null page contributes 0 before the final multiply by 31, and then replayDataStatus's
        // hash is added.
        return Integer.hashCode(this.replayDataStatus) + ((hash + (page == null ? 0 : page.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SamplingStatus)) {
            return false;
        }
        SamplingStatus samplingStatus = (SamplingStatus) obj;
        // Intrinsics.areEqual lets two null pages compare equal.
        return this.experienceDataStatus == samplingStatus.experienceDataStatus && this.analysisDataStatusSession == samplingStatus.analysisDataStatusSession && kotlin.jvm.internal.Intrinsics.areEqual(this.analysisDataStatusPage, samplingStatus.analysisDataStatusPage) && this.replayDataStatus == samplingStatus.replayDataStatus;
    }

    // Deserialization constructor; all fields but analysisDataStatusPage are required.
    @Deprecated
    public SamplingStatus(int seenFields, int experienceDataStatus, int analysisDataStatusSession, Integer analysisDataStatusPage, int replayDataStatus) {
        // 11 is binary 1011, which covers bits 1, 2 and 8 for experienceDataStatus,
        // analysisDataStatusSession and replayDataStatus and leaves out bit 4 for the page.
        // Example: a mask of 7, from input without replayDataStatus, gives 7 & 11 = 3, so a
        // missing-field exception is thrown.
        if (11 != (seenFields & 0xb)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 11, Serializer.descriptor);
            throw null;
        }
        this.experienceDataStatus = experienceDataStatus;
        this.analysisDataStatusSession = analysisDataStatusSession;
        // Without bit 4 the page is set to null whatever the argument holds, matching what
        // serialize omits.
        if ((seenFields & 4) == 0) {
            this.analysisDataStatusPage = null;
        } else {
            this.analysisDataStatusPage = analysisDataStatusPage;
        }
        this.replayDataStatus = replayDataStatus;
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.SamplingStatus", INSTANCE, 4);
            serialDescriptor.addElement("experienceDataStatus", false);
            serialDescriptor.addElement("analysisDataStatusSession", false);
            // Only the page element is optional (true); the other three are required, matching the
            // mask-11 check in the constructor.
            serialDescriptor.addElement("analysisDataStatusPage", true);
            serialDescriptor.addElement("replayDataStatus", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SamplingStatus self = (SamplingStatus) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = SamplingStatus.Companion;
            output.encodeIntElement(serialDescriptor, 0, self.experienceDataStatus);
            output.encodeIntElement(serialDescriptor, 1, self.analysisDataStatusSession);
            // A null page is skipped unless defaults are requested, in which case an explicit null
            // is written through the nullable element encoder.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || self.analysisDataStatusPage != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, self.analysisDataStatusPage);
            }
            output.encodeIntElement(serialDescriptor, 3, self.replayDataStatus);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Kept as Object because decodeNullableSerializableElement is generic; the previous
            // value is passed back as its old-value argument, and the result is cast to Integer
            // when the object is built.
            Object page = null;
            int experience = 0;
            int session = 0;
            int replay = 0;
            boolean reading = true;
            // Mask bits mirror element indices: 1, 2, 4 and 8 for indices 0 to 3.
            int seenFields = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    experience = input.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    session = input.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    page = input.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, page);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    replay = input.decodeIntElement(serialDescriptor, 3);
                    seenFields |= 8;
                }
            }
            input.endStructure(serialDescriptor);
            return new SamplingStatus(seenFields, experience, session, (Integer) page, replay);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Index 2 is wrapped with getNullable so that null is an accepted value; the other
            // indices use the plain Int serializer.
            return new KSerializer[]{intSerializer, intSerializer, BuiltinSerializersKt.getNullable(intSerializer), intSerializer};
        }
    }

    /**
     * Passes the page through unchanged, null included, without any presence check.
     */
    public SamplingStatus(int experienceDataStatus, int analysisDataStatusSession, Integer analysisDataStatusPage, int replayDataStatus) {
        this.experienceDataStatus = experienceDataStatus;
        this.analysisDataStatusSession = analysisDataStatusSession;
        this.analysisDataStatusPage = analysisDataStatusPage;
        this.replayDataStatus = replayDataStatus;
    }

    public static final class Companion {
        public final KSerializer<SamplingStatus> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

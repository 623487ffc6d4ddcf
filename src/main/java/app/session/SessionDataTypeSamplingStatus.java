/*
 * Wraps a SamplingStatus payload with a long timestamp and a type tag as one session record, and
 * converts it to and from kotlinx.serialization formats. Code that creates records uses the
 * two-argument constructor, which sets the tag to "samplingStatus". On decode, the nested
 * Serializer collects elements d, o and t in any order, keeps a bit per element in a mask, and
 * passes it to a constructor that throws unless all three were seen. On encode, SessionData writes
 * its part through writeSelf before the three elements are written.
 */
package app.session;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.SamplingStatus;

import util.ToStringHelper;

@Serializable
public final class SessionDataTypeSamplingStatus extends SessionData {

    /**
     * Singleton exposing the generated serializer through serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Element d: index 0, mask bit 1.
     */
    public final SamplingStatus payload;
    /**
     * Element o (index 1, mask bit 2); read back through getOffset.
     */
    public final long timestamp;
    /**
     * Element t (index 2, mask bit 4). It is fixed as "samplingStatus" for records built in code,
     * but decoded records hold the tag text from the input.
     */
    public final String type;

    /**
     * Reached only from deserialize. The seen mask must equal 7 after masking, meaning d, o and t
     * were all read. For example, a record with only t and o gives seen = 6, and 6 & 7 is not 7,
     * so throwMissingFieldException throws. The throw null after it is never reached.
     */
    @Deprecated
    public SessionDataTypeSamplingStatus(int seen, SamplingStatus payload1, long timestamp1, String type1) {
        super(0);
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            throw null;
        }
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * A null payload throws at once, reported as "d". The timestamp is taken as given, and the tag
     * is constant.
     */
    public SessionDataTypeSamplingStatus(SamplingStatus payload1, long timestamp1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload1, "d");
        payload = payload1;
        this.timestamp = timestamp1;
        type = "samplingStatus";
    }

    /**
     * Returns the stored timestamp unchanged.
     */
    @Override
    public final long getOffset() {
        return this.timestamp;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    /**
     * Equal only when payload (null-safe areEqual), timestamp and tag all match. Any other class
     * gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypeSamplingStatus)) {
            return false;
        }
        SessionDataTypeSamplingStatus sessionDataTypeSamplingStatus = (SessionDataTypeSamplingStatus) obj;
        SamplingStatus otherPayload = sessionDataTypeSamplingStatus.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeSamplingStatus.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypeSamplingStatus.type)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the payload's hash by 31, combines it with the timestamp through
     * LongHash.LONG_HASH, and adds the tag's hash. These are the same fields equals compares, so
     * equal records get equal hashes.
     */
    @Override
    public final int hashCode() {
        int hash = LongHash.LONG_HASH(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    /**
     * Each field is labelled with its serial element name. ToStringHelper.appendClosing finishes
     * the builder with the tag and ')'.
     */
    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeSamplingStatus(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    /**
     * Serializer singleton. The element indices declared in its descriptor are shared by
     * childSerializers, deserialize and serialize, and must stay in step across all four.
     */
    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Serial name "samplingStatus"; addElement with false makes each of d, o and t
            // required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("samplingStatus", serializer, 3);
            pluginDescriptor.addElement("d", false);
            pluginDescriptor.addElement("o", false);
            pluginDescriptor.addElement("t", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns the element serializers in index order: SamplingStatus, long, string.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{SamplingStatus.Serializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Keeps asking for the next element index until -1 signals the end. Indices 0, 1 and 2
         * each store a value and set a mask bit; any other index throws UnknownFieldException. The
         * constructor decides whether anything is missing.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
            Object payload = null;
            String type = null;
            boolean reading = true;
            long timestamp = 0;
            int seen = 0;
            while (reading) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            type = compositeDecoder.decodeStringElement(pluginDescriptor, 2);
                            seen |= 4;
                        } else {
                            timestamp = compositeDecoder.decodeLongElement(pluginDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        // The payload decoded so far is passed as the previous value, in case d
                        // occurs more than once.
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, SamplingStatus.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before the instance is built, so a missing element is
            // reported only once the record's input is used up.
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypeSamplingStatus(seen, (SamplingStatus) payload, timestamp, type);
        }

        /**
         * Writes d, o and t unconditionally, in index order, after SessionData.writeSelf has
         * written the base part to the same encoder.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeSamplingStatus value = (SessionDataTypeSamplingStatus) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypeSamplingStatus.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, SamplingStatus.Serializer.INSTANCE, value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypeSamplingStatus> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

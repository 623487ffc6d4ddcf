/*
 * Holds one session record carrying a Performance payload, a long timestamp and a type tag, and
 * converts it to and from kotlinx.serialization formats. The two-argument constructor is for
 * application code and fixes the tag as "performance". The nested Serializer decodes elements d, o
 * and t in any order, tracks them in a bit mask, and builds the instance through the mask-checking
 * constructor, which throws if any element was absent. Encoding lets SessionData write its own
 * part first, then writes all three elements in index order.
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

import models.Performance;

import util.ToStringHelper;

@Serializable
public final class SessionDataTypePerformance extends SessionData {

    /**
     * Singleton whose serializer() hands out the generated serializer for encode and decode calls.
     */
    public static final Companion Companion = new Companion();
    /**
     * Element d: index 0, mask bit 1.
     */
    public final Performance payload;
    /**
     * Element o (index 1, mask bit 2); getOffset returns it.
     */
    public final long timestamp;
    /**
     * Element t (index 2, mask bit 4). It is "performance" when built in code, but a decoded
     * instance keeps whatever string the input supplied.
     */
    public final String type;

    /**
     * Called by deserialize with the mask of elements read. Bits 1, 2 and 4 must all be present
     * (value 7). For example, input without t gives seen equal to 3, so 3 & 7 is 3, not 7, and
     * throwMissingFieldException fires. That call always throws, so the throw null after it is
     * never reached.
     */
    @Deprecated
    public SessionDataTypePerformance(int seen, Performance payload1, long timestamp1, String type1) {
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
     * Throws at once on a null payload, reported under the name "d". The timestamp is accepted as
     * given, and the tag is fixed.
     */
    public SessionDataTypePerformance(Performance payload1, long timestamp1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload1, "d");
        payload = payload1;
        this.timestamp = timestamp1;
        type = "performance";
    }

    /**
     * Returns the timestamp field unchanged.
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
     * Equal only when payload, timestamp and tag all match. Payloads are compared null-safely with
     * areEqual, and objects of other classes are always unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypePerformance)) {
            return false;
        }
        SessionDataTypePerformance sessionDataTypePerformance = (SessionDataTypePerformance) obj;
        Performance otherPayload = sessionDataTypePerformance.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypePerformance.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypePerformance.type)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the whole payload's hash by 31, mixes in the timestamp through
     * LongHash.LONG_HASH, then adds the tag's hash. Because the same three fields are used as in
     * equals, equal records hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = LongHash.LONG_HASH(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    /**
     * Fields are labelled with their serial names d, o and t. ToStringHelper.appendClosing
     * receives the builder, the tag and ')' to complete the text.
     */
    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypePerformance(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    /**
     * Generated serializer. Its descriptor, childSerializers, deserialize and serialize all rely
     * on the same element indices: 0 for d, 1 for o, 2 for t.
     */
    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Serial name "performance", three elements, each marked non-optional by false.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("performance", serializer, 3);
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
         * Returns the element serializers in descriptor order: Performance, long, string.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{Performance.Serializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Loops until decodeElementIndex returns -1. Each recognised index stores its value and
         * sets its bit in seen. An index other than 0, 1 or 2 throws UnknownFieldException. The
         * loop does not check whether elements are missing; the constructor does.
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
                        // The earlier payload, if any, is passed as the previous value when d
                        // appears more than once.
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, Performance.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // Closes the structure before construction, so the missing-field check runs only after
            // all input for this record has been read.
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypePerformance(seen, (Performance) payload, timestamp, type);
        }

        /**
         * Always writes d, o and t, in that order, after the base SessionData.writeSelf call has
         * used the same encoder and descriptor.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypePerformance value = (SessionDataTypePerformance) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypePerformance.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, Performance.Serializer.INSTANCE, value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypePerformance> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

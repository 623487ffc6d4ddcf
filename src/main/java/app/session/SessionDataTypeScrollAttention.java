/*
 * Represents one session record whose payload is a list of Attention entries, stored with a long
 * timestamp and a type tag, and converts it to and from kotlinx.serialization formats. The
 * two-argument constructor fixes the tag as "scroll". The nested Serializer decodes d, o and t in
 * any order and marks each in a bit mask; the mask-checking constructor then throws if any of the
 * three is missing. Encoding writes the base SessionData part first, then the list, the timestamp
 * and the tag. Lists are read and written with an ArrayListSerializer wrapped around the Attention
 * element serializer.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.Attention;

import util.ToStringHelper;

@Serializable
public final class SessionDataTypeScrollAttention extends SessionData {

    /**
     * Singleton whose serializer() gives the generated serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Element d (index 0, mask bit 1). It is encoded as a list, so an empty list is a valid value.
     */
    public final List<Attention> payload;
    /**
     * Element o (index 1, mask bit 2); getOffset returns it.
     */
    public final long timestamp;
    /**
     * Element t (index 2, mask bit 4). It is "scroll" when built in code; when decoded, it is
     * whatever string the input carried.
     */
    public final String type;

    /**
     * Deserializer entry point. The raw List parameter receives the decoded list unchecked. The
     * seen mask must cover all three bits (7). For example, a record lacking d gives seen = 6, and
     * 6 & 7 is not 7, so throwMissingFieldException throws. The throw null after it is never
     * reached.
     */
    @Deprecated
    public SessionDataTypeScrollAttention(int seen, List payload1, long timestamp1, String type1) {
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
     * Throws at once on a null list, reported under "d". An empty list is accepted. The timestamp
     * is not checked, and the tag is fixed.
     */
    public SessionDataTypeScrollAttention(List payload1, long timestamp1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload1, "d");
        payload = payload1;
        this.timestamp = timestamp1;
        type = "scroll";
    }

    /**
     * Returns the timestamp field as is.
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
     * Equal only when the lists (compared null-safely with areEqual), the timestamps and the tags
     * all match. Objects of another class are never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypeScrollAttention)) {
            return false;
        }
        SessionDataTypeScrollAttention sessionDataTypeScrollAttention = (SessionDataTypeScrollAttention) obj;
        List<Attention> otherPayload = sessionDataTypeScrollAttention.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeScrollAttention.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypeScrollAttention.type)) {
            return false;
        }
        return true;
    }

    /**
     * The list's hash covers its elements. It is multiplied by 31, mixed with the timestamp
     * through LongHash.LONG_HASH, and then the tag's hash is added.
     */
    @Override
    public final int hashCode() {
        int hash = LongHash.LONG_HASH(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    /**
     * Labels fields with serial names and lets ToStringHelper.appendClosing finish with the tag
     * and ')'. The list is printed through its own toString.
     */
    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeScrollAttention(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    /**
     * Generated serializer. The indices declared in its static block must agree with
     * childSerializers, deserialize and serialize.
     */
    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Serial name "scroll" with three required elements, each marked non-optional by
            // false.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("scroll", serializer, 3);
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
         * Returns element serializers in index order: a list of Attention, then long, then string.
         * A new list serializer is created on every call.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>(Attention.AttentionSerializer.instance), LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Loops until decodeElementIndex returns -1. Each known index stores its value and ORs in
         * its bit; an unknown index throws UnknownFieldException. Presence is checked later, by
         * the constructor.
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
                        // The list read so far is passed as the previous value, in case d appears
                        // more than once.
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, new ArrayListSerializer<>(Attention.AttentionSerializer.instance), payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // Closes the structure first, then builds the instance, so missing elements are
            // reported after the input is consumed.
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypeScrollAttention(seen, (List) payload, timestamp, type);
        }

        /**
         * Always writes the list, the timestamp and the tag, in that order, after
         * SessionData.writeSelf has written the base part.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeScrollAttention value = (SessionDataTypeScrollAttention) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypeScrollAttention.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, new ArrayListSerializer<>(Attention.AttentionSerializer.instance), value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypeScrollAttention> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

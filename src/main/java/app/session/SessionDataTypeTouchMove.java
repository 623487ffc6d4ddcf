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

import models.TouchEvent;

import util.ToStringHelper;

/**
 * Serializable record of touch-end events. The payload is a list of TouchEvent, keyed "d", with
 * "o" and "t".
 */
@Serializable
public final class SessionDataTypeTouchMove extends SessionData {

    public static final Companion Companion = new Companion();
    public final List<TouchEvent> payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. All three keys are required, so seen & 7 must be 7. For example,
     * seen = 1 (only "d") is rejected.
     */
    @Deprecated
    public SessionDataTypeTouchMove(int seen, List payload1, long timestamp1, String type1) {
        super(0);
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            // The record is never built when keys are missing.
            throw null;
        }
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * Creates a new record in code. The tag is fixed to "tM", matching the serial name.
     */
    public SessionDataTypeTouchMove(List payload1, long timestamp1) {
        payload = payload1;
        this.timestamp = timestamp1;
        type = "tM";
    }

    @Override
    public final long getOffset() {
        return this.timestamp;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypeTouchMove)) {
            return false;
        }
        SessionDataTypeTouchMove sessionDataTypeTouchMove = (SessionDataTypeTouchMove) obj;
        List<TouchEvent> otherPayload = sessionDataTypeTouchMove.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeTouchMove.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypeTouchMove.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends on list order, since a list's hash covers its elements in sequence.
        int hash = LongHash.LONG_HASH(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeTouchMove(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three required elements. Index 0 holds a list of TouchEvent values.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tM", serializer, 3);
            pluginDescriptor.addElement("d", false);
            pluginDescriptor.addElement("o", false);
            pluginDescriptor.addElement("t", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The list serializer wrapping TouchEvent is rebuilt identically in c and a, and must
            // be kept consistent there.
            return new KSerializer[]{new ArrayListSerializer<>(TouchEvent.Serializer.INSTANCE), LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
            Object payload = null;
            String type = null;
            boolean reading = true;
            long timestamp = 0;
            int seen = 0;
            // Reads keys in any order until -1. Indices above 2 throw.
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
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, new ArrayListSerializer<>(TouchEvent.Serializer.INSTANCE), payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypeTouchMove(seen, (List) payload, timestamp, type);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeTouchMove value = (SessionDataTypeTouchMove) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypeTouchMove.Companion;
            // Base fields first, then the list, the timestamp and the type, always all three.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, new ArrayListSerializer<>(TouchEvent.Serializer.INSTANCE), value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypeTouchMove> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

/*
 * Holds one session record whose payload is an InternalHttpError, together with a long timestamp
 * and a type tag, and converts it to and from kotlinx.serialization formats. Application code uses
 * the two-argument constructor, which fixes the tag at "internal-httperror". The nested Serializer
 * reads elements d, o and t in any order and records which ones arrived in a bit mask, then passes
 * everything to the mask-checking constructor. Encoding runs the other way: the base SessionData
 * writes its part first, then d, o and t are emitted in index order. All fields are final, so an
 * instance does not change after construction.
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

import models.InternalHttpError;

import util.ToStringHelper;

@Serializable
public final class SessionDataTypeInternalHttpError extends SessionData {

    /**
     * Shared singleton; its serializer() method returns the generated serializer and is the usual
     * entry point for encode and decode calls.
     */
    public static final Companion Companion = new Companion();
    /**
     * Encoded as element d: index 0, mask bit 1.
     */
    public final InternalHttpError payload;
    /**
     * Encoded as element o (index 1, mask bit 2); getOffset returns it unchanged.
     */
    public final long timestamp;
    /**
     * Encoded as element t (index 2, mask bit 4). The public constructor sets it to
     * "internal-httperror", but decoding stores whatever string the input holds.
     */
    public final String type;

    /**
     * Used only by the deserializer. The seen mask must have all three bits set (value 7). For
     * example, if only d and o were read, seen is 3, 3 & 7 gives 3, which is not 7, so
     * throwMissingFieldException reports the gap against the descriptor. The throw null after it
     * is never reached, because that call always throws.
     */
    @Deprecated
    public SessionDataTypeInternalHttpError(int seen, InternalHttpError payload1, long timestamp1, String type1) {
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
     * Rejects a null payload at once; checkNotNullParameter reports it under the serial name "d".
     * The timestamp is stored without any check, and the tag is fixed.
     */
    public SessionDataTypeInternalHttpError(InternalHttpError payload1, long timestamp1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload1, "d");
        payload = payload1;
        this.timestamp = timestamp1;
        type = "internal-httperror";
    }

    /**
     * Returns the timestamp field as it is; nothing is computed here.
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
     * Two records are equal only when the payload (compared null-safely with areEqual), the
     * timestamp and the type tag all match. An object of any other class is never equal, even if
     * it has the same fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypeInternalHttpError)) {
            return false;
        }
        SessionDataTypeInternalHttpError sessionDataTypeInternalHttpError = (SessionDataTypeInternalHttpError) obj;
        InternalHttpError otherPayload = sessionDataTypeInternalHttpError.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeInternalHttpError.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypeInternalHttpError.type)) {
            return false;
        }
        return true;
    }

    /**
     * Only the payload's error field feeds the hash, not the whole payload. Its hash is multiplied
     * by 31, the timestamp is folded in through LongHash.LONG_HASH, and the tag's hash is added at
     * the end.
     */
    @Override
    public final int hashCode() {
        int hash = LongHash.LONG_HASH(this.payload.error.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    /**
     * Labels each value with its serial element name (d, o, t). The builder, the tag and ')' are
     * handed to ToStringHelper.appendClosing to finish the text.
     */
    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeInternalHttpError(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    /**
     * Serializer singleton. The element order declared in its static block fixes the indices that
     * childSerializers, deserialize and serialize all depend on, so those places must change
     * together.
     */
    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Serial name "internal-httperror" with three elements. Passing false to addElement
            // marks each one as required, so an element missing from the input is caught by the
            // mask check in the constructor.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("internal-httperror", serializer, 3);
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
         * Returns one serializer per element, in index order: the payload's own serializer, then
         * long, then string.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{InternalHttpError.Serializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Reads elements in whatever order the decoder reports them, until decodeElementIndex
         * returns -1 (decoding done). Each element stores its value and ORs its bit into seen. Any
         * index outside 0 to 2 throws UnknownFieldException. Missing elements are not detected
         * here; the mask check in the constructor handles them.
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
                        // The payload read so far is passed as the previous value, so a repeated d
                        // element is handed to the decoder together with the earlier one.
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, InternalHttpError.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed only after the loop ends. The instance is built after that,
            // so a missing-field error comes after the whole input has been read.
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypeInternalHttpError(seen, (InternalHttpError) payload, timestamp, type);
        }

        /**
         * Writes all three elements every time, after SessionData.writeSelf has written the
         * base-class part with the same encoder and descriptor.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeInternalHttpError value = (SessionDataTypeInternalHttpError) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypeInternalHttpError.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, InternalHttpError.Serializer.INSTANCE, value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypeInternalHttpError> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

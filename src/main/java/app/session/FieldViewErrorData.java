/*
 * Wraps a FieldViewError payload with a long offset and a string tag as one SessionData entry, and
 * maps it to and from a kotlinx.serialization structure of three elements named d, o and t.
 * Entries built in code go through the two-argument constructor, which fixes the tag to
 * field-view-error. Decoded entries go through the mask constructor, which rejects input that
 * lacks any element. Serializer.descriptor is used by encoding, by decoding and by that
 * constructor's error report, so its element order 0, 1, 2 must agree with childSerializers, the
 * index switch in deserialize and the writes in serialize.
 */
package app.session;

import animation.LongHash;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import models.FieldViewError;
import util.ToStringHelper;

@Serializable
public final class FieldViewErrorData extends SessionData {
    public static final Companion Companion = new Companion();
    public final FieldViewError data;
    public final long offset;
    /**
     * Tag written as element t; decoding stores whatever string the input held and never compares
     * it to the serial name.
     */
    public final String type;

    /**
     * Used by deserialize: bit 1 marks d, bit 2 marks o and bit 4 marks t as decoded, and no value
     * is checked beyond that mask.
     */
    public FieldViewErrorData(int seenMask, FieldViewError data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Example: input holding only d and o gives mask 3, and 3 & 7 is 3, not 7, so
            // MissingFieldException is raised, naming the absent t from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
            // Never runs, because the helper throws; it only tells the Java compiler that control
            // cannot reach the final field assignments.
            throw null;
        }
        this.data = data;
        this.offset = offset;
        this.type = type;
    }

    @Override 
    public final long getOffset() {
        return this.offset;
    }

    @Override 
    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldViewErrorData)) {
            return false;
        }
        FieldViewErrorData fieldViewErrorData = (FieldViewErrorData) other;
        return Intrinsics.areEqual(this.data, fieldViewErrorData.data) && this.offset == fieldViewErrorData.offset && Intrinsics.areEqual(this.type, fieldViewErrorData.type);
    }

    public final int hashCode() {
        // The payload hash times 31 is mixed with offset through LongHash.LONG_HASH, and then the
        // tag's hash is added; only fields that equals compares are read, so equal entries get
        // equal hashes.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeFieldViewError(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public FieldViewErrorData(FieldViewError data, long offset) {
        super();
        // Throws on a null payload and reports the parameter as d; the tag is then fixed, so
        // callers never supply type.
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "field-view-error";
    }

    public static final class Companion {
        public final KSerializer<FieldViewErrorData> serializer() {
            return Serializer.instance;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        /**
         * Static initializers run in source order, so this instance already exists when the static
         * block below passes it to the descriptor.
         */
        public static final Serializer instance = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{FieldViewError.FieldViewErrorSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Object data = null;
            String type = null;
            long offset = 0;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                // Elements may arrive in any order, so the loop dispatches on each reported index
                // until -1, CompositeDecoder.DECODE_DONE, ends it.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    // The earlier data is passed back as the old value, so a repeated d element is
                    // decoded with that value available; a repeated o or t just overwrites.
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FieldViewError.FieldViewErrorSerializer.INSTANCE, data);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new FieldViewErrorData(seenMask, (FieldViewError) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FieldViewErrorData value = (FieldViewErrorData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = FieldViewErrorData.Companion;
            // The superclass part goes into the same structure ahead of this class's three
            // elements.
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FieldViewError.FieldViewErrorSerializer.INSTANCE, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("field-view-error", instance, 3);
            // The false flag declares each element non-optional, which matches the three-bit
            // requirement in the mask constructor.
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

/*
 * Holds a FormMeta payload together with a long offset and a string tag as a SessionData entry,
 * and converts it to and from a three-element kotlinx.serialization structure with elements d, o
 * and t. The two-argument constructor is the way to build an entry in code and always sets the tag
 * to form-meta. Serializer.deserialize collects elements in any order, records each in a bit mask
 * and hands the mask to the other constructor, which refuses incomplete input. Both directions
 * share one descriptor, whose element indexes 0 to 2 must stay aligned with childSerializers,
 * serialize and deserialize.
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
import models.FormMeta;
import util.ToStringHelper;

@Serializable
public final class FormMetaData extends SessionData {
    public static final Companion Companion = new Companion();
    public final FormMeta data;
    public final long offset;
    public final String type;

    /**
     * Deserialization path: seenMask carries one bit per decoded element, 1 for d, 2 for o and 4
     * for t, and only that mask is validated.
     */
    public FormMetaData(int seenMask, FormMeta data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // For example, mask 6 means d never arrived; 6 & 7 is 6, so the helper throws
            // MissingFieldException before any field is assigned.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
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
        if (!(other instanceof FormMetaData)) {
            return false;
        }
        FormMetaData formMetaData = (FormMetaData) other;
        // Equal only to another FormMetaData with an equal payload, the identical offset and an
        // equal tag; Intrinsics.areEqual is a null-tolerant equals.
        return Intrinsics.areEqual(this.data, formMetaData.data) && this.offset == formMetaData.offset && Intrinsics.areEqual(this.type, formMetaData.type);
    }

    public final int hashCode() {
        // Combines the same three fields that equals checks: payload hash times 31, folded with
        // offset by LongHash.LONG_HASH, plus the tag's hash.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeFormMeta(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        // Produces SessionDataTypeFormMeta(d=..., o=..., t=...), with ToStringHelper.appendClosing
        // given the tag and the closing parenthesis to finish it.
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public FormMetaData(FormMeta data, long offset) {
        super();
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        // Same string as the serial name given to the descriptor below.
        this.type = "form-meta";
    }

    public static final class Companion {
        public final KSerializer<FormMetaData> serializer() {
            return Serializer.instance;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer instance = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Position i holds the serializer for element i: 0 the FormMeta payload, 1 the long
            // offset, 2 the tag string.
            return new KSerializer[]{FormMeta.FormMetaSerializer.instance, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Object data = null;
            String type = null;
            // The default offset of 0 survives only if element o never arrives, and the mask check
            // then rejects the result anyway.
            long offset = 0;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index outside 0 to 2 does not fit this three-element descriptor
                            // and stops decoding.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormMeta.FormMetaSerializer.instance, data);
                    seenMask |= 1;
                }
            }
            // The structure is closed before construction, so a failing mask check happens only
            // after the decoder has finished reading.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new FormMetaData(seenMask, (FormMeta) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FormMetaData value = (FormMetaData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = FormMetaData.Companion;
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormMeta.FormMetaSerializer.instance, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            // The stored tag is written back unchanged, so a decoded entry re-encodes with the
            // string it was read with.
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            // Runs after instance is assigned, because static code runs top to bottom; the serial
            // name equals the tag fixed by the two-argument constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("form-meta", instance, 3);
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

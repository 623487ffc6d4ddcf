/*
 * Carries a FormViewError payload with a long offset and a string tag as a SessionData entry, and
 * serializes it through kotlinx.serialization as the three elements d, o and t. Code that creates
 * entries uses the two-argument constructor, whose tag is always form-view-error. Decoding runs
 * through Serializer.deserialize, which fills locals in any element order, records them in a bit
 * mask and then calls the mask constructor, which throws unless all three arrived. The static
 * descriptor defines the names and indexes 0 to 2 that serialize, deserialize, childSerializers
 * and the missing-field error all share.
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
import models.FormViewError;
import util.ToStringHelper;

@Serializable
public final class FormViewErrorData extends SessionData {
    public static final Companion Companion = new Companion();
    /**
     * Encoded as element d through FormViewError.FormViewErrorSerializer.instance in both
     * directions.
     */
    public final FormViewError data;
    public final long offset;
    public final String type;

    /**
     * Decoding constructor: bit 1 of seenMask means d was read, bit 2 o and bit 4 t; only the mask
     * is checked, not the values.
     */
    public FormViewErrorData(int seenMask, FormViewError data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Example: an input with d and t but no o yields mask 5, and 5 & 7 is 5, so the helper
            // throws MissingFieldException listing o.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
            // Unreachable, since the helper throws; it only lets the Java compiler see that this
            // branch ends here.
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
        if (!(other instanceof FormViewErrorData)) {
            return false;
        }
        FormViewErrorData formViewErrorData = (FormViewErrorData) other;
        // Two entries match when the payloads are equal by Intrinsics.areEqual, the offsets are
        // identical and the tags are equal.
        return Intrinsics.areEqual(this.data, formViewErrorData.data) && this.offset == formViewErrorData.offset && Intrinsics.areEqual(this.type, formViewErrorData.type);
    }

    public final int hashCode() {
        // Uses the same three fields as equals: payload hash times 31 with offset folded in by
        // LongHash.LONG_HASH, plus the tag's hash.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeFormViewError(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        // The text reads SessionDataTypeFormViewError(d=..., o=..., t=...), finished by
        // ToStringHelper.appendClosing with the tag and a closing parenthesis.
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public FormViewErrorData(FormViewError data, long offset) {
        super();
        // A null payload is rejected under the name d before any field is set.
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "form-view-error";
    }

    public static final class Companion {
        public final KSerializer<FormViewErrorData> serializer() {
            return Serializer.instance;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        /**
         * Assigned before the static block, since static initialization follows source order; the
         * descriptor is given this instance as its owner.
         */
        public static final Serializer instance = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{FormViewError.FormViewErrorSerializer.instance, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Object data = null;
            String type = null;
            // Starts at 0 but, if element o never arrives, the missing bit 2 makes the constructor
            // reject the entry.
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
                            // Indexes above 2 cannot belong to this three-element descriptor, so
                            // decoding stops here.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    // The previously decoded data is passed back as the old value; repeated o or t
                    // elements simply replace earlier ones.
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormViewError.FormViewErrorSerializer.instance, data);
                    seenMask |= 1;
                }
            }
            // Closing the structure precedes construction, so reading completes even when the mask
            // check then fails.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new FormViewErrorData(seenMask, (FormViewError) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FormViewErrorData value = (FormViewErrorData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = FormViewErrorData.Companion;
            // Delegates the superclass portion to SessionData.writeSelf before this class's own
            // elements are written.
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormViewError.FormViewErrorSerializer.instance, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            // Serial name identical to the tag stamped by the two-argument constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("form-view-error", instance, 3);
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

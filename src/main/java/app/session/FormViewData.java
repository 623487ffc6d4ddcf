/*
 * Represents a FormView payload plus a long offset and a string tag as a SessionData entry,
 * serialized by kotlinx.serialization as the elements d, o and t. In code, entries come from the
 * two-argument constructor, which stamps the tag form-view. When decoding, Serializer gathers the
 * elements into locals, tracks which ones it has seen in a bit mask and builds the entry through
 * the mask constructor, which fails if any element is missing. The descriptor built in the static
 * block fixes the element names and indexes that encoding, decoding and the missing-field report
 * all rely on.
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
import models.FormView;
import util.ToStringHelper;

@Serializable
public final class FormViewData extends SessionData {
    /**
     * Its serializer() method returns the single Serializer.instance for this class.
     */
    public static final Companion Companion = new Companion();
    public final FormView data;
    public final long offset;
    public final String type;

    /**
     * Called from deserialize with a mask in which bits 1, 2 and 4 stand for d, o and t; every
     * value is accepted once all three bits are set.
     */
    public FormViewData(int seenMask, FormView data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Worked case: only o and t decoded gives mask 6, 6 & 7 is 6, not 7, so
            // MissingFieldException names d as absent.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
            // The helper always throws; this statement exists so the compiler accepts that the
            // final fields are not assigned on this path.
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
        if (!(other instanceof FormViewData)) {
            return false;
        }
        FormViewData formViewData = (FormViewData) other;
        // Compares payload and tag with the null-tolerant Intrinsics.areEqual and offsets with ==;
        // instanceof rejects null and other SessionData types.
        return Intrinsics.areEqual(this.data, formViewData.data) && this.offset == formViewData.offset && Intrinsics.areEqual(this.type, formViewData.type);
    }

    public final int hashCode() {
        // The payload hash times 31 and the offset are folded together by LongHash.LONG_HASH, then
        // the tag's hash is added, so entries that are equal under equals hash alike.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeFormView(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public FormViewData(FormView data, long offset) {
        super();
        // Rejects a null payload, reporting the parameter name d; offset is stored without any
        // range check.
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "form-view";
    }

    public static final class Companion {
        public final KSerializer<FormViewData> serializer() {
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
            // Order must mirror the descriptor: the FormView payload serializer at 0, the long at
            // 1, the string at 2.
            return new KSerializer[]{FormView.FormViewSerializer.instance, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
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
                // Reads whatever index the format reports next; -1 is CompositeDecoder.DECODE_DONE
                // and stops the loop, whatever elements are still missing.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // Element 2 sets bit 4, and the decoded string becomes the tag verbatim,
                        // with no comparison to form-view.
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    // The value decoded so far is passed as the old value, so a second d element
                    // is decoded with the first one available.
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormView.FormViewSerializer.instance, data);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new FormViewData(seenMask, (FormView) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            FormViewData value = (FormViewData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = FormViewData.Companion;
            // Writes the superclass part first, into the same structure that receives d, o and t.
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormView.FormViewSerializer.instance, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("form-view", instance, 3);
            // The false flag marks d and each element after it as required, which is what the
            // 7-bit mask check enforces.
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

/*
 * Stores an HttpError payload with a long offset and a string tag as a SessionData entry, and maps
 * it to and from a three-element kotlinx.serialization structure with elements d, o and t. Entries
 * created in code use the two-argument constructor, which sets the tag to httperror. Decoding
 * collects elements in any order, marks them in a bit mask and passes that mask to the other
 * constructor, which throws when one is missing. The static descriptor fixes the element names and
 * indexes, and those indexes must match childSerializers, serialize and the switch in deserialize.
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
import models.HttpError;
import util.ToStringHelper;

@Serializable
public final class HttpErrorData extends SessionData {
    public static final Companion Companion = new Companion();
    public final HttpError data;
    public final long offset;
    public final String type;

    /**
     * Decoding constructor: bit 1 means d was read, bit 2 o, bit 4 t; the values themselves are
     * not validated.
     */
    public HttpErrorData(int seenMask, HttpError data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Example: d and o present but t absent gives mask 3; 3 & 7 is 3, so
            // MissingFieldException is thrown naming t.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
            // Never executes because the helper throws; it closes the branch for the Java
            // compiler's flow analysis.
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
        if (!(other instanceof HttpErrorData)) {
            return false;
        }
        HttpErrorData httpErrorData = (HttpErrorData) other;
        // Equal only to another HttpErrorData with an equal payload, the same offset and an equal
        // tag, using the null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(this.data, httpErrorData.data) && this.offset == httpErrorData.offset && Intrinsics.areEqual(this.type, httpErrorData.type);
    }

    public final int hashCode() {
        // Takes its payload input from the error member only, not the whole payload: that hash
        // times 31 is combined with offset by LongHash.LONG_HASH, and the tag's hash is added.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.error.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeHttpError(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        // Output has the form SessionDataTypeHttpError(d=..., o=..., t=...), closed by
        // ToStringHelper.appendClosing with the tag and a parenthesis.
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public HttpErrorData(HttpError data, long offset) {
        super();
        // Throws on a null payload, reporting it as d; the fixed tag that follows is the serial
        // name used below.
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "httperror";
    }

    public static final class Companion {
        public final KSerializer<HttpErrorData> serializer() {
            return Serializer.instance;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        /**
         * Exists before the static block runs, since static initializers run in source order, so
         * the descriptor receives a non-null owner.
         */
        public static final Serializer instance = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element order here is the contract: HttpError payload at 0, long offset at 1, tag
            // string at 2.
            return new KSerializer[]{HttpError.HttpErrorSerializer.instance, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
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
                // Loops until the decoder reports -1, CompositeDecoder.DECODE_DONE; elements can
                // come in any order.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Indexes other than 0, 1 and 2 do not exist in this descriptor, so
                            // decoding stops with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    // The earlier data is passed as the old value; duplicated o or t elements
                    // simply overwrite.
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, HttpError.HttpErrorSerializer.instance, data);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new HttpErrorData(seenMask, (HttpError) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            HttpErrorData value = (HttpErrorData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = HttpErrorData.Companion;
            // Writes the superclass part first, into the same structure as d, o and t.
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, HttpError.HttpErrorSerializer.instance, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("httperror", instance, 3);
            // The false flag makes d required, like o and t below it, which the mask constructor
            // enforces.
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

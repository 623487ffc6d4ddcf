/*
 * Holds a mutable heading, offset and error code and converts them to and from a
 * kotlinx.serialization structure. Decoding reads elements into locals and tracks which were seen
 * in a three-bit mask. It then builds an empty instance through the int constructor and assigns
 * each field either the decoded value or its default of null or 0. Encoding omits fields still at
 * those defaults unless the format asks for them. Because the fields are not final, code outside
 * the serializer can change them after construction, which also changes equals and hashCode.
 */
package models;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FormViewError extends BaseModel {
    public static final FormViewErrorCompanion Companion = new FormViewErrorCompanion();
    public String heading;
    public int offset;
    public int errorCode;

    @Deprecated
    public static final class FormViewErrorSerializer implements GeneratedSerializer {
        public static final FormViewErrorSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static{
            FormViewErrorSerializer serializer = new FormViewErrorSerializer();
            instance = serializer;
            // Three optional elements: index 0 is heading, 1 is offset and 2 is errorCode, the
            // same positions the decoder's branches and childSerializers use.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FormViewError", serializer, 3);
            serialDesc.addElement("h", true);
            serialDesc.addElement("offset", true);
            serialDesc.addElement("er", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }
        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDesc);
            boolean flag = true;
            Object heading = null;
            int errorCode = 0;
            int offset = 0;
            int flags = 0;
            while(flag) {
                int index = dec.decodeElementIndex(serialDesc);
                // The nested checks route index 0 to heading, 1 to offset and 2 to errorCode; -1
                // ends the loop and any other index raises UnknownFieldException.
                if(index == -1) {
                    flag = false;
                } else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        errorCode = dec.decodeIntElement(serialDesc, index);
                        flags |= 4;
                    } else {
                        offset = dec.decodeIntElement(serialDesc, index);
                        flags |= 2;
                    }
                } else {
                    heading = dec.decodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, heading);
                    flags |= 1;
                }
            }
            // Cast once decoding is over, since the decoder returns Object.
            String heading1 = (String) heading;
            dec.endStructure(serialDesc);
            FormViewError ret = new FormViewError(0);
            // Each bit decides between the decoded value and the default. Input with only er = 7
            // gives mask 4, so heading stays null, offset is 0 and errorCode is 7.
            if((flags & 1) == 0) {
                ret.heading = null;
            } else {
                ret.heading = heading1;
            }
            if((flags & 2) == 0) {
                ret.offset = 0;
            } else {
                ret.offset = offset;
            }
            if((flags & 4) == 0) {
                ret.errorCode = 0;
            } else {
                ret.errorCode = errorCode;
            }
            return ret;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices; only heading is nullable.
            return new KSerializer<?>[] {
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
            };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FormViewError self = (FormViewError) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDesc);
            FormViewErrorCompanion companion = FormViewError.Companion;
            // null and 0 count as defaults and are skipped unless the format requests them; this
            // round-trips because the decoder restores the same defaults.
            if(enc.shouldEncodeElementDefault(serialDesc, 0) || self.heading != null) {
                enc.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.heading);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 1) || self.offset != 0) {
                enc.encodeIntElement(serialDesc, 1, self.offset);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 2) || self.errorCode != 0) {
                enc.encodeIntElement(serialDesc, 2, self.errorCode);
            }
            enc.endStructure(serialDesc);
        }
    }

    public static final class FormViewErrorCompanion{
        public KSerializer<FormViewError> serializer() {
            return FormViewErrorSerializer.instance;
        }
    }

    /**
     * Sets the same defaults the decoder uses for absent elements.
     */
    public FormViewError() {
        super();
        this.heading = null;
        this.offset = 0;
        this.errorCode = 0;
    }

    // Leaves every field at its default; the serializer fills them in afterwards.
    public FormViewError(int ignored) {}

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FormViewError)) {
            return false;
        }
        FormViewError that = (FormViewError) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.heading, that.heading)) {
            return false;
        }
        if(this.offset != that.offset) {
            return false;
        }
        if(this.errorCode != that.errorCode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiplier-31 fold over the three fields. With heading null, offset 1 and
        // errorCode 2 the result is (0 + 1) * 31 + 2 = 33.
        int v = (this.heading == null ? 0 : this.heading.hashCode()) * 31;
        v = (v + Integer.hashCode(this.offset)) * 31;
        return Integer.hashCode(this.errorCode) + v;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FormViewError(h=");
        sb.append(this.heading);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", er=");
        sb.append(this.errorCode);
        sb.append(')');
        return sb.toString();
    }
}

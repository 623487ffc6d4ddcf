/*
 * Carries a nullable heading and three integer settings and converts them to and from a
 * kotlinx.serialization structure under short keys. The decoder collects whichever elements
 * appear, marks them in a four-bit mask, and passes them to the flag constructor, which puts null
 * or 0 in place of anything absent. The encoder skips any field still at that default unless the
 * format requests defaults, so an all-default instance round-trips through an empty structure.
 * equals, hashCode and toString cover all four fields.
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
public final class FormView extends BaseModel {
    public static final FormViewCompanion Companion = new FormViewCompanion();
    public final String heading;
    public final int offset;
    public final int subUnits;
    public final int ignoreErrors;

    @Deprecated
    public static final class FormViewSerializer implements GeneratedSerializer {
        public static final FormViewSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static{
            FormViewSerializer serializer = new FormViewSerializer();
            instance = serializer;
            // Four optional elements; their order here fixes indices 0 to 3 for the decoder,
            // childSerializers and the encoder.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FormView", serializer, 4);
            serialDesc.addElement("h", true);
            serialDesc.addElement("offset", true);
            serialDesc.addElement("su", true);
            serialDesc.addElement("igEr", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }
        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDesc);
            // Typed as Object because the decoder returns Object; it is cast to String only when
            // the instance is built.
            Object heading = null;
            int ignoreErrors = 0;
            int offset = 0;
            int subUnits = 0;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                // -1 signals the end of the structure; any index other than 0 to 3 raises
                // UnknownFieldException.
                int index = dec.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        flag = false;
                        // break leaves only the switch; the loop ends because flag is now false.
                        break;
                    case 0:
                        heading = dec.decodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, heading);
                        flags |= 1;
                        break;
                    case 1:
                        offset = dec.decodeIntElement(serialDesc, index);
                        flags |= 2;
                        break;
                    case 2:
                        subUnits = dec.decodeIntElement(serialDesc, index);
                        flags |= 4;
                        break;
                    case 3:
                        ignoreErrors = dec.decodeIntElement(serialDesc, index);
                        flags |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            dec.endStructure(serialDesc);
            // The arguments follow the constructor's order, with heading last, not the element
            // order. For input holding only su = 5 the mask is 4, giving heading null, offset 0,
            // subUnits 5 and ignoreErrors 0.
            return new FormView(flags, offset, subUnits, ignoreErrors, (String) heading);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Must list serializers in element order, with only heading nullable.
            return new KSerializer<?>[] {
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
            };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FormView self = (FormView) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDesc);
            FormViewCompanion companion = FormView.Companion;
            // A field equal to its default of null or 0 is omitted unless the format asks for
            // defaults, and the decoder mirrors this by restoring that default.
            if(enc.shouldEncodeElementDefault(serialDesc, 0) || self.heading != null) {
                enc.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.heading);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 1) || self.offset != 0) {
                enc.encodeIntElement(serialDesc, 1, self.offset);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 2) || self.subUnits != 0) {
                enc.encodeIntElement(serialDesc, 2, self.subUnits);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 3) || self.ignoreErrors != 0) {
                enc.encodeIntElement(serialDesc, 3, self.ignoreErrors);
            }
            enc.endStructure(serialDesc);
        }
    }

    public static final class FormViewCompanion{
        public KSerializer<FormView> serializer() {
            return FormViewSerializer.instance;
        }
    }

    /**
     * Gives the same values the flag constructor assigns to absent elements, so it equals any
     * instance decoded from an empty structure.
     */
    public FormView() {
        this.heading = null;
        this.offset = 0;
        this.subUnits = 0;
        this.ignoreErrors = 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof FormView)) {
            return false;
        }
        FormView that = (FormView) o;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.heading, that.heading)) {
            return false;
        }
        if(this.offset != that.offset) {
            return false;
        }
        if(this.subUnits != that.subUnits) {
            return false;
        }
        if(this.ignoreErrors != that.ignoreErrors) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds heading, offset and subUnits with multiplier 31 and adds ignoreErrors last. For
        // heading null, offset 2, subUnits 3 and ignoreErrors 4 it gives 62, then 2015, then 2019.
        int v = (this.heading == null ? 0 : this.heading.hashCode()) * 31;
        v = (v + Integer.hashCode(this.offset)) * 31;
        v = (v + Integer.hashCode(this.subUnits)) * 31;
        return Integer.hashCode(this.ignoreErrors) + v;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FormView(h=");
        sb.append(this.heading);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", su=");
        sb.append(this.subUnits);
        sb.append(", igEr=");
        sb.append(this.ignoreErrors);
        sb.append(')');
        return sb.toString();
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    @Deprecated
    public FormView(int seen, int offset, int subUnits, int ignoreErrors, String heading) {
        super();
        // Bits 1, 2, 4 and 8 correspond to element indices 0 to 3, so bit 1 is heading even though
        // heading is the last parameter.
        if((seen & 1) == 0) {
            this.heading = null;
        } else {
            this.heading = heading;
        }
        if((seen & 2) == 0) {
            this.offset = 0;
        } else {
            this.offset = offset;
        }
        if((seen & 4) == 0) {
            this.subUnits = 0;
        } else {
            this.subUnits = subUnits;
        }
        if((seen & 8) == 0) {
            this.ignoreErrors = 0;
        } else {
            this.ignoreErrors = ignoreErrors;
        }
    }
}

/*
 * Holds an immutable set of seven form properties and converts them to and from a
 * kotlinx.serialization structure under short element keys. Decoding walks the elements the input
 * supplies, records each one seen in a bit mask, and passes the values and the mask to the flag
 * constructor, which substitutes defaults for unseen elements. Encoding writes a field only when
 * it differs from that same default or when the format asks for defaults, so both sides must agree
 * on the defaults: null for the strings and the list, 0 for columnSpan and index, and 1 for
 * heightType. equals, hashCode and toString cover all seven fields.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FormMeta extends BaseModel{
    /**
     * Single companion whose serializer() returns the shared serializer instance.
     */
    public static final FormMetaCompanion Companion = new FormMetaCompanion();
    public final String heading;
    public final int columnSpan;
    /**
     * Defaults to 1, not 0, in both constructors and in the encoder's omit check; a change to this
     * default must be made in all three places.
     */
    public final int heightType;
    public final int index;
    public final String name;
    public final String summary;
    /**
     * Null when the input lacks the element or carries an explicit null; both directions use a
     * list serializer built over FormElement's serializer.
     */
    public final List<FormElement> entries;

    @Deprecated
    public static final class FormMetaSerializer implements GeneratedSerializer {
        public static final FormMetaSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static{
            FormMetaSerializer serializer = new FormMetaSerializer();
            instance = serializer;
            // The element count 7 must equal the number of addElement calls below. Each call's
            // position becomes the element index used by deserialize, childSerializers and
            // serialize, and true marks the element optional so the input may leave it out.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FormMeta", serializer,
                    7);
            serialDesc.addElement("h", true);
            serialDesc.addElement("cs", true);
            serialDesc.addElement("ht", true);
            serialDesc.addElement("i", true);
            serialDesc.addElement("n", true);
            serialDesc.addElement("s", true);
            serialDesc.addElement("e", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }
        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // This beginStructure must be paired with the endStructure call after the loop.
            CompositeDecoder dec = decoder.beginStructure(serialDesc);
            String heading = null;
            int columnSpan = 0;
            int heightType = 0;
            int index = 0;
            String name = null;
            String summary = null;
            List<FormElement> entries = null;
            // Bit n is set when element n is read, so input carrying only h and e yields 1 | 64 =
            // 65.
            int flags = 0;
            boolean flag = true;
            while(flag) {
                // decodeElementIndex returns -1 when the structure has no more elements; an index
                // outside 0..6 cannot be mapped and raises UnknownFieldException.
                int index1 = dec.decodeElementIndex(serialDesc);
                switch (index1) {
                    case -1:
                        flag = false;
                        // continue returns to the loop test, which now fails and ends decoding.
                        continue;
                    case 0:
                        // The current value is passed as the previous one, so a later occurrence
                        // of the same element overwrites it.
                        heading = (String) dec.decodeNullableSerializableElement(serialDesc, index1, StringSerializer.INSTANCE, heading);
                        flags |= 1;
                        break;
                    case 1:
                        columnSpan = dec.decodeIntElement(serialDesc, index1);
                        flags |= 2;
                        break;
                    case 2:
                        heightType = dec.decodeIntElement(serialDesc, index1);
                        flags |= 4;
                        break;
                    case 3:
                        index = dec.decodeIntElement(serialDesc, index1);
                        flags |= 8;
                        break;
                    case 4:
                        name = (String) dec.decodeNullableSerializableElement(serialDesc, index1, StringSerializer.INSTANCE, name);
                        flags |= 16;
                        break;
                    case 5:
                        summary = (String) dec.decodeNullableSerializableElement(serialDesc, index1, StringSerializer.INSTANCE, summary);
                        flags |= 32;
                        break;
                    case 6:
                        entries = (List<FormElement>) dec.decodeNullableSerializableElement(serialDesc, index1, new ArrayListSerializer(FormElement.FormElementSerializer.INSTANCE), entries);
                        flags |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index1);
                }
            }
            dec.endStructure(serialDesc);
            // With flags 65 the constructor keeps heading and entries and resets columnSpan to 0,
            // heightType to 1, index to 0, and name and summary to null.
            return new FormMeta(flags, heading, columnSpan, heightType, index, name, summary, entries);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order must match the element indices in the descriptor; the strings and
            // the list are wrapped as nullable because those fields accept null.
            StringSerializer gstringSer = StringSerializer.INSTANCE;
            return new KSerializer<?>[] {
                    BuiltinSerializersKt.getNullable(gstringSer),
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(gstringSer),
                    BuiltinSerializersKt.getNullable(gstringSer),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer(FormElement.FormElementSerializer.INSTANCE)),
            };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FormMeta self = (FormMeta) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDesc);
            FormMetaCompanion companion = FormMeta.Companion;
            // shouldEncodeElementDefault lets the format demand defaults; otherwise a field is
            // written only when it differs from its default, so a null heading is omitted and
            // decodes back to null.
            if(enc.shouldEncodeElementDefault(serialDesc, 0) || self.heading != null) {
                enc.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.heading);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 1) || self.columnSpan != 0) {
                enc.encodeIntElement(serialDesc, 1, self.columnSpan);
            }
            // The comparison is against 1, matching heightType's default: a heightType of 1 is
            // left out and restored as 1 by the decoding constructor, while 0 is written
            // explicitly.
            if(enc.shouldEncodeElementDefault(serialDesc, 2) || self.heightType != 1) {
                enc.encodeIntElement(serialDesc, 2, self.heightType);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 3) || self.index != 0) {
                enc.encodeIntElement(serialDesc, 3, self.index);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 4) || self.name != null) {
                enc.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.name);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 5) || self.summary != null) {
                enc.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.summary);
            }
            if(enc.shouldEncodeElementDefault(serialDesc, 6) || self.entries != null) {
                // A new list serializer is built on each call, of the same kind the decoder uses
                // for element 6.
                enc.encodeNullableSerializableElement(serialDesc, 6, new ArrayListSerializer(FormElement.FormElementSerializer.INSTANCE), self.entries);
            }
            enc.endStructure(serialDesc);
        }
    }

    public static final class FormMetaCompanion{
        public KSerializer<FormMeta> serializer() {
            return FormMetaSerializer.instance;
        }
    }

    /**
     * Builds the all-default instance, which the encoder reduces to an empty structure unless the
     * format asks for defaults.
     */
    public FormMeta() {
        this.heading = null;
        this.columnSpan = 0;
        this.heightType = 1;
        this.index = 0;
        this.name = null;
        this.summary = null;
        this.entries = null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FormMeta)) {
            return false;
        }
        FormMeta that = (FormMeta) other;
        // areEqual treats two nulls as equal, so two default instances compare equal.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.heading, that.heading)) {
            return false;
        }
        if(this.columnSpan != that.columnSpan) {
            return false;
        }
        if(this.heightType != that.heightType) {
            return false;
        }
        if(this.index != that.index) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
        }
        // List.equals compares element by element in order.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.entries, that.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, with nulls counting as 0. The
        // default instance passes through 0, 0, 31, 961, 29791 and 923521 and returns 923521.
        int v = (this.heading == null ? 0 : this.heading.hashCode()) * 31;
        v = (v + Integer.hashCode(this.columnSpan)) * 31;
        v = (v + Integer.hashCode(this.heightType)) * 31;
        v = (v + Integer.hashCode(this.index)) * 31;
        v = (v + (this.name == null ? 0 : this.name.hashCode())) * 31;
        v = (v + (this.summary == null ? 0 : this.summary.hashCode())) * 31;
        return v + (this.entries == null ? 0 : this.entries.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels use the serial keys rather than the field names.
        sb.append("FormMeta(h=");
        sb.append(this.heading);
        sb.append(", cs=");
        sb.append(this.columnSpan);
        sb.append(", ht=");
        sb.append(this.heightType);
        sb.append(", i=");
        sb.append(this.index);
        sb.append(", n=");
        sb.append(this.name);
        sb.append(", s=");
        sb.append(this.summary);
        sb.append(", e=");
        sb.append(this.entries);
        sb.append(')');
        return sb.toString();
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    @Deprecated
    public FormMeta(int seen, String heading, int colSpan, int hType, int index, String name, String sum, List<FormElement> elements) {
        super();
        // Each mask bit follows the element's index: 1, 2, 4, 8, 16, 0x20 and 0x40 for indices 0
        // through 6.
        if((seen & 1) == 0) {
            this.heading = null;
        } else {
            this.heading = heading;
        }
        if((seen & 2) == 0) {
            this.columnSpan = 0;
        } else {
            this.columnSpan = colSpan;
        }
        if((seen & 4) == 0) {
            // An unseen heightType falls back to 1, the same value the no-argument constructor
            // uses.
            this.heightType = 1;
        } else {
            this.heightType = hType;
        }
        if((seen & 8) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if((seen & 16) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if((seen & 0x20) == 0) {
            this.summary = null;
        } else {
            this.summary = sum;
        }
        if((seen & 0x40) == 0) {
            this.entries = null;
        } else {
            this.entries = elements;
        }
    }
}

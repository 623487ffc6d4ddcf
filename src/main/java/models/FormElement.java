/*
 * Holds three nullable strings, type, typeId and text, as a mutable serializable record with value
 * equality. Its GeneratedSerializer writes each string under a one- or two-letter key only when it
 * is non-null, unless the format asks for defaults. On decode it reads the keys in any order and
 * records which were present in a bitmask. deserialize creates the object with the one-argument
 * constructor and then assigns all three members, using null for any key that was absent.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;


import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FormElement extends BaseModel {

    /**
     * Always hands out the single FormElementSerializer.INSTANCE through serializer().
     */
    public static final FormElementCompanion Companion = new FormElementCompanion();

    /**
     * Element 0, key "t". Its default is null, and null is skipped on encode.
     */
    public String type;

    /**
     * Element 1, key "ti". It is held as a String here, while FieldView stores a long under the
     * same key.
     */
    public String typeId;

    /**
     * Element 2, key "s", the same key FieldView uses for its string value.
     */
    public String text;

    /**
     * All members start at null, which serialize treats as the default to omit.
     */
    public FormElement() {
        this.type = null;
        this.typeId = null;
        this.text = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormElement)) {
            return false;
        }
        FormElement formElement = (FormElement) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two freshly constructed objects
        // compare equal.
        return Intrinsics.areEqual(this.type, formElement.type)
                && Intrinsics.areEqual(this.typeId, formElement.typeId)
                && Intrinsics.areEqual(this.text, formElement.text);
    }

    @Override
    public final int hashCode() {
        String typeValue = this.type;
        // Computes ((h(type) * 31) + h(typeId)) * 31 + h(text), where a null string counts as 0.
        // An object with all three members null therefore hashes to 0.
        int hashCode = (typeValue == null ? 0 : typeValue.hashCode()) * 31;
        String typeIdValue = this.typeId;
        int hashCode2 = (hashCode + (typeIdValue == null ? 0 : typeIdValue.hashCode())) * 31;
        String textValue = this.text;
        return hashCode2 + (textValue == null ? 0 : textValue.hashCode());
    }

    @Override
    public final String toString() {
        // Prints the members under the same keys the serialized form uses.
        return "FormElement(t=" + this.type + ", ti=" + this.typeId + ", s=" + this.text + ")";
    }

    // Used by the serializer, which then sets every field itself.
    public FormElement(int unused) {}

    public static final class FormElementCompanion {
        public final KSerializer<FormElement> serializer() {
            return FormElementSerializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class FormElementSerializer implements GeneratedSerializer {

        public static final FormElementSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FormElementSerializer formElementSerializer = new FormElementSerializer();
            INSTANCE = formElementSerializer;
            // Declares 3 optional elements, and the addElement calls give them indexes 0, 1 and 2
            // in call order. serialize, deserialize and childSerializers must keep the same order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FormElement", formElementSerializer, 3);
            pluginGeneratedSerialDescriptor.addElement("t", true);
            pluginGeneratedSerialDescriptor.addElement("ti", true);
            pluginGeneratedSerialDescriptor.addElement("s", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Each string is written only when non-null, unless output.shouldEncodeElementDefault(desc, 0) asks for defaults as
         * well.
         */
        @Override
        public final void serialize(Encoder encoder, Object value) {
            FormElement formElement = (FormElement) value;
            Intrinsics.checkNotNullParameter(formElement, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            FormElementCompanion formElementCompanion = FormElement.Companion;
            if (output.shouldEncodeElementDefault(desc, 0)
                    || formElement.type != null) {
                // When defaults are forced, a null type is written as an explicit null through the
                // nullable string serializer.
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, formElement.type);
            }
            if (output.shouldEncodeElementDefault(desc, 1)
                    || formElement.typeId != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, formElement.typeId);
            }
            if (output.shouldEncodeElementDefault(desc, 2)
                    || formElement.text != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, formElement.text);
            }
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            Object type = null;
            Object typeId = null;
            Object text = null;
            int seen = 0;
            while (reading) {
                // A result of -1 means there are no more keys, and any index above 2 throws below.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // The current text is passed in so the decoder can merge a repeated
                            // key. Bit 4 records that "s" was seen.
                            text = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, text);
                            seen |= 4;
                        } else {
                            typeId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, typeId);
                            seen |= 2;
                        }
                    } else {
                        // Bit 1 records that "t" was present, so the member later takes this
                        // decoded value instead of null.
                        type = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, type);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(desc);
            // This constructor sets nothing, so all three members are assigned from the bitmask
            // below.
            FormElement formElement = new FormElement(0);
            // For example, input with only "s" = "x" gives seen = 4, so type and typeId stay null
            // and text becomes "x".
            if ((seen & 1) == 0) {
                formElement.type = null;
            } else {
                formElement.type = (String) type;
            }
            if ((seen & 2) == 0) {
                formElement.typeId = null;
            } else {
                formElement.typeId = (String) typeId;
            }
            if ((seen & 4) == 0) {
                formElement.text = null;
            } else {
                formElement.text = (String) text;
            }
            return formElement;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One string serializer is wrapped nullable three times, and the array positions match
            // element indexes 0 to 2.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }
}

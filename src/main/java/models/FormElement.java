package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import V9.n_2;

/**
 * Serializable trio of nullable strings, all three optional on the wire and all defaulting to
 * null.
 */
@Gb.i_2
public final class FormElement extends BaseModel {

    public static final FormElementCompanion Companion = new FormElementCompanion();

    public String type;

    public String typeId;

    public String text;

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
        return n_2.b(this.type, formElement.type)
                && n_2.b(this.typeId, formElement.typeId)
                && n_2.b(this.text, formElement.text);
    }

    /**
     * Standard 31-based fold over type, typeId and text, with a null counting as 0; for example,
     * all three null gives 0.
     */
    @Override
    public final int hashCode() {
        String typeValue = this.type;
        int hashCode = (typeValue == null ? 0 : typeValue.hashCode()) * 31;
        String typeIdValue = this.typeId;
        int hashCode2 = (hashCode + (typeIdValue == null ? 0 : typeIdValue.hashCode())) * 31;
        String textValue = this.text;
        return hashCode2 + (textValue == null ? 0 : textValue.hashCode());
    }

    @Override
    public final String toString() {
        return "FormElement(t=" + this.type + ", ti=" + this.typeId + ", s=" + this.text + ")";
    }

    // Used by the serializer, which then sets every field itself.
    public FormElement(int unused) {}

    public static final class FormElementCompanion {
        public final Gb.b_2<FormElement> serializer() {
            return FormElementSerializer.INSTANCE;
        }
    }

    @G9.d_2
    public static final class FormElementSerializer implements I_2 {

        public static final FormElementSerializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            FormElementSerializer formElementSerializer = new FormElementSerializer();
            INSTANCE = formElementSerializer;
            // The count of 3 must match the keys t, ti and s registered at indexes 0, 1 and 2.
            s0_2 pluginGeneratedSerialDescriptor =
                    new s0_2("com.zenratro.core.data.models.FormElement", formElementSerializer, 3);
            pluginGeneratedSerialDescriptor.b("t", true);
            pluginGeneratedSerialDescriptor.b("ti", true);
            pluginGeneratedSerialDescriptor.b("s", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Each string is written only when non-null, unless output.m(desc) asks for defaults as
         * well.
         */
        @Override
        public final void a(B7.f_2 encoder, Object value) {
            FormElement formElement = (FormElement) value;
            n_2.g("value", formElement);
            s0_2 desc = descriptor;
            Jb.b_2 output = encoder.a(desc);
            FormElementCompanion formElementCompanion = FormElement.Companion;
            if (output.m(desc)
                    || formElement.type != null) {
                output.B(desc, 0, G0_2.a, formElement.type);
            }
            if (output.m(desc)
                    || formElement.typeId != null) {
                output.B(desc, 1, G0_2.a, formElement.typeId);
            }
            if (output.m(desc)
                    || formElement.text != null) {
                output.B(desc, 2, G0_2.a, formElement.text);
            }
            output.c(desc);
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        /**
         * Reads keys until -1 and throws for any index past 2; seen bits 1, 2 and 4 mark type,
         * typeId and text.
         */
        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 desc = descriptor;
            Jb.a_2 input = decoder.a_6(desc);
            boolean reading = true;
            Object type = null;
            Object typeId = null;
            Object text = null;
            int seen = 0;
            while (reading) {
                int index = input.a0(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            text = input.d0(desc, 2, G0_2.a, text);
                            seen |= 4;
                        } else {
                            typeId = input.d0(desc, 1, G0_2.a, typeId);
                            seen |= 2;
                        }
                    } else {
                        type = input.d0(desc, 0, G0_2.a, type);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.c(desc);
            // Fields whose bit is clear are set to null explicitly, because the constructor used
            // here assigns nothing.
            FormElement formElement = new FormElement(0);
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

        /**
         * All three entries are nullable string serializers, in index order 0 to 2.
         */
        @Override
        public final Gb.b_2<?>[] d() {
            G0_2 stringSerializer = G0_2.a;
            return new Gb.b_2[]{Hb.a_2.b(stringSerializer), Hb.a_2.b(stringSerializer), Hb.a_2.b(stringSerializer)};
        }
    }
}

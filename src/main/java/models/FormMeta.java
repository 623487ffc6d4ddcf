package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializable model whose seven optional elements map, in this order, to the keys h, cs, ht, i,
 * n, s and e.
 */
@Gb.i_2
public final class FormMeta extends BaseModel{
    public static final FormMetaCompanion Companion = new FormMetaCompanion();
    public final String heading;
    public final int columnSpan;
    /**
     * Defaults to 1, not 0, in both constructors and in the encoder; keep all three in step if the
     * default changes.
     */
    public final int heightType;
    public final int index;
    public final String name;
    public final String summary;
    public final List<FormElement> entries;

    @G9.d_2
    public static final class FormMetaSerializer implements I_2 {
        public static final FormMetaSerializer instance;
        public static final s0_2 descriptor;

        static{
            FormMetaSerializer serializer = new FormMetaSerializer();
            instance = serializer;
            // The element count 7 must equal the number of b calls below, and each element's
            // position is the index used by c, d and a.
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.FormMeta", serializer,
                    7);
            // Every key is registered with true, so any of them may be missing from the input and
            // the field falls back to its default.
            serialDesc.b("h", true);
            serialDesc.b("cs", true);
            serialDesc.b("ht", true);
            serialDesc.b("i", true);
            serialDesc.b("n", true);
            serialDesc.b("s", true);
            serialDesc.b("e", true);
            descriptor = serialDesc;
        }

        @Override
        public Ib.e_2 b() { return descriptor; }
        @Override
        public Object c(Jb.c_2 decoder) {
            s0_2 serialDesc = descriptor;
            Jb.a_2 dec = decoder.a_6(serialDesc);
            String heading = null;
            int columnSpan = 0;
            // Starts at 0, but if ht never arrives bit 4 stays clear and the constructor stores 1
            // instead.
            int heightType = 0;
            int index = 0;
            String name = null;
            String summary = null;
            List<FormElement> entries = null;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index1 = dec.a0(serialDesc);
                switch (index1) {
                    // -1 ends the element stream; continue leaves the switch and the loop stops
                    // because flag is now false.
                    case -1:
                        flag = false;
                        continue;
                    case 0:
                        // The previous value is passed back in, so a key that appears twice keeps
                        // the result of the last read.
                        heading = (String) dec.d0(serialDesc, index1, G0_2.a, heading);
                        flags |= 1;
                        break;
                    case 1:
                        columnSpan = dec.T(serialDesc, index1);
                        flags |= 2;
                        break;
                    case 2:
                        heightType = dec.T(serialDesc, index1);
                        flags |= 4;
                        break;
                    case 3:
                        index = dec.T(serialDesc, index1);
                        flags |= 8;
                        break;
                    case 4:
                        name = (String) dec.d0(serialDesc, index1, G0_2.a, name);
                        flags |= 16;
                        break;
                    case 5:
                        summary = (String) dec.d0(serialDesc, index1, G0_2.a, summary);
                        flags |= 32;
                        break;
                    case 6:
                        // The list serializer is built on each call around the FormElement
                        // serializer instance; a null list is accepted here.
                        entries = (List<FormElement>) dec.d0(serialDesc, index1, new Kb.e_2(FormElement.FormElementSerializer.instance), entries);
                        flags |= 64;
                        break;
                    default:
                        // An index outside 0..6 is rejected rather than skipped.
                        throw new UnknownFieldException(index1);
                }
            }
            dec.c(serialDesc);
            // Example: if only h and e arrive, flags is 1 | 64 = 65, so heightType becomes 1 and
            // the other ints become 0.
            return new FormMeta(flags, heading, columnSpan, heightType, index, name, summary, entries);
        }

        @Override
        public Gb.b_2<?>[] d() {
            G0_2 gstringSer = G0_2.a;
            return new Gb.b_2<?>[] {
                    Hb.a_2.b(gstringSer),
                    S_2.a,
                    S_2.a,
                    S_2.a,
                    Hb.a_2.b(gstringSer),
                    Hb.a_2.b(gstringSer),
                    Hb.a_2.b(new Kb.e_2(FormElement.FormElementSerializer.instance)),
            };
        }

        @Override
        public void a(B7.f_2 encoder, Object value) {
            FormMeta self = (FormMeta) value;
            V9.n_2.g("value", self);
            s0_2 serialDesc = descriptor;
            Jb.b_2 enc = encoder.a(serialDesc);
            FormMetaCompanion companion = FormMeta.Companion;
            if(enc.m(serialDesc) || self.heading != null) {
                enc.B(serialDesc, 0, G0_2.a, self.heading);
            }
            if(enc.m(serialDesc) || self.columnSpan != 0) {
                enc.L(1, self.columnSpan, serialDesc);
            }
            // Compares against 1, the default for heightType; comparing against 0 would drop a
            // real 0 and decode it back as 1.
            if(enc.m(serialDesc) || self.heightType != 1) {
                enc.L(2, self.heightType, serialDesc);
            }
            if(enc.m(serialDesc) || self.index != 0) {
                enc.L(3, self.index, serialDesc);
            }
            if(enc.m(serialDesc) || self.name != null) {
                enc.B(serialDesc, 4, G0_2.a, self.name);
            }
            if(enc.m(serialDesc) || self.summary != null) {
                enc.B(serialDesc, 5, G0_2.a, self.summary);
            }
            if(enc.m(serialDesc) || self.entries != null) {
                enc.B(serialDesc, 6, new Kb.e_2(FormElement.FormElementSerializer.instance), self.entries);
            }
            enc.c(serialDesc);
        }
    }

    public static final class FormMetaCompanion{
        public Gb.b_2<FormMeta> serializer() {
            return FormMetaSerializer.instance;
        }
    }

    /**
     * Matches the defaults that the decoder applies for missing keys.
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
        if(!V9.n_2.b(this.heading, that.heading)) {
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
        if(!V9.n_2.b(this.name, that.name)) {
            return false;
        }
        if(!V9.n_2.b(this.summary, that.summary)) {
            return false;
        }
        if(!V9.n_2.b(this.entries, that.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; null fields count as 0 and integer overflow simply
        // wraps.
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
    @G9.d_2
    public FormMeta(int seen, String heading, int colSpan, int hType, int index, String name, String sum, List<FormElement> elements) {
        super();
        // The bit positions here must match the ones set in the decoder: 1, 2, 4, 8, 16, 0x20,
        // 0x40 for elements 0 to 6.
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

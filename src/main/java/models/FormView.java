package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class FormView extends BaseModel {
    public static final FormViewCompanion Companion = new FormViewCompanion();
    public final String heading;
    public final int offset;
    public final int subUnits;
    public final int ignoreErrors;

    @G9.d_2
    public static final class FormViewSerializer implements I_2 {
        public static final FormViewSerializer instance;
        public static final s0_2 descriptor;

        static{
            FormViewSerializer serializer = new FormViewSerializer();
            instance = serializer;
            // The element count 4 must match the b calls, and their order fixes the indices 0 to
            // 3.
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.FormView", serializer, 4);
            serialDesc.b("h", true);
            serialDesc.b("offset", true);
            serialDesc.b("su", true);
            serialDesc.b("igEr", true);
            descriptor = serialDesc;
        }

        @Override
        public Ib.e_2 b() { return descriptor; }
        @Override
        public Object c(Jb.c_2 decoder) {
            s0_2 serialDesc = descriptor;
            Jb.a_2 dec = decoder.a_6(serialDesc);
            // Held as Object because d0 returns Object; it is cast to String only when the model
            // is built.
            Object heading = null;
            int ignoreErrors = 0;
            int offset = 0;
            int subUnits = 0;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index = dec.a0(serialDesc);
                switch (index) {
                    case -1:
                        flag = false;
                        // Here break only leaves the switch; the loop stops because flag is false.
                        break;
                    case 0:
                        heading = dec.d0(serialDesc, index, G0_2.a, heading);
                        flags |= 1;
                        break;
                    case 1:
                        offset = dec.T(serialDesc, index);
                        flags |= 2;
                        break;
                    case 2:
                        subUnits = dec.T(serialDesc, index);
                        flags |= 4;
                        break;
                    case 3:
                        ignoreErrors = dec.T(serialDesc, index);
                        flags |= 8;
                        break;
                    default:
                        // Indices outside 0..3 are rejected.
                        throw new UnknownFieldException(index);
                }
            }
            dec.c(serialDesc);
            // The constructor takes heading last, unlike the field order, so arguments must stay
            // in this exact sequence.
            return new FormView(flags, offset, subUnits, ignoreErrors, (String) heading);
        }

        @Override
        public Gb.b_2<?>[] d() {
            return new Gb.b_2<?>[] {
                    Hb.a_2.b(G0_2.a),
                    S_2.a,
                    S_2.a,
                    S_2.a,
            };
        }

        @Override
        public void a(B7.f_2 encoder, Object value) {
            FormView self = (FormView) value;
            V9.n_2.g("value", self);
            s0_2 serialDesc = descriptor;
            Jb.b_2 enc = encoder.a(serialDesc);
            FormViewCompanion companion = FormView.Companion;
            if(enc.m(serialDesc) || self.heading != null) {
                enc.B(serialDesc, 0, G0_2.a, self.heading);
            }
            if(enc.m(serialDesc) || self.offset != 0) {
                enc.L(1, self.offset, serialDesc);
            }
            if(enc.m(serialDesc) || self.subUnits != 0) {
                enc.L(2, self.subUnits, serialDesc);
            }
            if(enc.m(serialDesc) || self.ignoreErrors != 0) {
                enc.L(3, self.ignoreErrors, serialDesc);
            }
            enc.c(serialDesc);
        }
    }

    public static final class FormViewCompanion{
        public Gb.b_2<FormView> serializer() {
            return FormViewSerializer.instance;
        }
    }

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
        if(!V9.n_2.b(this.heading, that.heading)) {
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
        // Null heading counts as 0; the combination wraps on overflow.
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
    @G9.d_2
    public FormView(int seen, int offset, int subUnits, int ignoreErrors, String heading) {
        super();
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

package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class FormViewError extends BaseModel {
    public static final FormViewErrorCompanion Companion = new FormViewErrorCompanion();
    public String heading;
    public int offset;
    public int errorCode;

    @G9.d_2
    public static final class FormViewErrorSerializer implements I_2 {
        public static final FormViewErrorSerializer instance;
        public static final s0_2 descriptor;

        static{
            FormViewErrorSerializer serializer = new FormViewErrorSerializer();
            instance = serializer;
            // The element count 3 must match the three b calls that follow.
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.FormViewError", serializer, 3);
            serialDesc.b("h", true);
            serialDesc.b("offset", true);
            serialDesc.b("er", true);
            descriptor = serialDesc;
        }

        @Override
        public Ib.e_2 b() { return descriptor; }
        @Override
        public Object c(Jb.c_2 decoder) {
            s0_2 serialDesc = descriptor;
            Jb.a_2 dec = decoder.a_6(serialDesc);
            boolean flag = true;
            Object heading = null;
            int errorCode = 0;
            int offset = 0;
            int flags = 0;
            while(flag) {
                int index = dec.a0(serialDesc);
                if(index == -1) {
                    flag = false;
                } else if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        errorCode = dec.T(serialDesc, index);
                        flags |= 4;
                    } else {
                        offset = dec.T(serialDesc, index);
                        flags |= 2;
                    }
                } else {
                    heading = dec.d0(serialDesc, index, G0_2.a, heading);
                    flags |= 1;
                }
            }
            String heading1 = (String) heading;
            dec.c(serialDesc);
            // Built with the no-op constructor, then every field is set from the flags, so a
            // missing key still ends up at null or 0.
            FormViewError ret = new FormViewError(0);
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
        public Gb.b_2<?>[] d() {
            return new Gb.b_2<?>[] {
                    Hb.a_2.b(G0_2.a),
                    S_2.a,
                    S_2.a,
            };
        }

        @Override
        public void a(B7.f_2 encoder, Object value) {
            FormViewError self = (FormViewError) value;
            V9.n_2.g("value", self);
            s0_2 serialDesc = descriptor;
            Jb.b_2 enc = encoder.a(serialDesc);
            FormViewErrorCompanion companion = FormViewError.Companion;
            if(enc.m(serialDesc) || self.heading != null) {
                enc.B(serialDesc, 0, G0_2.a, self.heading);
            }
            if(enc.m(serialDesc) || self.offset != 0) {
                enc.L(1, self.offset, serialDesc);
            }
            if(enc.m(serialDesc) || self.errorCode != 0) {
                enc.L(2, self.errorCode, serialDesc);
            }
            enc.c(serialDesc);
        }
    }

    public static final class FormViewErrorCompanion{
        public Gb.b_2<FormViewError> serializer() {
            return FormViewErrorSerializer.instance;
        }
    }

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
        if(!V9.n_2.b(this.heading, that.heading)) {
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
        // Null heading contributes 0; overflow wraps.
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

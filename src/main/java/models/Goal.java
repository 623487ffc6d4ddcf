package models;

import Kb.A_2;
import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class Goal extends BaseModel {
    public static final GoalCompanion Companion = new GoalCompanion();
    public String conId;
    public String concentration;
    public Double conversion;

    @G9.d_2
    public static final class GoalSerializer implements I_2 {
        public static final GoalSerializer instance;
        public static final s0_2 descriptor;

        static{
            GoalSerializer serializer = new GoalSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.Goal", serializer, 3);
            // false marks conid as required: input without it fails in the decoder.
            serialDesc.b("conid", false);
            serialDesc.b("conc", true);
            serialDesc.b("conv", true);
            descriptor = serialDesc;
        }

        @Override
        public Ib.e_2 b() { return descriptor; }
        @Override
        public Object c(Jb.c_2 decoder) {
            s0_2 serialDesc = descriptor;
            Jb.a_2 dec = decoder.a_6(serialDesc);
            String conId;
            conId = null;
            String concentration = null;
            Double conversion = null;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index = dec.a0(serialDesc);
                switch (index) {
                    case -1:
                        flag = false;
                        break;
                    case 0:
                        // conid is read as a plain string, not through d0, so it is not nullable.
                        conId = dec.n(serialDesc, index);
                        flags |= 1;
                        break;
                    case 1:
                        concentration = (String) dec.d0(serialDesc, index, G0_2.a, concentration);
                        flags |= 2;
                        break;
                    case 2:
                        conversion = (Double) dec.d0(serialDesc, index, A_2.a, conversion);
                        flags |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            String concentration1 = concentration;
            Double conversion1 = conversion;
            dec.c(serialDesc);
            // If bit 1 is missing, H.j_2.g is called with the seen flags and the required mask 1;
            // the throw null after it only satisfies the compiler and should never run.
            if(1 != (flags & 1)) {
                H.j_2.g(flags, 1, serialDesc);
                throw null;
            }
            Goal ret = new Goal();
            ret.conId = conId;
            if((flags & 2) == 0) {
                // A missing conc becomes the empty string, not null, which matches the encoder's
                // default test.
                ret.concentration = "";
            } else {
                ret.concentration = concentration1;
            }
            if((flags & 4) == 0) {
                // A missing conv becomes 0.0; an explicit null in the input stays null because its
                // bit is set.
                ret.conversion = 0.0;
            } else {
                ret.conversion = conversion1;
            }
            return ret;
        }

        @Override
        public Gb.b_2<?>[] d() {
            G0_2 gstringSer = G0_2.a;
            return new Gb.b_2<?>[] {
                    gstringSer,
                    Hb.a_2.b(gstringSer),
                    Hb.a_2.b(A_2.a),
            };
        }

        @Override
        public void a(B7.f_2 encoder, Object value) {
            Goal self = (Goal) value;
            V9.n_2.g("value", self);
            s0_2 serialDesc = descriptor;
            Jb.b_2 enc = encoder.a(serialDesc);
            GoalCompanion companion = Goal.Companion;
            // conid is always written, since it is required on decode.
            enc.f0(serialDesc, 0, self.conId);
            // conc and conv are compared with "" and 0.0, their decode defaults, so defaults
            // round-trip without being written.
            if(enc.m(serialDesc) || !V9.n_2.b(self.concentration, "")) {
                enc.B(serialDesc, 1, G0_2.a, self.concentration);
            }
            if(enc.m(serialDesc) || !V9.n_2.b(self.conversion, 0.0)) {
                enc.B(serialDesc, 2, A_2.a, self.conversion);
            }
            enc.c(serialDesc);
        }
    }

    public static final class GoalCompanion{
        public Gb.b_2<Goal> serializer() {
            return GoalSerializer.instance;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Goal)) {
            return false;
        }
        Goal that = (Goal) other;
        if(!V9.n_2.b(this.conId, that.conId)) {
            return false;
        }
        if(!V9.n_2.b(this.concentration, that.concentration)) {
            return false;
        }
        if(!V9.n_2.b(this.conversion, that.conversion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // conId is hashed directly without a null check, while the two optional fields count as 0
        // when null.
        int v = this.conId.hashCode() * 31;
        String v1 = this.concentration;
        int v1_1 = 0;
        int v2 = v1 == null ? 0 : v1.hashCode();
        Double v1_2 = this.conversion;
        if(v1_2 != null) {
            v1_1 = v1_2.hashCode();
        }
        return (v + v2) * 31 + v1_1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Goal(conid=");
        sb.append(this.conId);
        sb.append(", conc=");
        sb.append(this.concentration);
        sb.append(", conv=");
        sb.append(this.conversion);
        sb.append(')');
        return sb.toString();
    }
}

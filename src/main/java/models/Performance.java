package models;

import H8.H_2;

import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import animation.p0_2;

@Gb.i_2
public final class Performance extends models.BaseModel {
    public static final Companion Companion = new Companion();

    public final float b;

    public final float c;

    public final float m;

    public final int nC;

    public final float mM;

    /**
     * Builds the all-default value; nC defaults to 1, not 0, in every path below.
     */
    public Performance() {
        this(0.0f, 0.0f, 0.0f, 0.0f, 1);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Performance(b=");
        sb.append(this.b);
        sb.append(", c=");
        sb.append(this.c);
        sb.append(", m=");
        sb.append(this.m);
        sb.append(", nC=");
        sb.append(this.nC);
        sb.append(", mM=");
        return H_2.b(sb, this.mM, ')');
    }

    @Override
    public final int hashCode() {
        // Combines b, c, m, nC and mM with multiplier 31, matching the field order used in equals.
        int hash = l8.c_2.a(this.nC, p0_2.a(this.m, p0_2.a(this.c, Float.hashCode(this.b) * 31, 31), 31), 31);
        return Float.hashCode(this.mM) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Performance)) {
            return false;
        }
        Performance performance = (Performance) obj;
        if (!Float.valueOf(this.b).equals(performance.b)) {
            return false;
        }
        if (!Float.valueOf(this.c).equals(performance.c)) {
            return false;
        }
        if (!Float.valueOf(this.m).equals(performance.m)) {
            return false;
        }
        if (this.nC != performance.nC) {
            return false;
        }
        return Float.valueOf(this.mM).equals(performance.mM);
    }

    /**
     * Note the parameter order (b, c, m, mM, nC): nC comes last even though it is serialized
     * before mM.
     */
    public Performance(float b, float c, float m, float mM, int nC) {
        this.b = b;
        this.c = c;
        this.m = m;
        this.nC = nC;
        this.mM = mM;
    }

    @G9.d_2
    public static final class Serializer implements I_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final s0_2 descriptor;

        static {
            // All five elements are optional (true), so an empty object decodes to the defaults.
            s0_2 serialDescriptor = new s0_2("com.zenratro.core.data.models.Performance", INSTANCE, 5);
            serialDescriptor.b("b", true);
            serialDescriptor.b("c", true);
            serialDescriptor.b("m", true);
            serialDescriptor.b("nC", true);
            serialDescriptor.b("mM", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            Performance self = (Performance) obj;
            s0_2 serialDescriptor = descriptor;
            Jb.b_2 output = encoder.a(serialDescriptor);
            Companion companion = Performance.Companion;
            // Values equal to their defaults are skipped unless the format asks for them.
            if (output.m(serialDescriptor) || !Float.valueOf(self.b).equals(0.0f)) {
                output.P(serialDescriptor, 0, self.b);
            }
            if (output.m(serialDescriptor) || !Float.valueOf(self.c).equals(0.0f)) {
                output.P(serialDescriptor, 1, self.c);
            }
            if (output.m(serialDescriptor) || !Float.valueOf(self.m).equals(0.0f)) {
                output.P(serialDescriptor, 2, self.m);
            }
            // The default for nC is 1. A value of 1 is omitted, while 0 is written.
            if (output.m(serialDescriptor) || self.nC != 1) {
                output.L(3, self.nC, serialDescriptor);
            }
            if (output.m(serialDescriptor) || !Float.valueOf(self.mM).equals(0.0f)) {
                output.P(serialDescriptor, 4, self.mM);
            }
            output.c(serialDescriptor);
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 serialDescriptor = descriptor;
            Jb.a_2 input = decoder.a_6(serialDescriptor);
            // The locals are placeholders only; the constructor substitutes defaults for any field
            // whose bit is absent.
            float b = 0.0f;
            float c = 0.0f;
            float m = 0.0f;
            float mM = 0.0f;
            int seenFields = 0;
            // Starts at 0, but if index 3 never appears the constructor still sets nC to 1.
            int nC = 0;
            boolean reading = true;
            while (reading) {
                // Bits 1, 2, 4, 8 and 16 record indices 0 through 4 in that order.
                int index = input.a0(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        b = input.d(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        c = input.d(serialDescriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        m = input.d(serialDescriptor, 2);
                        seenFields |= 4;
                    } else if (index == 3) {
                        nC = input.T(serialDescriptor, 3);
                        seenFields |= 8;
                    } else {
                        if (index != 4) {
                            throw new UnknownFieldException(index);
                        }
                        mM = input.d(serialDescriptor, 4);
                        seenFields |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            input.c(serialDescriptor);
            return new Performance(b, c, m, mM, seenFields, nC);
        }

        @Override
        public final Gb.b_2<?>[] d() {
            Kb.H_2 floatSerializer = Kb.H_2.a;
            // Element order is float, float, float, int, float, matching indices 0 to 4.
            return new Gb.b_2[]{floatSerializer, floatSerializer, floatSerializer, S_2.a, floatSerializer};
        }
    }

    // Deserialization constructor; fields missing from the mask take their defaults.
    @G9.d_2
    public Performance(float b, float c, float m, float mM, int seenFields, int nC) {
        if ((seenFields & 1) == 0) {
            this.b = 0.0f;
        } else {
            this.b = b;
        }
        if ((seenFields & 2) == 0) {
            this.c = 0.0f;
        } else {
            this.c = c;
        }
        if ((seenFields & 4) == 0) {
            this.m = 0.0f;
        } else {
            this.m = m;
        }
        // The default must stay 1 to match the skip test in the encoder. Otherwise, a skipped 1
        // would decode as something else.
        if ((seenFields & 8) == 0) {
            this.nC = 1;
        } else {
            this.nC = nC;
        }
        if ((seenFields & 16) == 0) {
            this.mM = 0.0f;
        } else {
            this.mM = mM;
        }
    }

    public static final class Companion {
        public final Gb.b_2<Performance> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

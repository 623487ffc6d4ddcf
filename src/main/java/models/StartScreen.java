package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.c0_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class StartScreen {
    public static final Companion Companion = new Companion();

    public final String sN;

    public final int sI;
    public final long sT;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartScreen(sN=");
        sb.append(this.sN);
        sb.append(", sI=");
        sb.append(this.sI);
        sb.append(", sT=");
        sb.append(this.sT);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Combines sN and sI with multiplier 31; sT is added last.
        int hash = l8.c_2.a(this.sI, this.sN.hashCode() * 31, 31);
        long time = this.sT;
        // Same folding as Long.hashCode: for example, sT = 2^32 + 5 contributes 1 ^ 5 = 4.
        return ((int) (time ^ (time >>> 32))) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartScreen)) {
            return false;
        }
        StartScreen startScreen = (StartScreen) obj;
        if (!V9.n_2.b(this.sN, startScreen.sN)) {
            return false;
        }
        if (this.sI != startScreen.sI) {
            return false;
        }
        return this.sT == startScreen.sT;
    }

    /**
     * Parameter order is (sI, sT, sN), while serial order is sN, sI, sT.
     */
    public StartScreen(int sI, long sT, String sN) {
        this.sN = sN;
        this.sI = sI;
        this.sT = sT;
    }

    @G9.d_2
    public static final class Serializer implements I_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final s0_2 descriptor;

        static {
            // Three required elements; the serial name identifies the wire shape.
            s0_2 serialDescriptor = new s0_2("com.zenratro.core.data.models.StartScreen", INSTANCE, 3);
            serialDescriptor.b("sN", false);
            serialDescriptor.b("sI", false);
            serialDescriptor.b("sT", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            StartScreen self = (StartScreen) obj;
            s0_2 serialDescriptor = descriptor;
            Jb.b_2 output = encoder.a(serialDescriptor);
            Companion companion = StartScreen.Companion;
            output.f0(serialDescriptor, 0, self.sN);
            output.L(1, self.sI, serialDescriptor);
            // sT is written as a long, at index 2.
            output.z(serialDescriptor, 2, self.sT);
            output.c(serialDescriptor);
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 serialDescriptor = descriptor;
            Jb.a_2 input = decoder.a_6(serialDescriptor);
            int seenFields = 0;
            int sI = 0;
            String sN = null;
            long sT = 0;
            boolean reading = true;
            while (reading) {
                // Bits 1, 2 and 4 mark sN, sI and sT. Any index past 2 is an unknown field.
                int index = input.a0(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            sT = input.F(serialDescriptor, 2);
                            seenFields |= 4;
                        } else {
                            sI = input.T(serialDescriptor, 1);
                            seenFields |= 2;
                        }
                    } else {
                        sN = input.n(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.c(serialDescriptor);
            // Calls the four-argument mask constructor, not the public three-argument one.
            return new StartScreen(seenFields, sI, sT, sN);
        }

        @Override
        public final Gb.b_2<?>[] d() {
            // Child serializers in index order: string, int, long.
            return new Gb.b_2[]{G0_2.a, S_2.a, c0_2.a};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and all three are required.
    @G9.d_2
    public StartScreen(int seenFields, int sI, long sT, String sN) {
        // All three bits are needed. For example, a mask of 5 means sI was missing and decoding
        // stops.
        if (7 != (seenFields & 7)) {
            H.j_2.g(seenFields, 7, Serializer.descriptor);
            throw null;
        }
        this.sN = sN;
        this.sI = sI;
        this.sT = sT;
    }

    public static final class Companion {
        public final Gb.b_2<StartScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class InternalHttpError extends models.BaseModel {
    public static final Companion Companion = new Companion();

    /**
     * Required on the wire, so a decoded instance always carries a value here.
     */
    public final String error;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InternalHttpError(error=");
        // Produces "InternalHttpError(error=...)" with the closing parenthesis appended.
        return L8.m.a(sb, this.error, ')');
    }

    @Override
    public final int hashCode() {
        // Throws on a null error, so instances built with null cannot be hashed.
        return this.error.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalHttpError)) {
            return false;
        }
        return V9.n_2.b(this.error, ((InternalHttpError) obj).error);
    }

    public InternalHttpError(String error) {
        this.error = error;
    }

    @G9.d_2
    public static final class Serializer implements I_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final s0_2 descriptor;

        static {
            // Serial name with a single element; this name is what encoded data is matched
            // against.
            s0_2 serialDescriptor = new s0_2("com.zenratro.core.data.models.InternalHttpError", INSTANCE, 1);
            // The only element, at index 0; false marks it as required.
            serialDescriptor.b("error", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            InternalHttpError internalHttpError = (InternalHttpError) obj;
            s0_2 serialDescriptor = descriptor;
            Jb.b_2 output = encoder.a(serialDescriptor);
            Companion companion = InternalHttpError.Companion;
            output.f0(serialDescriptor, 0, internalHttpError.error);
            output.c(serialDescriptor);
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 serialDescriptor = descriptor;
            Jb.a_2 input = decoder.a_6(serialDescriptor);
            int seenFields = 0;
            String error = null;
            boolean reading = true;
            while (reading) {
                // Only index 0 is valid; anything other than -1 or 0 is an unknown field.
                int index = input.a0(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    error = input.n(serialDescriptor, 0);
                    // Plain assignment is enough with one field. A repeated key keeps the last
                    // value read.
                    seenFields = 1;
                } else {
                    reading = false;
                }
            }
            input.c(serialDescriptor);
            return new InternalHttpError(seenFields, error);
        }

        @Override
        public final Gb.b_2<?>[] d() {
            G0_2 stringSerializer = G0_2.a;
            return new Gb.b_2[]{stringSerializer};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and "error" is required.
    @G9.d_2
    public InternalHttpError(int seenFields, String error) {
        // Bit 1 must be present, so input without "error" cannot build an instance.
        if (1 != (seenFields & 1)) {
            H.j_2.g(seenFields, 1, Serializer.descriptor);
            // Throwing here keeps error from ever being left unset by decoding.
            throw null;
        }
        this.error = error;
    }

    public static final class Companion {
        public final Gb.b_2<InternalHttpError> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class HttpError extends BaseModel{
    public static final HttpErrorCompanion Companion = new HttpErrorCompanion();
    public final String error;

    @G9.d_2
    public static final class HttpErrorSerializer implements I_2 {
        public static final HttpErrorSerializer instance;
        public static final s0_2 descriptor;

        static{
            HttpErrorSerializer serializer = new HttpErrorSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.HttpError", serializer, 1);
            // false makes error required; absence is reported by the flag constructor.
            serialDesc.b("error", false);
            descriptor = serialDesc;
        }

        @Override
        public Ib.e_2 b() { return descriptor; }
        @Override
        public Object c(Jb.c_2 decoder) {
            s0_2 serialDesc = descriptor;
            Jb.a_2 dec = decoder.a_6(serialDesc);
            String error = null;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index = dec.a0(serialDesc);
                if(index == -1) {
                    flag = false;
                } else if(index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    error = dec.n(serialDesc, index);
                    // Assigned rather than or-ed because there is only one element; a repeated key
                    // simply overwrites the value.
                    flags = 1;
                }
            }
            dec.c(serialDesc);
            // The constructor checks bit 1 and fails when error was never read.
            return new HttpError(flags, error);
        }

        @Override
        public Gb.b_2<?>[] d() {
            return new Gb.b_2<?>[]{G0_2.a};
        }

        @Override
        public void a(B7.f_2 encoder, Object value) {
            HttpError self = (HttpError) value;
            V9.n_2.g("value", self);
            s0_2 serialDesc = descriptor;
            Jb.b_2 enc = encoder.a(serialDesc);
            HttpErrorCompanion companion = HttpError.Companion;
            // Written unconditionally because the element has no default.
            enc.f0(serialDesc, 0, self.error);
            enc.c(serialDesc);
        }
    }

    public static final class HttpErrorCompanion{
        public Gb.b_2<HttpError> serializer() {
            return HttpErrorSerializer.instance;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HttpError)) {
            return false;
        }
        HttpError that = (HttpError) other;
        if(!V9.n_2.b(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Relies on error being non-null, which the flag constructor enforces for decoded
        // instances.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("HttpError(error=").append(this.error).append(')').toString();
    }

    // Used by the serializer; the error field is required.
    @G9.d_2
    public HttpError(int seen, String error) {
        super();
        // Missing error goes to H.j_2.g with mask 1; throw null is only reached if that call
        // returns.
        if(1 != (seen & 1)) {
            H.j_2.g(seen, 1, HttpErrorSerializer.descriptor);
            throw null;
        }
        this.error = error;
    }
}

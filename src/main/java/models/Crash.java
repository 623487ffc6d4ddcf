package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.c0_2;
import Kb.s0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class Crash extends BaseModel
{
    public static final CrashCompanion Companion = new CrashCompanion();
    /**
     * Field indices are 0 symbols, 1 signal, 2 time and 3 desc; the seen bits are 1, 2, 4 and 8 in
     * that order.
     */
    public final List<String> symbols;
    public final int signal;
    public final long time;
    public final String desc;

    @G9.d_2
    public Crash(int seen, List symbols, int signal, long time, String desc) {
        super();
        // Only time is required; optional fields that were not read take their defaults.
        if (4 != (seen & 4))
        {
            H.j_2.g(seen, 4, CrashSerializer.descriptor);
            // Reached only if the reporting call returns, so a crash without time is never built.
            throw null;
        }
        // H9.z_2.a is the default symbols value; the encoder compares against the same value to
        // decide whether to omit it.
        this.symbols = (seen & 1) == 0 ? H9.z_2.a : symbols;
        if((seen & 2) == 0)
        {
            // -1 is the default signal; it must stay equal to the value the encoder treats as
            // omittable and the one the three-argument constructor sets.
            this.signal = -1;
        } else
        {
            this.signal = signal;
        }
        this.time = time;
        if((seen & 8) == 0)
        {
            this.desc = null;
        } else
        {
            this.desc = desc;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof Crash))
        {
            return false;
        }
        Crash other = (Crash) obj;
        if(!V9.n_2.b(symbols, other.symbols))
        {
            return false;
        }
        if(signal != other.signal)
        {
            return false;
        }
        if(time != other.time)
        {
            return false;
        }
        return V9.n_2.b(desc, other.desc);
    }

    @Override
    public final int hashCode()
    {
        // symbols is dereferenced without a null check, so a Crash with null symbols throws here.
        int i = symbols.hashCode();
        i = ((i * 31 + Integer.hashCode(signal)) * 31 + Long.hashCode(time)) * 31;
        String str = desc;
        int j;
        if(str == null)
        {
            j = 0;
        } else
        {
            j = str.hashCode();
        }
        // A null desc contributes 0, which matches equals treating two null descs as equal.
        return i + j;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("Crash(symbols=");
        stringbuilder.append(symbols);
        stringbuilder.append(", signal=");
        stringbuilder.append(signal);
        stringbuilder.append(", time=");
        stringbuilder.append(time);
        stringbuilder.append(", desc=");
        stringbuilder.append(desc);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    /**
     * Non-decoding constructor; signal always starts at the default -1.
     */
    public Crash(List list, long time, String desc) {
        super();
        symbols = list;
        signal = -1;
        this.time = time;
        this.desc = desc;
    }

    // Always throws.
    public Crash() {
        super();
        throw null;
    }

    @G9.d_2
    public static final class CrashSerializer implements I_2
    {
        public static final CrashSerializer instance;
        public static final s0_2 descriptor;

        @Override
        public final void a(B7.f_2 encoder, Object obj)
        {
            Crash crash = (Crash) obj;
            V9.n_2.g("value", crash);
            s0_2 serialDesc = descriptor;
            Jb.b_2 output = encoder.a(serialDesc);
            CrashCompanion companion = Crash.Companion;
            // m reports whether the output wants defaults written anyway; it is asked again before
            // each optional field.
            boolean force = output.m(serialDesc);
            List symbols = crash.symbols;
            // Symbols are written only when forced or when they differ from the default empty
            // value, so a default round-trips through omission.
            if(force || !V9.n_2.b(symbols, H9.z_2.a))
            {
                output.O(serialDesc, 0, new Kb.e_2<>(G0_2.a), symbols);
            }
            force = output.m(serialDesc);
            int signal = crash.signal;
            // A signal of -1 is omitted unless forced; decoding then restores -1.
            if(force || signal != -1)
            {
                output.L(1, signal, serialDesc);
            }
            // time is required and is always written.
            output.z(serialDesc, 2, crash.time);
            force = output.m(serialDesc);
            String desc = crash.desc;
            if(force || desc != null)
            {
                // desc goes through a nullable string serializer, so a forced write can encode
                // null.
                output.B(serialDesc, 3, G0_2.a, desc);
            }
            output.c(serialDesc);
        }

        @Override
        public final Ib.e_2 b()
        {
            return descriptor;
        }

        @Override
        public final Object c(Jb.c_2 decoder)
        {
            s0_2 serialDesc = descriptor;
            Jb.a_2 input = decoder.a_6(serialDesc);
            Object symbols = null;
            int seen = 0;
            int signal = 0;
            long time = 0L;
            boolean reading = true;
            Object desc = null;
            while(reading)
            {
                int index = input.a0(serialDesc);
                if(index != -1)
                {
                    if(index != 0)
                    {
                        if(index != 1)
                        {
                            if(index != 2)
                            {
                                if(index != 3)
                                {
                                    throw new UnknownFieldException(index);
                                }
                                // The previous value is passed in so a repeated index can be
                                // merged by the decoder.
                                desc = input.d0(serialDesc, 3, G0_2.a, desc);
                                seen |= 8;
                            } else
                            {
                                time = input.F(serialDesc, 2);
                                seen |= 4;
                            }
                        } else
                        {
                            signal = input.T(serialDesc, 1);
                            seen |= 2;
                        }
                    } else
                    {
                        symbols = input.Q(serialDesc, 0, new Kb.e_2<>(G0_2.a), symbols);
                        seen |= 1;
                    }
                } else
                {
                    reading = false;
                }
            }
            input.c(serialDesc);
            // The casts hold because indices 0 and 3 are decoded with list-of-string and nullable
            // string serializers.
            return new Crash(seen, (List) symbols, signal, time, (String) desc);
        }

        @Override
        public final Gb.b_2<?>[] d()
        {
            G0_2 stringSerializer = G0_2.a;
            return new Gb.b_2[] {
                new Kb.e_2<>(stringSerializer), S_2.a, c0_2.a, Hb.a_2.b(stringSerializer)
            };
        }

        static 
        {
            CrashSerializer serializer = new CrashSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.Crash", serializer, 4);
            // true marks an element optional; only time is required, matching bit 4 checked in the
            // constructor.
            serialDesc.b("symbols", true);
            serialDesc.b("signal", true);
            serialDesc.b("time", false);
            serialDesc.b("desc", true);
            descriptor = serialDesc;
        }
    }

    public static final class CrashCompanion
    {
        public final Gb.b_2<Crash> serializer()
        {
            return CrashSerializer.instance;
        }
    }

}

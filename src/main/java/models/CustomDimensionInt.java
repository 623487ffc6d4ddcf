package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class CustomDimensionInt extends CustomDimension
{
    public static final CustomDimensionIntCompanion Companion = new CustomDimensionIntCompanion();
    /**
     * Index 0 is name and index 1 is value; seen bits are 1 and 2.
     */
    public final String name;
    public final int value;

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof CustomDimensionInt))
        {
            return false;
        }
        CustomDimensionInt other = (CustomDimensionInt) obj;
        if(!V9.n_2.b(name, other.name))
        {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode()
    {
        // Example: name "a" and value 2 give 97 * 31 + 2 = 3009.
        return name.hashCode() * 31 + Integer.hashCode(value);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("CustomDimensionInt(name=");
        stringbuilder.append(name);
        stringbuilder.append(", value=");
        stringbuilder.append(value);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    @G9.d_2
    public CustomDimensionInt(String name, int seen, int value) {
        super(0);
        if (3 != (seen & 3))
        {
            H.j_2.g(seen, 3, CustomDimensionIntSerializer.descriptor);
            // Reached only if the reporting call returns, so no object is built with a missing
            // field.
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @G9.d_2
    public static final class CustomDimensionIntSerializer implements I_2
    {
        public static final CustomDimensionIntSerializer instance;
        public static final s0_2 descriptor;

        @Override
        public final void a(B7.f_2 encoder, Object obj)
        {
            CustomDimensionInt dimension = (CustomDimensionInt) obj;
            V9.n_2.g("value", dimension);
            s0_2 serialDesc = descriptor;
            Jb.b_2 output = encoder.a(serialDesc);
            CustomDimensionIntCompanion companion = CustomDimensionInt.Companion;
            // Base-class fields come first, before this class's indices 0 and 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.f0(serialDesc, 0, dimension.name);
            output.L(1, dimension.value, serialDesc);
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
            String name = null;
            boolean reading = true;
            int value = 0;
            int seen = 0;
            int k;
            // Each pass assigns the updated mask to seen through k, including the final pass at
            // -1.
            for(; reading; seen = k)
            {
                k = input.a0(serialDesc);
                if(k != -1)
                {
                    if(k != 0)
                    {
                        if(k != 1)
                        {
                            // Indices other than 0 and 1 are rejected.
                            throw new UnknownFieldException(k);
                        }
                        value = input.T(serialDesc, 1);
                        k = seen | 2;
                    } else
                    {
                        name = input.n(serialDesc, 0);
                        k = seen | 1;
                    }
                } else
                {
                    reading = false;
                    k = seen;
                }
            }
            input.c(serialDesc);
            // The argument order follows the constructor: name, then seen, then value.
            return new CustomDimensionInt(name, seen, value);
        }

        @Override
        public final Gb.b_2<?>[] d()
        {
            // Order matches the descriptor: string for name, int for value.
            return new Gb.b_2[] {
                G0_2.a, S_2.a
            };
        }

        static 
        {
            CustomDimensionIntSerializer serializer = new CustomDimensionIntSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.CustomDimensionInt", serializer, 2);
            // Both elements are required, agreeing with the mask 3 in the constructor.
            serialDesc.b("name", false);
            serialDesc.b("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionIntCompanion
    {
        public final Gb.b_2<CustomDimensionInt> serializer()
        {
            return CustomDimensionIntSerializer.instance;
        }
    }

}

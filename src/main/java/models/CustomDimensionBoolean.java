package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class CustomDimensionBoolean extends CustomDimension
{
    public static final CustomDimensionBooleanCompanion Companion = new CustomDimensionBooleanCompanion();
    /**
     * Index 0 is name and index 1 is value; seen bit 1 marks name and bit 2 marks value.
     */
    public final String name;
    public final boolean value;

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof CustomDimensionBoolean))
        {
            return false;
        }
        CustomDimensionBoolean other = (CustomDimensionBoolean) obj;
        if(!V9.n_2.b(name, other.name))
        {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode()
    {
        int i = name.hashCode();
        // Maps true to 1 and false to 0; the second test cannot change j.
        int j = value ? 1 : 0;
        if(j != 0)
        {
            j = 1;
        }
        // Example: name "a" with true gives 97 * 31 + 1 = 3008.
        return i * 31 + j;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("CustomDimensionBoolean(name=");
        stringbuilder.append(name);
        stringbuilder.append(", value=");
        stringbuilder.append(value);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    @G9.d_2
    public CustomDimensionBoolean(int seen, String name, boolean value) {
        super(0);
        if (3 != (seen & 3))
        {
            H.j_2.g(seen, 3, CustomDimensionBooleanSerializer.descriptor);
            // Reached only if the reporting call returns, so no object is built with a missing
            // field.
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @G9.d_2
    public static final class CustomDimensionBooleanSerializer implements I_2
    {
        public static final CustomDimensionBooleanSerializer instance;
        public static final s0_2 descriptor;

        @Override
        public final void a(B7.f_2 encoder, Object obj)
        {
            CustomDimensionBoolean dimension = (CustomDimensionBoolean) obj;
            V9.n_2.g("value", dimension);
            s0_2 serialDesc = descriptor;
            Jb.b_2 output = encoder.a(serialDesc);
            CustomDimensionBooleanCompanion companion = CustomDimensionBoolean.Companion;
            // Base-class fields come first, before this class's indices 0 and 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.f0(serialDesc, 0, dimension.name);
            output.j0(serialDesc, 1, dimension.value);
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
            boolean value = false;
            int seen = 0;
            int j;
            // Each pass assigns the updated mask to seen through j, including the final pass at
            // -1.
            for(; reading; seen = j)
            {
                j = input.a0(serialDesc);
                if(j != -1)
                {
                    if(j != 0)
                    {
                        if(j != 1)
                        {
                            // Indices other than 0 and 1 are rejected.
                            throw new UnknownFieldException(j);
                        }
                        value = input.D(serialDesc, 1);
                        j = seen | 2;
                    } else
                    {
                        name = input.n(serialDesc, 0);
                        j = seen | 1;
                    }
                } else
                {
                    reading = false;
                    j = seen;
                }
            }
            // Ends the structure before building, so the decoder's position is left after it.
            input.c(serialDesc);
            return new CustomDimensionBoolean(seen, name, value);
        }

        @Override
        public final Gb.b_2<?>[] d()
        {
            // Order matches the descriptor: string for name, boolean for value.
            return new Gb.b_2[] {
                G0_2.a, Kb.h_2.a
            };
        }

        static 
        {
            CustomDimensionBooleanSerializer serializer = new CustomDimensionBooleanSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.CustomDimensionBoolean", serializer, 2);
            // Both elements are required, agreeing with the mask 3 in the constructor.
            serialDesc.b("name", false);
            serialDesc.b("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionBooleanCompanion
    {
        public final Gb.b_2<CustomDimensionBoolean> serializer()
        {
            return CustomDimensionBooleanSerializer.instance;
        }
    }

}

package models;

import Kb.A_2;
import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class CustomDimensionDouble extends CustomDimension
{
    public static final CustomDimensionDoubleCompanion Companion = new CustomDimensionDoubleCompanion();
    /**
     * Index 0 is name and index 1 is value; seen bits are 1 and 2.
     */
    public final String name;
    public final double value;

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof CustomDimensionDouble))
        {
            return false;
        }
        CustomDimensionDouble other = (CustomDimensionDouble) obj;
        if(!V9.n_2.b(name, other.name))
        {
            return false;
        }
        // Boxed comparison treats NaN as equal to NaN and 0.0 as unequal to -0.0, keeping equals
        // consistent with Double.hashCode.
        return Double.valueOf(value).equals(Double.valueOf(other.value));
    }

    @Override
    public final int hashCode()
    {
        // name must be non-null here; a null name throws.
        return name.hashCode() * 31 + Double.hashCode(value);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("CustomDimensionDouble(name=");
        stringbuilder.append(name);
        stringbuilder.append(", value=");
        stringbuilder.append(value);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    @G9.d_2
    public CustomDimensionDouble(int seen, String name, double value) {
        super(0);
        if (3 != (seen & 3))
        {
            H.j_2.g(seen, 3, CustomDimensionDoubleSerializer.descriptor);
            // Reached only if the reporting call returns, so no object is built with a missing
            // field.
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @G9.d_2
    public static final class CustomDimensionDoubleSerializer implements I_2
    {
        public static final CustomDimensionDoubleSerializer instance;
        public static final s0_2 descriptor;

        @Override
        public final void a(B7.f_2 encoder, Object obj)
        {
            CustomDimensionDouble dimension = (CustomDimensionDouble) obj;
            V9.n_2.g("value", dimension);
            s0_2 serialDesc = descriptor;
            Jb.b_2 output = encoder.a(serialDesc);
            CustomDimensionDoubleCompanion companion = CustomDimensionDouble.Companion;
            // Base-class fields come first, before this class's indices 0 and 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.f0(serialDesc, 0, dimension.name);
            output.i(serialDesc, 1, dimension.value);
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
            int seen = 0;
            boolean reading = true;
            double value = 0.0D;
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
                        value = input.w(serialDesc, 1);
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
            // Ends the structure before building the object.
            input.c(serialDesc);
            return new CustomDimensionDouble(seen, name, value);
        }

        @Override
        public final Gb.b_2<?>[] d()
        {
            // Order matches the descriptor: string for name, double for value.
            return new Gb.b_2[] {
                G0_2.a, A_2.a
            };
        }

        static 
        {
            CustomDimensionDoubleSerializer serializer = new CustomDimensionDoubleSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.CustomDimensionDouble", serializer, 2);
            // Both elements are required, agreeing with the mask 3 in the constructor.
            serialDesc.b("name", false);
            serialDesc.b("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionDoubleCompanion
    {
        public final Gb.b_2<CustomDimensionDouble> serializer()
        {
            return CustomDimensionDoubleSerializer.instance;
        }
    }

}

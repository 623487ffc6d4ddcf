package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class CustomDimensionString extends CustomDimension
{
    public static final CustomDimensionStringCompanion Companion = new CustomDimensionStringCompanion();
    public final String name;
    /**
     * Index 0 is name and index 1 is value; seen bits are 1 and 2.
     */
    public final String value;

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof CustomDimensionString))
        {
            return false;
        }
        CustomDimensionString other = (CustomDimensionString) obj;
        if(!V9.n_2.b(name, other.name))
        {
            return false;
        }
        return V9.n_2.b(value, other.value);
    }

    @Override
    public final int hashCode()
    {
        // Both strings are dereferenced, so either one being null throws here.
        return name.hashCode() * 31 + value.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("CustomDimensionString(name=");
        stringbuilder.append(name);
        stringbuilder.append(", value=");
        stringbuilder.append(value);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    @G9.d_2
    public CustomDimensionString(String name, int seen, String value) {
        super(0);
        if (3 != (seen & 3))
        {
            H.j_2.g(seen, 3, CustomDimensionStringSerializer.descriptor);
            // Reached only if the reporting call returns, so no object is built with a missing
            // field.
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @G9.d_2
    public static final class CustomDimensionStringSerializer implements I_2
    {
        public static final CustomDimensionStringSerializer instance;
        public static final s0_2 descriptor;

        @Override
        public final void a(B7.f_2 encoder, Object obj)
        {
            CustomDimensionString dimension = (CustomDimensionString) obj;
            V9.n_2.g("value", dimension);
            s0_2 serialDesc = descriptor;
            Jb.b_2 output = encoder.a(serialDesc);
            CustomDimensionStringCompanion companion = CustomDimensionString.Companion;
            // Base-class fields come first, before this class's indices 0 and 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.f0(serialDesc, 0, dimension.name);
            output.f0(serialDesc, 1, dimension.value);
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
            boolean reading = true;
            String value = null;
            int seen = 0;
            String name = null;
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
                        value = input.n(serialDesc, 1);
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
            input.c(serialDesc);
            // The argument order follows the constructor: name, then seen, then value.
            return new CustomDimensionString(name, seen, value);
        }

        @Override
        public final Gb.b_2<?>[] d()
        {
            Gb.b_2[] serializers = new Gb.b_2[2];
            // Both elements share the same string serializer instance.
            serializers[1] = serializers[0] = G0_2.a;
            return serializers;
        }

        static 
        {
            CustomDimensionStringSerializer serializer = new CustomDimensionStringSerializer();
            instance = serializer;
            s0_2 serialDesc = new s0_2("com.zenratro.core.data.models.CustomDimensionString", serializer, 2);
            // Both elements are required, agreeing with the mask 3 in the constructor.
            serialDesc.b("name", false);
            serialDesc.b("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionStringCompanion
    {
        public final Gb.b_2<CustomDimensionString> serializer()
        {
            return CustomDimensionStringSerializer.instance;
        }
    }

}

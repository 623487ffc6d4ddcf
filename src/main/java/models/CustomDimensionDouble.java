/*
 * Pairs a name with a double value, with value-style equality, hashing and text, and serializes it
 * as two required elements, name at index 0 and value at index 1. CustomDimensionDoubleSerializer
 * calls CustomDimension.writeSelf and then writes both elements in index order. deserialize reads
 * them in any order, records each arrival as a bit and passes the mask to the mask-taking
 * constructor, which throws unless both bits are set. This serializer is also one of the four
 * entries in CustomDimension's sealed serializer.
 */
package models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CustomDimensionDouble extends CustomDimension
{
    public static final CustomDimensionDoubleCompanion Companion = new CustomDimensionDoubleCompanion();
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
        if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
        {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal;
        // hashCode splits the same cases.
        return Double.valueOf(value).equals(Double.valueOf(other.value));
    }

    @Override
    public final int hashCode()
    {
        // For name "a" (hash 97) and value 0.0, whose Double hash is 0, the result is 97 * 31 + 0
        // = 3007.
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

    @Deprecated
    public CustomDimensionDouble(int seen, String name, double value) {
        super(0);
        if (3 != (seen & 3))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CustomDimensionDoubleSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @Deprecated
    public static final class CustomDimensionDoubleSerializer implements GeneratedSerializer
    {
        public static final CustomDimensionDoubleSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            CustomDimensionDouble dimension = (CustomDimensionDouble) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimension, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomDimensionDoubleCompanion companion = CustomDimensionDouble.Companion;
            // The base class adds no elements, so the element indices stay 0 for name and 1 for
            // value.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, dimension.name);
            output.encodeDoubleElement(serialDesc, 1, dimension.value);
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder)
        {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String name = null;
            int seen = 0;
            boolean reading = true;
            double value = 0.0D;
            int j;
            // j holds the element index first and then the updated mask, which the loop's update
            // step copies into seen; for index -1, j = seen leaves the mask as it was.
            for(; reading; seen = j)
            {
                j = input.decodeElementIndex(serialDesc);
                if(j != -1)
                {
                    if(j != 0)
                    {
                        if(j != 1)
                        {
                            // Any index other than 0 or 1 throws UnknownFieldException.
                            throw new UnknownFieldException(j);
                        }
                        value = input.decodeDoubleElement(serialDesc, 1);
                        j = seen | 2;
                    } else
                    {
                        name = input.decodeStringElement(serialDesc, 0);
                        j = seen | 1;
                    }
                } else
                {
                    reading = false;
                    j = seen;
                }
            }
            input.endStructure(serialDesc);
            // If an element never arrived, its zero or null value is passed here and the
            // constructor throws before storing it.
            return new CustomDimensionDouble(seen, name, value);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            // In index order: string for name, double for value.
            return new KSerializer[] {
                StringSerializer.INSTANCE, DoubleSerializer.INSTANCE
            };
        }

        static 
        {
            CustomDimensionDoubleSerializer serializer = new CustomDimensionDoubleSerializer();
            instance = serializer;
            // false marks both elements as required, matching the mask 3 the constructor checks.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.CustomDimensionDouble", serializer, 2);
            serialDesc.addElement("name", false);
            serialDesc.addElement("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionDoubleCompanion
    {
        public final KSerializer<CustomDimensionDouble> serializer()
        {
            // Returns the shared serializer instance built in the static block.
            return CustomDimensionDoubleSerializer.instance;
        }
    }

}

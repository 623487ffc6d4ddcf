/*
 * Pairs a name with a boolean value, with value-style equality, hashing and text, and serializes
 * it as two required elements, name at index 0 and value at index 1.
 * CustomDimensionBooleanSerializer first calls CustomDimension.writeSelf and then writes both
 * elements. deserialize reads them in any order, tracks arrivals in a bit mask and passes it to
 * the mask-taking constructor, which throws unless both were read. The same serializer is one of
 * the four entries in CustomDimension's sealed serializer.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CustomDimensionBoolean extends CustomDimension
{
    public static final CustomDimensionBooleanCompanion Companion = new CustomDimensionBooleanCompanion();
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
        if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
        {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode()
    {
        // True contributes 1 and false 0, so name "a" (hash 97) gives 97 * 31 + 1 = 3008 for true
        // and 3007 for false.
        int i = name.hashCode();
        int j = value ? 1 : 0;
        if(j != 0)
        {
            j = 1;
        }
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

    @Deprecated
    public CustomDimensionBoolean(int seen, String name, boolean value) {
        super(0);
        if (3 != (seen & 3))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CustomDimensionBooleanSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @Deprecated
    public static final class CustomDimensionBooleanSerializer implements GeneratedSerializer
    {
        public static final CustomDimensionBooleanSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            CustomDimensionBoolean dimension = (CustomDimensionBoolean) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimension, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomDimensionBooleanCompanion companion = CustomDimensionBoolean.Companion;
            // writeSelf writes nothing for the base class, so name and value remain elements 0 and
            // 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, dimension.name);
            output.encodeBooleanElement(serialDesc, 1, dimension.value);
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
            boolean reading = true;
            boolean value = false;
            int seen = 0;
            int j;
            // j first holds the element index and is then overwritten with the updated mask, which
            // the loop's update step copies into seen; on index -1, j = seen keeps the mask
            // unchanged before the loop stops.
            for(; reading; seen = j)
            {
                j = input.decodeElementIndex(serialDesc);
                if(j != -1)
                {
                    if(j != 0)
                    {
                        if(j != 1)
                        {
                            // Indices outside 0 and 1 throw UnknownFieldException.
                            throw new UnknownFieldException(j);
                        }
                        value = input.decodeBooleanElement(serialDesc, 1);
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
            // name may still be null if it was never read; the constructor then throws before
            // storing it.
            return new CustomDimensionBoolean(seen, name, value);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            // In index order: string for name, boolean for value.
            return new KSerializer[] {
                StringSerializer.INSTANCE, BooleanSerializer.INSTANCE
            };
        }

        static 
        {
            CustomDimensionBooleanSerializer serializer = new CustomDimensionBooleanSerializer();
            instance = serializer;
            // Both elements are marked required with false, matching the mask 3 the constructor
            // checks.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.CustomDimensionBoolean", serializer, 2);
            serialDesc.addElement("name", false);
            serialDesc.addElement("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionBooleanCompanion
    {
        public final KSerializer<CustomDimensionBoolean> serializer()
        {
            // Returns the shared serializer instance, which CustomDimension's sealed serializer
            // also holds.
            return CustomDimensionBooleanSerializer.instance;
        }
    }

}

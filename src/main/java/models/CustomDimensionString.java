/*
 * Pairs a name with a string value, with value-style equality, hashing and text, and serializes
 * both as required string elements, name at index 0 and value at index 1.
 * CustomDimensionStringSerializer calls CustomDimension.writeSelf and then writes both elements.
 * deserialize reads them in any order, tracks arrivals in a bit mask and passes it to the
 * mask-taking constructor, which throws unless both were read. This serializer is also one of the
 * four entries in CustomDimension's sealed serializer.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CustomDimensionString extends CustomDimension
{
    public static final CustomDimensionStringCompanion Companion = new CustomDimensionStringCompanion();
    public final String name;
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
        if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
        {
            return false;
        }
        // areEqual compares the values with equals and treats two nulls as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(value, other.value);
    }

    @Override
    public final int hashCode()
    {
        // For name "a" and value "b" (hashes 97 and 98) the result is 97 * 31 + 98 = 3105.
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

    @Deprecated
    public CustomDimensionString(String name, int seen, String value) {
        super(0);
        if (3 != (seen & 3))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CustomDimensionStringSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @Deprecated
    public static final class CustomDimensionStringSerializer implements GeneratedSerializer
    {
        public static final CustomDimensionStringSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            CustomDimensionString dimension = (CustomDimensionString) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimension, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomDimensionStringCompanion companion = CustomDimensionString.Companion;
            // writeSelf adds nothing for the base class, so the element indices stay 0 for name
            // and 1 for value.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, dimension.name);
            output.encodeStringElement(serialDesc, 1, dimension.value);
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
            boolean reading = true;
            String value = null;
            int seen = 0;
            String name = null;
            int j;
            // j holds the element index, then the updated mask, which the update step copies into
            // seen; on index -1, j = seen leaves the mask unchanged and the loop stops.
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
                        value = input.decodeStringElement(serialDesc, 1);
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
            // Both strings may still be null if their elements never arrived, in which case the
            // constructor throws before storing them.
            return new CustomDimensionString(name, seen, value);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements are strings, so the same StringSerializer instance fills indices 0 and
            // 1.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        static 
        {
            CustomDimensionStringSerializer serializer = new CustomDimensionStringSerializer();
            instance = serializer;
            // false marks both elements as required, matching the mask 3 the constructor checks.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.CustomDimensionString", serializer, 2);
            serialDesc.addElement("name", false);
            serialDesc.addElement("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionStringCompanion
    {
        public final KSerializer<CustomDimensionString> serializer()
        {
            // Returns the shared serializer instance, which CustomDimension's sealed serializer
            // also holds.
            return CustomDimensionStringSerializer.instance;
        }
    }

}

/*
 * Pairs a name with an int value, with value-style equality, hashing and text, and serializes it
 * as two required elements, name at index 0 and value at index 1. CustomDimensionIntSerializer
 * calls CustomDimension.writeSelf before writing both elements. deserialize reads elements in any
 * order, sets a bit for each one and passes the mask to the mask-taking constructor, which throws
 * unless both were read. This serializer is one of the four entries in CustomDimension's sealed
 * serializer.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CustomDimensionInt extends CustomDimension
{
    public static final CustomDimensionIntCompanion Companion = new CustomDimensionIntCompanion();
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
        if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
        {
            return false;
        }
        return value == other.value;
    }

    @Override
    public final int hashCode()
    {
        // For name "a" (hash 97) and value 5 the result is 97 * 31 + 5 = 3012.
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

    @Deprecated
    public CustomDimensionInt(String name, int seen, int value) {
        super(0);
        if (3 != (seen & 3))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CustomDimensionIntSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @Deprecated
    public static final class CustomDimensionIntSerializer implements GeneratedSerializer
    {
        public static final CustomDimensionIntSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            CustomDimensionInt dimension = (CustomDimensionInt) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimension, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomDimensionIntCompanion companion = CustomDimensionInt.Companion;
            // The base class contributes no elements, so name and value keep indices 0 and 1.
            CustomDimension.writeSelf(dimension, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, dimension.name);
            output.encodeIntElement(serialDesc, 1, dimension.value);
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
            int value = 0;
            int seen = 0;
            int k;
            // k first holds the element index and is then replaced by the updated mask, which the
            // update step copies into seen; on index -1, k = seen keeps the mask before the loop
            // ends.
            for(; reading; seen = k)
            {
                k = input.decodeElementIndex(serialDesc);
                if(k != -1)
                {
                    if(k != 0)
                    {
                        if(k != 1)
                        {
                            // Any index other than 0 or 1 throws UnknownFieldException.
                            throw new UnknownFieldException(k);
                        }
                        value = input.decodeIntElement(serialDesc, 1);
                        k = seen | 2;
                    } else
                    {
                        name = input.decodeStringElement(serialDesc, 0);
                        k = seen | 1;
                    }
                } else
                {
                    reading = false;
                    k = seen;
                }
            }
            input.endStructure(serialDesc);
            // Arguments follow the constructor's order of name, mask, value.
            return new CustomDimensionInt(name, seen, value);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            // In index order: string for name, int for value.
            return new KSerializer[] {
                StringSerializer.INSTANCE, IntSerializer.INSTANCE
            };
        }

        static 
        {
            CustomDimensionIntSerializer serializer = new CustomDimensionIntSerializer();
            instance = serializer;
            // false marks both elements as required, matching the mask 3 the constructor checks.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.CustomDimensionInt", serializer, 2);
            serialDesc.addElement("name", false);
            serialDesc.addElement("value", false);
            descriptor = serialDesc;
        }
    }

    public static final class CustomDimensionIntCompanion
    {
        public final KSerializer<CustomDimensionInt> serializer()
        {
            // Returns the shared serializer instance built in the static block.
            return CustomDimensionIntSerializer.instance;
        }
    }

}

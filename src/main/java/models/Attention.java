/*
 * Holds a weight, a rank and a timestamp, with value-style equality, hashing and text, and a
 * serializer that writes them as three required elements under the serial names oY, sH and fT.
 * Serialization goes through AttentionSerializer, reached via Companion.serializer(). deserialize
 * reads the elements in any order, records each arrival in a bit mask and hands the mask to the
 * four-argument constructor, which throws if any element is absent. The descriptor built in the
 * serializer's static block fixes the indices 0, 1 and 2 that serialize, deserialize and
 * childSerializers all rely on.
 */
package models;
import kotlinx.serialization.internal.FloatSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Attention extends BaseModel
{
    public static final AttentionCompanion Companion = new AttentionCompanion();
    public final float weight;
    public final int rank;
    public long timestamp;

    @Override
    public final boolean equals(Object obj)
    {
        // Weight is compared through Float.equals, which compares bit patterns, so two NaN weights
        // count as equal while 0.0f and -0.0f do not; rank and timestamp use plain ==.
        return this == obj || obj instanceof Attention && Float.valueOf(weight).equals(((Attention) obj).weight) && rank == ((Attention) obj).rank && timestamp == ((Attention) obj).timestamp;
    }

    @Override
    public final int hashCode()
    {
        int i = Float.hashCode(weight);
        // Combines the three field hashes in declaration order with multiplier 31; for weight
        // 0.0f, rank 2 and timestamp 5 this gives (0 * 31 + 2) * 31 + 5 = 67.
        return (i * 31 + Integer.hashCode(rank)) * 31 + Long.hashCode(timestamp);
    }

    @Override
    public final String toString()
    {
        // The labels are the serial names from the descriptor, not the Java field names.
        StringBuilder stringbuilder = new StringBuilder ("Attention(oY=");
        stringbuilder.append(weight);
        stringbuilder.append(", sH=");
        stringbuilder.append(rank);
        stringbuilder.append(", fT=");
        stringbuilder.append(timestamp);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    public Attention(float weight, int rank, long timestamp) {
        super();
        this.weight = weight;
        this.rank = rank;
        this.timestamp = timestamp;
    }

    @Deprecated
    public Attention(int seen, float weight, int rank, long timestamp) {
        super();
        // Each bit of seen marks a field read from the input; all three are required.
        if (7 != (seen & 7))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AttentionSerializer.descriptor);
            throw null;
        }
        this.weight = weight;
        this.rank = rank;
        this.timestamp = timestamp;
    }

    @Deprecated
    public static final class AttentionSerializer implements GeneratedSerializer
    {
        public static final AttentionSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            Attention attention = (Attention) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attention, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Elements go out in descriptor order 0, 1, 2, and each one is always written because
            // none is optional; endStructure must close the structure begun on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            AttentionCompanion companion = Attention.Companion;
            output.encodeFloatElement(serialDesc, 0, attention.weight);
            output.encodeIntElement(serialDesc, 1, attention.rank);
            output.encodeLongElement(serialDesc, 2, attention.timestamp);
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
            // These zero values reach the constructor only for elements that were never read, and
            // in that case it rejects the input anyway.
            boolean reading = true;
            float weight = 0.0F;
            int seen = 0;
            int rank = 0;
            long timestamp = 0L;
            while(reading) 
            {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop; any index other than 0, 1 or 2 throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if(index != -1)
                {
                    if(index != 0)
                    {
                        if(index != 1)
                        {
                            if(index != 2)
                            {
                                throw new UnknownFieldException(index);
                            }
                            timestamp = input.decodeLongElement(serialDesc, 2);
                            seen |= 4;
                        } else
                        {
                            rank = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                        }
                    } else
                    {
                        weight = input.decodeFloatElement(serialDesc, 0);
                        seen |= 1;
                    }
                } else
                {
                    reading = false;
                }
            }
            input.endStructure(serialDesc);
            return new Attention(seen, weight, rank, timestamp);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            // Listed in element-index order: float for index 0, int for 1, long for 2.
            return new KSerializer[] {
                FloatSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE
            };
        }

        static 
        {
            AttentionSerializer serializer = new AttentionSerializer();
            instance = serializer;
            // Each addElement call appends the next index, and false marks the element as
            // required, which matches the mask 7 checked in the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.Attention", serializer, 3);
            serialDesc.addElement("oY", false);
            serialDesc.addElement("sH", false);
            serialDesc.addElement("fT", false);
            descriptor = serialDesc;
        }
    }

    public static final class AttentionCompanion
    {
        public final KSerializer<Attention> serializer()
        {
            // Returns the single serializer created in AttentionSerializer's static block.
            return AttentionSerializer.instance;
        }
    }

}

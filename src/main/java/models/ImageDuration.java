/*
 * Holds an image name and a double loop value that kotlinx.serialization can encode and decode
 * through the nested Serializer, which is reached via Companion.serializer(). serialize writes
 * imageName as element 0 and loop as element 1. deserialize reads elements in whatever order the
 * decoder reports them and records each one in a bit mask. It then hands the mask to the
 * deprecated constructor, which rejects input lacking either field. equals, hashCode and toString
 * compare and print both fields.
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
public final class ImageDuration {
    public static final Companion Companion = new Companion();

    public final String imageName;
    public final double loop;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageDuration(imageName=");
        sb.append(imageName);
        sb.append(", loop=");
        sb.append(loop);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when imageName is null, so instances built through the
        // public constructor must pass a non-null name.
        int hashCode = imageName.hashCode() * 31;
        return hashCode + Double.hashCode(loop);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageDuration)) {
            return false;
        }
        ImageDuration imageDuration = (ImageDuration) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageName, imageDuration.imageName)) {
            return false;
        }
        // Double.equals compares bit patterns, so two NaN loops are equal while 0.0 and -0.0 are
        // not, unlike ==; this keeps equals consistent with Double.hashCode.
        if (!Double.valueOf(loop).equals(imageDuration.loop)) {
            return false;
        }
        return true;
    }

    /**
     * Parameter order is loop first, then imageName, the reverse of the field and serial order;
     * the decoding constructor takes an int mask first, so call sites must match argument types
     * carefully.
     */
    public ImageDuration(double loop, String imageName) {
        this.imageName = imageName;
        this.loop = loop;
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 2 must match the addElement calls below, whose order sets index 0 for
            // imageName and 1 for loop; serialize, deserialize and childSerializers all rely on
            // those indices, and false marks both elements as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.ImageDuration", INSTANCE, 2);
            serialDescriptor.addElement("imageName", false);
            serialDescriptor.addElement("loop", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ImageDuration imageDuration = (ImageDuration) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = ImageDuration.Companion;
            output.encodeStringElement(serialDescriptor, 0, imageDuration.imageName);
            output.encodeDoubleElement(serialDescriptor, 1, imageDuration.loop);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Bit 1 records imageName and bit 2 records loop; input with only imageName leaves the
            // mask at 1, and the constructor then throws because 1 & 3 is not 3.
            int seenFields = 0;
            String imageName = null;
            double loop = 0.0d;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal; any index other than 0 or 1 means
                // the input disagrees with the descriptor and raises UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        loop = input.decodeDoubleElement(serialDescriptor, 1);
                        seenFields |= 2;
                    } else {
                        imageName = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDescriptor);
            return new ImageDuration(seenFields, imageName, loop);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Serializers are listed in element index order: String for imageName, Double for
            // loop.
            return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and both are required.
    @Deprecated
    public ImageDuration(int seenFields, String imageName, double loop) {
        // Both bits must be set: a mask of 2 gives 2 & 3 = 2, so the helper raises a missing-field
        // error built from the descriptor's element names, and no field is assigned.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.descriptor);
            throw null;
        }
        this.imageName = imageName;
        this.loop = loop;
    }

    public static final class Companion {
        public final KSerializer<ImageDuration> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

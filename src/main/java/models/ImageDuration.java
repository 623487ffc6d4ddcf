package models;

import Kb.A_2;
import Kb.G0_2;
import Kb.I_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

@Gb.i_2
public final class ImageDuration {
    /**
     * Single shared instance; serializer() on it hands out the generated Serializer.
     */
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
        // Standard 31-multiplier combination; a null imageName throws here, matching equals, which
        // needs both fields.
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
        if (!V9.n_2.b(imageName, imageDuration.imageName)) {
            return false;
        }
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with Double.hashCode above.
        if (!Double.valueOf(loop).equals(imageDuration.loop)) {
            return false;
        }
        return true;
    }

    /**
     * Argument order is (loop, imageName), the reverse of the serial field order, so swapping
     * call-site arguments is a compile-time type error, not a silent mix-up.
     */
    public ImageDuration(double loop, String imageName) {
        this.imageName = imageName;
        this.loop = loop;
    }

    @G9.d_2
    public static final class Serializer implements I_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final s0_2 descriptor;

        static {
            // The serial name and the element count of 2 define the wire shape; renaming either
            // changes what existing encoded data matches.
            s0_2 serialDescriptor = new s0_2("com.zenratro.core.data.models.ImageDuration", INSTANCE, 2);
            // Index 0 is imageName and index 1 is loop. Encoder, decoder and d() all rely on this
            // order. False marks the field as required.
            serialDescriptor.b("imageName", false);
            serialDescriptor.b("loop", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            ImageDuration imageDuration = (ImageDuration) obj;
            s0_2 serialDescriptor = descriptor;
            Jb.b_2 output = encoder.a(serialDescriptor);
            Companion companion = ImageDuration.Companion;
            output.f0(serialDescriptor, 0, imageDuration.imageName);
            output.i(serialDescriptor, 1, imageDuration.loop);
            output.c(serialDescriptor);
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 serialDescriptor = descriptor;
            Jb.a_2 input = decoder.a_6(serialDescriptor);
            // Bit 1 records imageName and bit 2 records loop. The constructor requires the value
            // 3.
            int seenFields = 0;
            String imageName = null;
            double loop = 0.0d;
            boolean reading = true;
            while (reading) {
                // -1 means the input has no more elements; any index outside 0..1 is rejected
                // below.
                int index = input.a0(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        loop = input.w(serialDescriptor, 1);
                        seenFields |= 2;
                    } else {
                        imageName = input.n(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.c(serialDescriptor);
            return new ImageDuration(seenFields, imageName, loop);
        }

        @Override
        public final Gb.b_2<?>[] d() {
            // Child serializers in element order: a string for imageName, then the one for loop.
            return new Gb.b_2[]{G0_2.a, A_2.a};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and both are required.
    @G9.d_2
    public ImageDuration(int seenFields, String imageName, double loop) {
        // Both bits must be set. For example, a mask of 1 means loop never arrived and
        // construction is refused.
        if (3 != (seenFields & 3)) {
            H.j_2.g(seenFields, 3, Serializer.descriptor);
            // Reaching this statement raises NullPointerException, so no partially filled instance
            // can escape.
            throw null;
        }
        this.imageName = imageName;
        this.loop = loop;
    }

    public static final class Companion {
        public final Gb.b_2<ImageDuration> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

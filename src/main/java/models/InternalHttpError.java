/*
 * Holds a single required error message string and serializes it with kotlinx.serialization
 * through the nested Serializer, as a structure with one element at index 0. Decoding loops over
 * element indices until the decoder reports the end. It then passes a presence mask to the
 * deprecated constructor, which throws when "error" never appeared. Equality, hashing and the text
 * form all depend only on error.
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
import util.ToStringHelper;


import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class InternalHttpError extends models.BaseModel {
    public static final Companion Companion = new Companion();

    public final String error;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InternalHttpError(error=");
        return ToStringHelper.appendClosing(sb, this.error, ')');
    }

    @Override
    public final int hashCode() {
        // Requires a non-null error, otherwise NullPointerException; objects that are equal have
        // equal error strings, so their hashes agree.
        return this.error.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalHttpError)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((InternalHttpError) obj).error);
    }

    public InternalHttpError(String error) {
        this.error = error;
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One required (false) element at index 0; serialize and deserialize both hard-code
            // that index.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.InternalHttpError", INSTANCE, 1);
            serialDescriptor.addElement("error", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            InternalHttpError internalHttpError = (InternalHttpError) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = InternalHttpError.Companion;
            output.encodeStringElement(serialDescriptor, 0, internalHttpError.error);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            String error = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; any other non-zero index is rejected as unknown.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    error = input.decodeStringElement(serialDescriptor, 0);
                    // Assigns rather than ORs because there is only one bit; a repeated "error"
                    // element leaves the mask at 1, and the last decoded value wins.
                    seenFields = 1;
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDescriptor);
            // The leading int mask selects the validating deprecated constructor rather than the
            // public single-argument one.
            return new InternalHttpError(seenFields, error);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The single child serializer covers index 0, the error string.
            return new KSerializer[]{stringSerializer};
        }
    }

    // Deserialization constructor; the mask marks which fields were read and "error" is required.
    @Deprecated
    public InternalHttpError(int seenFields, String error) {
        // A mask of 0, meaning the input had no error element, fails this check and raises a
        // missing-field exception before the field is set.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
            throw null;
        }
        this.error = error;
    }

    public static final class Companion {
        public final KSerializer<InternalHttpError> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

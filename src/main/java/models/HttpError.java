/*
 * Wraps a single required error string and converts it to and from a kotlinx.serialization
 * structure. Decoding reads the one element, if present, and passes it with a one-bit mask to the
 * flag constructor, which refuses to build an instance when the element was missing. Encoding
 * always writes the string. equals, hashCode and toString use that one field.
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
public final class HttpError extends BaseModel{
    public static final HttpErrorCompanion Companion = new HttpErrorCompanion();
    /**
     * Set only by the flag constructor shown here, after the required check.
     */
    public final String error;

    @Deprecated
    public static final class HttpErrorSerializer implements GeneratedSerializer {
        public static final HttpErrorSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static{
            HttpErrorSerializer serializer = new HttpErrorSerializer();
            instance = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.HttpError", serializer, 1);
            // false marks error as required; it is the sole element, at index 0.
            serialDesc.addElement("error", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }
        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDesc);
            String error = null;
            int flags = 0;
            boolean flag = true;
            while(flag) {
                int index = dec.decodeElementIndex(serialDesc);
                if(index == -1) {
                    flag = false;
                } else if(index != 0) {
                    // Any index other than 0 or -1 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    error = dec.decodeStringElement(serialDesc, index);
                    // Plain assignment is enough because there is only one bit; a repeated element
                    // leaves the mask at 1 and keeps the last string.
                    flags = 1;
                }
            }
            dec.endStructure(serialDesc);
            // For input with no error element, flags stays 0 and the constructor raises a
            // missing-field exception instead of returning.
            return new HttpError(flags, error);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[]{StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            HttpError self = (HttpError) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(serialDesc);
            HttpErrorCompanion companion = HttpError.Companion;
            // There is no default check: the element is required, so it is written every time.
            enc.encodeStringElement(serialDesc, 0, self.error);
            enc.endStructure(serialDesc);
        }
    }

    public static final class HttpErrorCompanion{
        public KSerializer<HttpError> serializer() {
            return HttpErrorSerializer.instance;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HttpError)) {
            return false;
        }
        HttpError that = (HttpError) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Just the string's hash, with no multiplier-31 fold, since there is only one field.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("HttpError(error=").append(this.error).append(')').toString();
    }

    // Used by the serializer; the error field is required.
    @Deprecated
    public HttpError(int seen, String error) {
        super();
        // Missing error goes to throwMissingFieldException with mask 1; throw null is only reached if that call
        // returns.
        if(1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HttpErrorSerializer.descriptor);
            throw null;
        }
        this.error = error;
    }
}

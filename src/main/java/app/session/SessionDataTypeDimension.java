/*
 * Wraps one CustomDimension with an offset under the type "dimension". It is serialized as
 * elements d, o and t at indices 0, 1 and 2. The nested serializer encodes them in that order. On
 * decoding it accepts them in any order, recording each index it meets in a bitmask. The bitmask
 * constructor rejects input that lacks any of the three. The descriptor's serial name "dimension"
 * equals the type value, and PolymorphicSerializer relies on that name to pick this subclass.
 */
package app.session;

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
import kotlinx.serialization.internal.LongSerializer;


import models.CustomDimension;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import util.ToStringHelper;

@Serializable
public final class SessionDataTypeDimension extends SessionData {

    public static final SessionDataTypeDimensionCompanion Companion = new SessionDataTypeDimensionCompanion();
    public final CustomDimension data;
    public final long offset;
    public final String type;

    /**
     * Throws on a null dimension; the type is set to "dimension" here.
     */
    public SessionDataTypeDimension(CustomDimension data, long offset) {
        super();
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "dimension";
    }

    @Override
    public final long getOffset() {
        return this.offset;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDataTypeDimension)) {
            return false;
        }
        SessionDataTypeDimension sessionDataTypeDimension = (SessionDataTypeDimension) other;
        if (!Intrinsics.areEqual(this.data, sessionDataTypeDimension.data)) {
            return false;
        }
        if (this.offset != sessionDataTypeDimension.offset) {
            return false;
        }
        return Intrinsics.areEqual(this.type, sessionDataTypeDimension.type);
    }

    /**
     * Combines the type's hash with LongHash.LONG_HASH of the dimension hash times 31, 31 and the
     * offset. These are the same fields equals checks, so equal records hash the same.
     */
    public final int hashCode() {
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionDataTypeDimension(d=");
        sb2.append(this.data);
        sb2.append(", o=");
        sb2.append(this.offset);
        sb2.append(", t=");
        return ToStringHelper.appendClosing(sb2, this.type, ')');
    }

    public static final class SessionDataTypeDimensionCompanion {

        public final KSerializer<SessionDataTypeDimension> serializer() {
            return SessionDataTypeDimensionSerializer.instance;
        }
    }

    @Deprecated
    public static final class SessionDataTypeDimensionSerializer implements GeneratedSerializer {

        public static final SessionDataTypeDimensionSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SessionDataTypeDimensionSerializer sessionDataTypeDimensionSerializer = new SessionDataTypeDimensionSerializer();
            instance = sessionDataTypeDimensionSerializer;
            // Three required elements, registered in the index order that serialize, deserialize
            // and childSerializers assume.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dimension", sessionDataTypeDimensionSerializer, 3);
            desc.addElement("d", false);
            desc.addElement("o", false);
            desc.addElement("t", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeDimension value = (SessionDataTypeDimension) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SessionDataTypeDimensionCompanion sessionDataTypeDimensionCompanion = SessionDataTypeDimension.Companion;
            // Contributes no elements, so only d, o and t are written.
            SessionData.writeSelf(value, output, desc);
            // The CustomDimension serializer is fetched from its companion on each call.
            output.encodeSerializableElement(desc, 0, CustomDimension.Companion.serializer(), value.data);
            output.encodeLongElement(desc, 1, value.offset);
            output.encodeStringElement(desc, 2, value.type);
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Object data = null;
            long offset = 0;
            String type = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 from decodeElementIndex ends the loop, and unexpected indices throw
                // UnknownFieldException. d, o and t set bits 1, 2 and 4 respectively.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value already read, or null, is passed as the previous value in case d
                    // repeats.
                    data = input.decodeSerializableElement(desc, 0, CustomDimension.Companion.serializer(), data);
                    seen |= 1;
                } else if (index == 1) {
                    offset = input.decodeLongElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    type = input.decodeStringElement(desc, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The decoded type is kept as read, not replaced by "dimension".
            return new SessionDataTypeDimension(seen, (CustomDimension) data, offset, type);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries follow descriptor index order.
            return new KSerializer[]{CustomDimension.Companion.serializer(), LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    /**
     * Decoding constructor; i holds the bits of the elements deserialize found.
     */
    @Deprecated
    public /* synthetic */ SessionDataTypeDimension(int i, CustomDimension customDimension, long j, String str) {
        super(0);
        // All three elements must be present. For example, input with only o and t gives 6, and 6
        // & 7 = 6, not 7, so throwMissingFieldException throws before any field is set.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, SessionDataTypeDimensionSerializer.descriptor);
            throw null;
        }
        this.data = customDimension;
        this.offset = j;
        this.type = str;
    }
}

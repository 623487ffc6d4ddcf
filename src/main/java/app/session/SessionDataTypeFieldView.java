/*
 * Carries a FieldView payload plus an offset under the type "field-view". It serializes as three
 * required elements, d, o and t. The nested serializer encodes them in index order. It decodes
 * them in whatever order the decoder yields, noting each in a presence bitmask. The bitmask
 * constructor only accepts input that had all three. The descriptor's serial name "field-view"
 * equals the type string, which is the name PolymorphicSerializer matches to this subclass.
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


import models.FieldView;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import util.ToStringHelper;

@Serializable
public final class SessionDataTypeFieldView extends SessionData {

    public static final SessionDataTypeFieldViewCompanion Companion = new SessionDataTypeFieldViewCompanion();
    public final FieldView data;
    public final long offset;
    public final String type;

    /**
     * A null FieldView is rejected; records built this way carry the type "field-view".
     */
    public SessionDataTypeFieldView(FieldView data, long offset) {
        super();
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "field-view";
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
        if (!(other instanceof SessionDataTypeFieldView)) {
            return false;
        }
        SessionDataTypeFieldView sessionDataTypeFieldView = (SessionDataTypeFieldView) other;
        if (!Intrinsics.areEqual(this.data, sessionDataTypeFieldView.data)) {
            return false;
        }
        if (this.offset != sessionDataTypeFieldView.offset) {
            return false;
        }
        return Intrinsics.areEqual(this.type, sessionDataTypeFieldView.type);
    }

    /**
     * The type's hash plus LongHash.LONG_HASH applied to the FieldView hash times 31, the value 31
     * and the offset. It uses the same three fields as equals, so equal records share a hash.
     */
    public final int hashCode() {
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionDataTypeFieldView(d=");
        sb2.append(this.data);
        sb2.append(", o=");
        sb2.append(this.offset);
        sb2.append(", t=");
        return ToStringHelper.appendClosing(sb2, this.type, ')');
    }

    public static final class SessionDataTypeFieldViewCompanion {

        public final KSerializer<SessionDataTypeFieldView> serializer() {
            return SessionDataTypeFieldViewSerializer.instance;
        }
    }

    @Deprecated
    public static final class SessionDataTypeFieldViewSerializer implements GeneratedSerializer {

        public static final SessionDataTypeFieldViewSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SessionDataTypeFieldViewSerializer sessionDataTypeFieldViewSerializer = new SessionDataTypeFieldViewSerializer();
            instance = sessionDataTypeFieldViewSerializer;
            // Elements are registered as indices 0, 1 and 2, and each is marked required by false.
            // The encode, decode and childSerializers steps depend on this order.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("field-view", sessionDataTypeFieldViewSerializer, 3);
            desc.addElement("d", false);
            desc.addElement("o", false);
            desc.addElement("t", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeFieldView value = (SessionDataTypeFieldView) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SessionDataTypeFieldViewCompanion sessionDataTypeFieldViewCompanion = SessionDataTypeFieldView.Companion;
            // The base contributes no elements before d, o and t.
            SessionData.writeSelf(value, output, desc);
            // The FieldView serializer singleton is used for d in serialize, deserialize and
            // childSerializers.
            FieldView.FieldViewSerializer fieldViewSerializer = FieldView.FieldViewSerializer.INSTANCE;
            output.encodeSerializableElement(desc, 0, fieldViewSerializer, value.data);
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
                // Decoding stops when decodeElementIndex returns -1, and an index above 2 throws
                // UnknownFieldException. Reading d, o or t sets bit 1, 2 or 4.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    FieldView.FieldViewSerializer fieldViewSerializer = FieldView.FieldViewSerializer.INSTANCE;
                    // Whatever was decoded for d so far, or null, is supplied as the previous
                    // value when d appears again.
                    data = input.decodeSerializableElement(desc, 0, fieldViewSerializer, data);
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
            // The record keeps the type string from the input, even if it is not "field-view".
            return new SessionDataTypeFieldView(seen, (FieldView) data, offset, type);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            FieldView.FieldViewSerializer fieldViewSerializer = FieldView.FieldViewSerializer.INSTANCE;
            // The FieldView, long and string serializers, in the order of element indices.
            return new KSerializer[]{fieldViewSerializer, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    /**
     * Constructor called by deserialize; i is the mask of elements that were present.
     */
    @Deprecated
    public /* synthetic */ SessionDataTypeFieldView(int i, FieldView fieldView, long j, String str) {
        super(0);
        // Needs all three bits. For example, a payload with no t gives 1 | 2 = 3, and 3 & 7 is 3,
        // so throwMissingFieldException throws and construction stops there.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, SessionDataTypeFieldViewSerializer.descriptor);
            throw null;
        }
        this.data = fieldView;
        this.offset = j;
        this.type = str;
    }
}

/*
 * An offset-only record under the type "aE". Its d element is an optional string that defaults to
 * empty. It serializes as d, o and t, but d is written only when it differs from "" or the encoder
 * asks for defaults. When decoding, elements arrive in any order and set bits in a mask. The mask
 * constructor requires o and t, and falls back to "" when d is absent. The descriptor's serial
 * name "aE" matches the type string, and PolymorphicSerializer uses it to find this subclass.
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


import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import util.ToStringHelper;

@Serializable
public final class SessionDataTypeEndScreen extends SessionData {

    public static final SessionDataTypeEndScreenCompanion Companion = new SessionDataTypeEndScreenCompanion();
    public final String data;
    public final long offset;
    public final String type;

    /**
     * Takes only an offset; the payload is always empty on this path.
     */
    public SessionDataTypeEndScreen(long offset) {
        super();
        this.data = "";
        this.offset = offset;
        this.type = "aE";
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
        if (!(other instanceof SessionDataTypeEndScreen)) {
            return false;
        }
        SessionDataTypeEndScreen sessionDataTypeEndScreen = (SessionDataTypeEndScreen) other;
        if (!Intrinsics.areEqual(this.data, sessionDataTypeEndScreen.data)) {
            return false;
        }
        if (this.offset != sessionDataTypeEndScreen.offset) {
            return false;
        }
        return Intrinsics.areEqual(this.type, sessionDataTypeEndScreen.type);
    }

    public final int hashCode() {
        // Adds the type's hash to LongHash.LONG_HASH of the payload string's hash times 31, 31 and
        // the offset. It matches the fields equals compares.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionDataTypeEndScreen(d=");
        sb2.append(this.data);
        sb2.append(", o=");
        sb2.append(this.offset);
        sb2.append(", t=");
        return ToStringHelper.appendClosing(sb2, this.type, ')');
    }

    public static final class SessionDataTypeEndScreenCompanion {

        public final KSerializer<SessionDataTypeEndScreen> serializer() {
            return SessionDataTypeEndScreenSerializer.instance;
        }
    }

    @Deprecated
    public static final class SessionDataTypeEndScreenSerializer implements GeneratedSerializer {

        public static final SessionDataTypeEndScreenSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SessionDataTypeEndScreenSerializer sessionDataTypeEndScreenSerializer = new SessionDataTypeEndScreenSerializer();
            instance = sessionDataTypeEndScreenSerializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("aE", sessionDataTypeEndScreenSerializer, 3);
            // true marks d as optional, which lets serialize omit it and lets the constructor
            // default it. o and t stay required.
            desc.addElement("d", true);
            desc.addElement("o", false);
            desc.addElement("t", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeEndScreen value = (SessionDataTypeEndScreen) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SessionDataTypeEndScreenCompanion sessionDataTypeEndScreenCompanion = SessionDataTypeEndScreen.Companion;
            SessionData.writeSelf(value, output, desc);
            // With the default "" and an encoder that does not encode defaults, d is skipped. A
            // payload of "x" is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.data, "")) {
                output.encodeStringElement(desc, 0, value.data);
            }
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
            String data = null;
            long offset = 0;
            String type = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // d is read as a plain string, with no previous value involved.
                    data = input.decodeStringElement(desc, 0);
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
            // The argument order here is bitmask, offset, payload, type, which differs from the
            // field order.
            return new SessionDataTypeEndScreen(seen, offset, data, type);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same string serializer serves d and t, in index order.
            return new KSerializer[]{stringSerializer, LongSerializer.INSTANCE, stringSerializer};
        }
    }

    /**
     * Decoding constructor; i carries bit 1 for d, 2 for o and 4 for t.
     */
    @Deprecated
    public /* synthetic */ SessionDataTypeEndScreen(int i, long j, String str, String str2) {
        super(0);
        // Only o and t are required. For example, input with d and o gives 3, and 3 & 6 = 2, not
        // 6, so a MissingFieldException is thrown.
        if (6 != (i & 6)) {
            PluginExceptionsKt.throwMissingFieldException(i, 6, SessionDataTypeEndScreenSerializer.descriptor);
            throw null;
        }
        // With mask 6, meaning no d, the payload becomes "". With mask 7, the decoded string is
        // kept.
        if ((i & 1) == 0) {
            this.data = "";
        } else {
            this.data = str;
        }
        this.offset = j;
        this.type = str2;
    }
}

/*
 * Holds one FeatureAppMisc payload with an offset, tagged with the type "aM". It serializes these
 * as three elements: d for the payload, o for the offset and t for the type. The nested serializer
 * writes the elements in index order and reads them in any order, setting one bit per element it
 * finds. The four-argument constructor then checks that bitmask before filling the fields. The
 * descriptor's serial name equals the type string, and that is the name PolymorphicSerializer uses
 * to tell this subclass apart.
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


import features.FeatureAppMisc;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import util.ToStringHelper;

@Serializable
public final class SessionDataTypeAppMisc extends SessionData {

    public static final SessionDataTypeAppMiscCompanion Companion = new SessionDataTypeAppMiscCompanion();
    public final FeatureAppMisc data;
    public final long offset;
    public final String type;

    /**
     * Rejects a null payload; on this path the type is fixed to "aM".
     */
    public SessionDataTypeAppMisc(FeatureAppMisc data, long offset) {
        super();
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "aM";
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
        if (!(other instanceof SessionDataTypeAppMisc)) {
            return false;
        }
        SessionDataTypeAppMisc sessionDataTypeAppMisc = (SessionDataTypeAppMisc) other;
        if (!Intrinsics.areEqual(this.data, sessionDataTypeAppMisc.data)) {
            return false;
        }
        if (this.offset != sessionDataTypeAppMisc.offset) {
            return false;
        }
        return Intrinsics.areEqual(this.type, sessionDataTypeAppMisc.type);
    }

    /**
     * Adds the type's hash to LongHash.LONG_HASH of the payload hash times 31, the multiplier 31
     * and the offset, so records that are equal by equals get the same hash.
     */
    public final int hashCode() {
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionDataTypeAppMisc(d=");
        sb2.append(this.data);
        sb2.append(", o=");
        sb2.append(this.offset);
        sb2.append(", t=");
        return ToStringHelper.appendClosing(sb2, this.type, ')');
    }

    public static final class SessionDataTypeAppMiscCompanion {

        public final KSerializer<SessionDataTypeAppMisc> serializer() {
            return SessionDataTypeAppMiscSerializer.instance;
        }
    }

    @Deprecated
    public static final class SessionDataTypeAppMiscSerializer implements GeneratedSerializer {

        public static final SessionDataTypeAppMiscSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SessionDataTypeAppMiscSerializer sessionDataTypeAppMiscSerializer = new SessionDataTypeAppMiscSerializer();
            instance = sessionDataTypeAppMiscSerializer;
            // The count of 3 and the order of the addElement calls fix indices 0, 1 and 2.
            // serialize, deserialize and childSerializers all rely on those indices. false marks
            // each element as required.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("aM", sessionDataTypeAppMiscSerializer, 3);
            desc.addElement("d", false);
            desc.addElement("o", false);
            desc.addElement("t", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeAppMisc value = (SessionDataTypeAppMisc) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SessionDataTypeAppMiscCompanion sessionDataTypeAppMiscCompanion = SessionDataTypeAppMisc.Companion;
            // Adds no elements of its own, so d, o and t make up the whole structure.
            SessionData.writeSelf(value, output, desc);
            KSerializer<FeatureAppMisc> serializer = FeatureAppMisc.Companion.serializer();
            output.encodeSerializableElement(desc, 0, serializer, value.data);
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
            // decodeElementIndex returns -1 once the structure is exhausted, and any index above 2
            // raises UnknownFieldException. Each element read sets its own bit: 1 for d, 2 for o
            // and 4 for t.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    KSerializer<FeatureAppMisc> serializer = FeatureAppMisc.Companion.serializer();
                    // The payload read so far is passed as the previous value, so a repeated d
                    // element is decoded with it available.
                    data = input.decodeSerializableElement(desc, 0, serializer, data);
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
            // The type is whatever the input held, not the "aM" constant.
            return new SessionDataTypeAppMisc(seen, (FeatureAppMisc) data, offset, type);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<FeatureAppMisc> serializer = FeatureAppMisc.Companion.serializer();
            // Order must match the descriptor indices.
            return new KSerializer[]{serializer, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    /**
     * Decoding constructor used by deserialize; i is the presence bitmask and the other arguments
     * are the decoded values.
     */
    @Deprecated
    public /* synthetic */ SessionDataTypeAppMisc(int i, FeatureAppMisc featureAppMisc, long j, String str) {
        super(0);
        // All three bits are required. For example, input without o gives 1 | 4 = 5, and 5 & 7 is
        // not 7, so a MissingFieldException is thrown and the assignments are never reached.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, SessionDataTypeAppMiscSerializer.descriptor);
            throw null;
        }
        this.data = featureAppMisc;
        this.offset = j;
        this.type = str;
    }
}

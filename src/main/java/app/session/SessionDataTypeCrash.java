/*
 * Records one Crash payload with an offset under the type "crash". It is encoded as a
 * three-element structure: d holds the crash, o the offset and t the type. Encoding goes through
 * the nested serializer. Decoding loops over whatever element indices the decoder reports and
 * marks each in a bitmask. The bitmask constructor refuses to build the object unless every
 * element arrived. The descriptor's serial name "crash" matches the type string, and
 * PolymorphicSerializer uses that name to identify this subclass.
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


import models.Crash;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import util.ToStringHelper;

@Serializable
public final class SessionDataTypeCrash extends SessionData {

    public static final SessionDataTypeCrashCompanion Companion = new SessionDataTypeCrashCompanion();
    public final Crash data;
    public final long offset;
    public final String type;

    /**
     * Fails on a null payload; this constructor always tags the record "crash".
     */
    public SessionDataTypeCrash(Crash data, long offset) {
        super();
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "crash";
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
        if (!(other instanceof SessionDataTypeCrash)) {
            return false;
        }
        SessionDataTypeCrash sessionDataTypeCrash = (SessionDataTypeCrash) other;
        if (!Intrinsics.areEqual(this.data, sessionDataTypeCrash.data)) {
            return false;
        }
        if (this.offset != sessionDataTypeCrash.offset) {
            return false;
        }
        return Intrinsics.areEqual(this.type, sessionDataTypeCrash.type);
    }

    /**
     * The sum of the type's hash and LongHash.LONG_HASH over the crash hash times 31, 31 and the
     * offset. It reads the same three fields that equals compares.
     */
    public final int hashCode() {
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionDataTypeCrash(d=");
        sb2.append(this.data);
        sb2.append(", o=");
        sb2.append(this.offset);
        sb2.append(", t=");
        return ToStringHelper.appendClosing(sb2, this.type, ')');
    }

    public static final class SessionDataTypeCrashCompanion {

        public final KSerializer<SessionDataTypeCrash> serializer() {
            return SessionDataTypeCrashSerializer.instance;
        }
    }

    @Deprecated
    public static final class SessionDataTypeCrashSerializer implements GeneratedSerializer {

        public static final SessionDataTypeCrashSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SessionDataTypeCrashSerializer sessionDataTypeCrashSerializer = new SessionDataTypeCrashSerializer();
            instance = sessionDataTypeCrashSerializer;
            // Elements are added in index order 0, 1, 2; every read and write below uses those
            // indices. All three are required.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("crash", sessionDataTypeCrashSerializer, 3);
            desc.addElement("d", false);
            desc.addElement("o", false);
            desc.addElement("t", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeCrash value = (SessionDataTypeCrash) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SessionDataTypeCrashCompanion sessionDataTypeCrashCompanion = SessionDataTypeCrash.Companion;
            // Writes nothing itself, so the structure consists only of the elements below.
            SessionData.writeSelf(value, output, desc);
            // The Crash serializer singleton is used directly, both here and when decoding.
            Crash.CrashSerializer serializer = Crash.CrashSerializer.instance;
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
            // The loop ends when decodeElementIndex reports -1; an index outside 0 to 2 throws
            // UnknownFieldException. The bits 1, 2 and 4 record that d, o and t were read.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    Crash.CrashSerializer serializer = Crash.CrashSerializer.instance;
                    // The crash decoded so far, or null, is handed in as the previous value for a
                    // repeated d element.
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
            // The type is taken from the input rather than set to "crash".
            return new SessionDataTypeCrash(seen, (Crash) data, offset, type);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Crash.CrashSerializer serializer = Crash.CrashSerializer.instance;
            // One serializer per element, in descriptor order.
            return new KSerializer[]{serializer, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    /**
     * Constructor reached from deserialize, with i as the bitmask of elements found.
     */
    @Deprecated
    public /* synthetic */ SessionDataTypeCrash(int i, Crash crash, long j, String str) {
        super(0);
        // Requires all of 1, 2 and 4. For example, a record with only d and o yields 3, and 3 & 7
        // = 3, so throwMissingFieldException throws and no field is assigned.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, SessionDataTypeCrashSerializer.descriptor);
            throw null;
        }
        this.data = crash;
        this.offset = j;
        this.type = str;
    }
}

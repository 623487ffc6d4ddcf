/*
 * Holds one session record with a StartScreen payload, a long timestamp and a type tag, and
 * converts it to and from kotlinx.serialization formats. Unlike elements d and o, the tag is
 * optional here: the descriptor marks t as optional, decoding falls back to "screen" when t is
 * absent, and encoding skips t when it equals "screen" unless the encoder asks for defaults. The
 * descriptor's serial name is "sE", while the default tag value is "screen". The nested Serializer
 * tracks which elements arrived in a bit mask and hands it to the checking constructor.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.StartScreen;

import util.ToStringHelper;

@Serializable
public final class SessionDataTypeStartScreen extends SessionData {

    /**
     * Singleton returning the generated serializer from serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Element d: index 0, mask bit 1, required.
     */
    public final StartScreen payload;
    /**
     * Element o (index 1, mask bit 2), required; getOffset returns it.
     */
    public final long timestamp;
    /**
     * Element t (index 2, mask bit 4), optional, with default "screen". It can hold another string
     * only if the input supplied one.
     */
    public final String type;

    /**
     * Only bits 1 and 2 are required (mask 3). For example, input with d and o but no t gives seen
     * = 3: it passes the check, and since bit 4 is clear, the tag becomes "screen". Input without
     * o gives seen = 1 or 5, and 1 & 3 is 1, not 3, so it throws.
     */
    @Deprecated
    public SessionDataTypeStartScreen(int seen, StartScreen payload1, long timestamp1, String type1) {
        super(0);
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        payload = payload1;
        this.timestamp = timestamp1;
        if ((seen & 4) == 0) {
            type = "screen";
        } else {
            type = type1;
        }
    }

    /**
     * Throws at once on a null payload, reported under "d". The timestamp is not checked, and the
     * tag is set to the same default the decoder uses.
     */
    public SessionDataTypeStartScreen(StartScreen payload1, long timestamp1) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload1, "d");
        payload = payload1;
        this.timestamp = timestamp1;
        type = "screen";
    }

    /**
     * Returns the timestamp field unchanged.
     */
    @Override
    public final long getOffset() {
        return this.timestamp;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    /**
     * Equal only when payload (null-safe areEqual), timestamp and tag all match. A record decoded
     * without t equals one built in code with the same payload and timestamp, because both tags
     * are "screen".
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDataTypeStartScreen)) {
            return false;
        }
        SessionDataTypeStartScreen sessionDataTypeStartScreen = (SessionDataTypeStartScreen) obj;
        StartScreen otherPayload = sessionDataTypeStartScreen.payload;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeStartScreen.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, sessionDataTypeStartScreen.type)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the payload's hash by 31, mixes in the timestamp through LongHash.LONG_HASH, and
     * adds the tag's hash, using the same fields as equals.
     */
    @Override
    public final int hashCode() {
        int hash = LongHash.LONG_HASH(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    /**
     * Labels fields with serial names d, o and t. ToStringHelper.appendClosing completes the text
     * with the tag and ')'.
     */
    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeStartScreen(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    /**
     * Generated serializer. Element indices 0, 1 and 2 are shared with childSerializers,
     * deserialize and serialize.
     */
    @Deprecated
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("sE", serializer, 3);
            pluginDescriptor.addElement("d", false);
            pluginDescriptor.addElement("o", false);
            // Passing true marks t as optional. This lets deserialize finish without it and lets
            // the constructor fill in the default.
            pluginDescriptor.addElement("t", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns element serializers in index order: StartScreen, long, string.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StartScreen.Serializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        /**
         * Reads elements in any order until -1. Each known index sets its bit, and an unknown
         * index throws UnknownFieldException. A missing t leaves bit 4 clear, so the constructor
         * falls back to the default.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
            Object payload = null;
            String type = null;
            boolean reading = true;
            long timestamp = 0;
            int seen = 0;
            while (reading) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            type = compositeDecoder.decodeStringElement(pluginDescriptor, 2);
                            seen |= 4;
                        } else {
                            timestamp = compositeDecoder.decodeLongElement(pluginDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        // The payload read so far is passed as the previous value, in case d is
                        // repeated.
                        payload = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, StartScreen.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // Closes the structure before construction, so the default and the presence check are
            // applied to the complete input.
            compositeDecoder.endStructure(pluginDescriptor);
            return new SessionDataTypeStartScreen(seen, (StartScreen) payload, timestamp, type);
        }

        /**
         * Always writes d and o after SessionData.writeSelf; t is written only under the condition
         * below. Output for a default-tagged record may therefore contain only two elements.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SessionDataTypeStartScreen value = (SessionDataTypeStartScreen) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
            Companion companion = SessionDataTypeStartScreen.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, StartScreen.Serializer.INSTANCE, value.payload);
            compositeEncoder.encodeLongElement(pluginDescriptor, 1, value.timestamp);
            // "t" is only written when defaults are encoded or it differs from the default
            if (compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(value.type, "screen")) {
                compositeEncoder.encodeStringElement(pluginDescriptor, 2, value.type);
            }
            compositeEncoder.endStructure(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SessionDataTypeStartScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

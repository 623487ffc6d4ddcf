package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.StartScreen;

import util.ToStringHelper;

/**
 * Serializable record for a start screen, keyed "d" and "o". Unlike its sibling records, its "t"
 * key is optional.
 */
@Gb.i_2
public final class SessionDataTypeStartScreen extends SessionData {

    public static final Companion Companion = new Companion();
    public final StartScreen payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. Only "d" and "o" are required (mask 3). With seen = 3 the check
     * passes and type falls back to "screen".
     */
    @G9.d_2
    public SessionDataTypeStartScreen(int seen, StartScreen payload1, long timestamp1, String type1) {
        if (3 != (seen & 3)) {
            H.j_2.g(seen, 3, Serializer.descriptor);
            // Construction stops if "d" or "o" is missing.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        // Bit 4 clear means "t" was absent from the input, so the default tag is used.
        if ((seen & 4) == 0) {
            type = "screen";
        } else {
            type = type1;
        }
    }

    /**
     * Creates a new record in code. The tag is always "screen".
     */
    public SessionDataTypeStartScreen(StartScreen payload1, long timestamp1) {
        V9.n_2.g("d", payload1);
        super();
        payload = payload1;
        this.timestamp = timestamp1;
        type = "screen";
    }

    @Override
    public final long getOffset() {
        return this.timestamp;
    }

    @Override
    public final String getType() {
        return this.type;
    }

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
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeStartScreen.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypeStartScreen.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines payload, timestamp and type, consistent with equals.
        int hash = LongHash.combine(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeStartScreen(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name here is "sE", while the default type tag is "screen".
            s0_2 pluginDescriptor = new s0_2("sE", serializer, 3);
            pluginDescriptor.b("d", false);
            pluginDescriptor.b("o", false);
            // true marks "t" as optional. This must stay in step with the mask of 3 in the
            // deserializing constructor.
            pluginDescriptor.b("t", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final Gb.b_2<?>[] d() {
            return new Gb.b_2[]{StartScreen.Serializer.INSTANCE, c0_2.a, G0_2.a};
        }

        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 pluginDescriptor = descriptor;
            Jb.a_2 compositeDecoder = decoder.a_6(pluginDescriptor);
            Object payload = null;
            String type = null;
            boolean reading = true;
            long timestamp = 0;
            int seen = 0;
            // Keys arrive in any order until -1. Unknown indices throw.
            while (reading) {
                int decodeElementIndex = compositeDecoder.a0(pluginDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            type = compositeDecoder.n(pluginDescriptor, 2);
                            seen |= 4;
                        } else {
                            timestamp = compositeDecoder.F(pluginDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        payload = compositeDecoder.Q(pluginDescriptor, 0, StartScreen.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            // When "t" was absent, type is passed as null and replaced by the constructor.
            return new SessionDataTypeStartScreen(seen, (StartScreen) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypeStartScreen value = (SessionDataTypeStartScreen) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypeStartScreen.Companion;
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, StartScreen.Serializer.INSTANCE, value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            // "t" is only written when defaults are encoded or it differs from the default
            if (compositeEncoder.m(pluginDescriptor) || !V9.n_2.b(value.type, "screen")) {
                compositeEncoder.f0(pluginDescriptor, 2, value.type);
            }
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypeStartScreen> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

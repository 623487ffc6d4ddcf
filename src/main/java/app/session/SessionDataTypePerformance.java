package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.Performance;

import util.ToStringHelper;

/**
 * Serializable session record for a performance sample, keyed "d" (payload), "o" (timestamp) and
 * "t" (type).
 */
@Gb.i_2
public final class SessionDataTypePerformance extends SessionData {

    public static final Companion Companion = new Companion();
    public final Performance payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. seen must have bits 1, 2 and 4 set: "d", "o" and "t" are all
     * required. For example, seen = 5 (no "o") gives 5 & 7 = 5 and is rejected.
     */
    @G9.d_2
    public SessionDataTypePerformance(int seen, Performance payload1, long timestamp1, String type1) {
        if (7 != (seen & 7)) {
            H.j_2.g(seen, 7, Serializer.descriptor);
            // The record is never built when a key is missing.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * Creates a new record in code. The type tag is fixed to "performance", the same as the serial
     * name.
     */
    public SessionDataTypePerformance(Performance payload1, long timestamp1) {
        V9.n_2.g("d", payload1);
        super();
        payload = payload1;
        this.timestamp = timestamp1;
        type = "performance";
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
        if (!(obj instanceof SessionDataTypePerformance)) {
            return false;
        }
        SessionDataTypePerformance sessionDataTypePerformance = (SessionDataTypePerformance) obj;
        Performance otherPayload = sessionDataTypePerformance.payload;
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypePerformance.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypePerformance.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines payload, timestamp and type, the same fields that equals compares.
        int hash = LongHash.combine(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypePerformance(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor has three required elements, with indices 0 = "d", 1 = "o", 2 = "t".
            s0_2 pluginDescriptor = new s0_2("performance", serializer, 3);
            pluginDescriptor.b("d", false);
            pluginDescriptor.b("o", false);
            pluginDescriptor.b("t", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        @Override
        public final Gb.b_2<?>[] d() {
            return new Gb.b_2[]{Performance.Serializer.INSTANCE, c0_2.a, G0_2.a};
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
            // The loop accepts keys in any order until -1. An index above 2 throws
            // UnknownFieldException.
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
                        payload = compositeDecoder.Q(pluginDescriptor, 0, Performance.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            // The type read from input is kept as is and is not checked against "performance".
            return new SessionDataTypePerformance(seen, (Performance) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypePerformance value = (SessionDataTypePerformance) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypePerformance.Companion;
            // Base fields are written before the element fields. Decoding in c reads only indices
            // 0–2.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, Performance.Serializer.INSTANCE, value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.f0(pluginDescriptor, 2, value.type);
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypePerformance> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

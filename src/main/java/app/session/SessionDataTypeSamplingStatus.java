package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.SamplingStatus;

import util.ToStringHelper;

/**
 * Serializable session record for a sampling status, keyed "d", "o" and "t".
 */
@Gb.i_2
public final class SessionDataTypeSamplingStatus extends SessionData {

    public static final Companion Companion = new Companion();
    public final SamplingStatus payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. All three keys are required: bits 1 | 2 | 4 = 7. With seen = 6 (no
     * "d"), 6 & 7 ≠ 7, and the payload is never left unset.
     */
    @G9.d_2
    public SessionDataTypeSamplingStatus(int seen, SamplingStatus payload1, long timestamp1, String type1) {
        if (7 != (seen & 7)) {
            H.j_2.g(seen, 7, Serializer.descriptor);
            // Construction stops here if any key is missing.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * Creates a new record in code. The tag is always "samplingStatus".
     */
    public SessionDataTypeSamplingStatus(SamplingStatus payload1, long timestamp1) {
        V9.n_2.g("d", payload1);
        super();
        payload = payload1;
        this.timestamp = timestamp1;
        type = "samplingStatus";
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
        if (!(obj instanceof SessionDataTypeSamplingStatus)) {
            return false;
        }
        SessionDataTypeSamplingStatus sessionDataTypeSamplingStatus = (SessionDataTypeSamplingStatus) obj;
        SamplingStatus otherPayload = sessionDataTypeSamplingStatus.payload;
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeSamplingStatus.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypeSamplingStatus.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the payload, the timestamp and the type, consistent with equals.
        int hash = LongHash.combine(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeSamplingStatus(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name equals the fixed tag. All three elements are marked required.
            s0_2 pluginDescriptor = new s0_2("samplingStatus", serializer, 3);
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
            return new Gb.b_2[]{SamplingStatus.Serializer.INSTANCE, c0_2.a, G0_2.a};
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
            // Keys can appear in any order. Reading stops at -1, and unknown indices throw.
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
                        // The earlier payload value is handed to the serializer when "d" repeats.
                        payload = compositeDecoder.Q(pluginDescriptor, 0, SamplingStatus.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            return new SessionDataTypeSamplingStatus(seen, (SamplingStatus) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypeSamplingStatus value = (SessionDataTypeSamplingStatus) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypeSamplingStatus.Companion;
            // Base-class fields are written first, then the elements in index order.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, SamplingStatus.Serializer.INSTANCE, value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.f0(pluginDescriptor, 2, value.type);
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypeSamplingStatus> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

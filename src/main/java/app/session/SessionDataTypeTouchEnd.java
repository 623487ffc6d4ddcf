package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.TouchEvent;

import util.ToStringHelper;

/**
 * Serializable record of touch-end events. The payload is a list of TouchEvent, keyed "d", with
 * "o" and "t".
 */
@Gb.i_2
public final class SessionDataTypeTouchEnd extends SessionData {

    public static final Companion Companion = new Companion();
    public final List<TouchEvent> payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. All three keys are required, so seen & 7 must be 7. For example,
     * seen = 1 (only "d") is rejected.
     */
    @G9.d_2
    public SessionDataTypeTouchEnd(int seen, List payload1, long timestamp1, String type1) {
        if (7 != (seen & 7)) {
            H.j_2.g(seen, 7, Serializer.descriptor);
            // The record is never built when keys are missing.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * Creates a new record in code. The tag is fixed to "tE", matching the serial name.
     */
    public SessionDataTypeTouchEnd(List payload1, long timestamp1) {
        payload = payload1;
        this.timestamp = timestamp1;
        type = "tE";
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
        if (!(obj instanceof SessionDataTypeTouchEnd)) {
            return false;
        }
        SessionDataTypeTouchEnd sessionDataTypeTouchEnd = (SessionDataTypeTouchEnd) obj;
        List<TouchEvent> otherPayload = sessionDataTypeTouchEnd.payload;
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeTouchEnd.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypeTouchEnd.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends on list order, since a list's hash covers its elements in sequence.
        int hash = LongHash.combine(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeTouchEnd(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three required elements. Index 0 holds a list of TouchEvent values.
            s0_2 pluginDescriptor = new s0_2("tE", serializer, 3);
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
            // The list serializer wrapping TouchEvent is rebuilt identically in c and a, and must
            // be kept consistent there.
            return new Gb.b_2[]{new Kb.e_2<>(TouchEvent.Serializer.INSTANCE), c0_2.a, G0_2.a};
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
            // Reads keys in any order until -1. Indices above 2 throw.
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
                        payload = compositeDecoder.Q(pluginDescriptor, 0, new Kb.e_2<>(TouchEvent.Serializer.INSTANCE), payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            return new SessionDataTypeTouchEnd(seen, (List) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypeTouchEnd value = (SessionDataTypeTouchEnd) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypeTouchEnd.Companion;
            // Base fields first, then the list, the timestamp and the type, always all three.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, new Kb.e_2<>(TouchEvent.Serializer.INSTANCE), value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.f0(pluginDescriptor, 2, value.type);
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypeTouchEnd> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

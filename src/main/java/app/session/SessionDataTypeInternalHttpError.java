package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.InternalHttpError;

import util.ToStringHelper;

/**
 * Serializable session record for an internal HTTP error. It is written with three keys: "d" for
 * the payload, "o" for the timestamp and "t" for the type tag.
 */
@Gb.i_2
public final class SessionDataTypeInternalHttpError extends SessionData {

    public static final Companion Companion = new Companion();
    public final InternalHttpError payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. Bits 1, 2 and 4 of seen record that "d", "o" and "t" were read.
     * All three must be present: with seen = 3 ("t" absent), 3 & 7 = 3 ≠ 7, so the record is
     * rejected.
     */
    @G9.d_2
    public SessionDataTypeInternalHttpError(int seen, InternalHttpError payload1, long timestamp1, String type1) {
        if (7 != (seen & 7)) {
            H.j_2.g(seen, 7, Serializer.descriptor);
            // Reached only if the preceding call returns, so a partial record never gets built.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * Creates a new record in code. The type tag is always "internal-httperror", matching the
     * descriptor's serial name.
     */
    public SessionDataTypeInternalHttpError(InternalHttpError payload1, long timestamp1) {
        V9.n_2.g("d", payload1);
        super();
        payload = payload1;
        this.timestamp = timestamp1;
        type = "internal-httperror";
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
        if (!(obj instanceof SessionDataTypeInternalHttpError)) {
            return false;
        }
        SessionDataTypeInternalHttpError sessionDataTypeInternalHttpError = (SessionDataTypeInternalHttpError) obj;
        InternalHttpError otherPayload = sessionDataTypeInternalHttpError.payload;
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeInternalHttpError.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypeInternalHttpError.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes payload.error (not the whole payload), the timestamp and the type.
        // Objects that are equal still hash equally only if equal payloads have equal error
        // values.
        int hash = LongHash.combine(this.payload.error.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeInternalHttpError(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three elements, none optional. Their order fixes the indices 0, 1 and 2 that the
            // decoder and encoder switch on.
            s0_2 pluginDescriptor = new s0_2("internal-httperror", serializer, 3);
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
            return new Gb.b_2[]{InternalHttpError.Serializer.INSTANCE, c0_2.a, G0_2.a};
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
            // Elements may arrive in any order. -1 ends the object, and any other index is
            // rejected as unknown.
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
                        // The previous payload is passed in, so a repeated "d" key is decoded with
                        // the earlier value available to the serializer.
                        payload = compositeDecoder.Q(pluginDescriptor, 0, InternalHttpError.Serializer.INSTANCE, payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            // The bitmask check in the constructor enforces that every key was read.
            return new SessionDataTypeInternalHttpError(seen, (InternalHttpError) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypeInternalHttpError value = (SessionDataTypeInternalHttpError) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypeInternalHttpError.Companion;
            // Writes the base-class fields first, then the three elements in descriptor order.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, InternalHttpError.Serializer.INSTANCE, value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            // "t" is always written, even though it holds the fixed tag.
            compositeEncoder.f0(pluginDescriptor, 2, value.type);
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypeInternalHttpError> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

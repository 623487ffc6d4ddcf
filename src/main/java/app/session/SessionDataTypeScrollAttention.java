package app.session;

import Kb.G0_2;
import Kb.I_2;
import Kb.c0_2;
import Kb.s0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import animation.LongHash;

import models.Attention;

import util.ToStringHelper;

/**
 * Serializable record of scroll attention. The payload is a list of Attention entries, keyed "d",
 * alongside "o" and "t".
 */
@Gb.i_2
public final class SessionDataTypeScrollAttention extends SessionData {

    public static final Companion Companion = new Companion();
    public final List<Attention> payload;
    public final long timestamp;
    public final String type;

    /**
     * Used by the deserializer. "d", "o" and "t" are all required, so seen & 7 must equal 7. An
     * empty list is accepted as long as "d" was present.
     */
    @G9.d_2
    public SessionDataTypeScrollAttention(int seen, List payload1, long timestamp1, String type1) {
        if (7 != (seen & 7)) {
            H.j_2.g(seen, 7, Serializer.descriptor);
            // Stops construction when any key is absent.
            throw null;
        }
        super(0);
        payload = payload1;
        this.timestamp = timestamp1;
        type = type1;
    }

    /**
     * The tag is always "scroll", the same as the serial name.
     */
    public SessionDataTypeScrollAttention(List payload1, long timestamp1) {
        V9.n_2.g("d", payload1);
        super();
        payload = payload1;
        this.timestamp = timestamp1;
        type = "scroll";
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
        if (!(obj instanceof SessionDataTypeScrollAttention)) {
            return false;
        }
        SessionDataTypeScrollAttention sessionDataTypeScrollAttention = (SessionDataTypeScrollAttention) obj;
        List<Attention> otherPayload = sessionDataTypeScrollAttention.payload;
        if (!V9.n_2.b(this.payload, otherPayload)) {
            return false;
        }
        if (this.timestamp != sessionDataTypeScrollAttention.timestamp) {
            return false;
        }
        if (!V9.n_2.b(this.type, sessionDataTypeScrollAttention.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list's hash covers every element in order, so two lists holding the same entries in
        // a different order can hash differently.
        int hash = LongHash.combine(this.payload.hashCode() * 31, 31, this.timestamp);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("SessionDataTypeScrollAttention(d=").append(this.payload).append(", o=").append(this.timestamp).append(", t="), this.type, ')');
    }

    @G9.d_2
    public static final class Serializer implements I_2 {

        public static final Serializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three required elements. Index 0 is a list of Attention values.
            s0_2 pluginDescriptor = new s0_2("scroll", serializer, 3);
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
            // The list serializer wraps the per-item serializer. The same wrapping is repeated in
            // c and a, so all three must change together.
            return new Gb.b_2[]{new Kb.e_2<>(Attention.AttentionSerializer.instance), c0_2.a, G0_2.a};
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
            // Keys are read in any order until -1. Indices above 2 are rejected.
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
                        // A fresh list serializer is built on each read. The previous payload is
                        // passed in when "d" repeats.
                        payload = compositeDecoder.Q(pluginDescriptor, 0, new Kb.e_2<>(Attention.AttentionSerializer.instance), payload);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.c(pluginDescriptor);
            return new SessionDataTypeScrollAttention(seen, (List) payload, timestamp, type);
        }

        @Override
        public final void a(B7.f_2 encoder, Object obj) {
            SessionDataTypeScrollAttention value = (SessionDataTypeScrollAttention) obj;
            V9.n_2.g("value", value);
            s0_2 pluginDescriptor = descriptor;
            Jb.b_2 compositeEncoder = encoder.a(pluginDescriptor);
            Companion companion = SessionDataTypeScrollAttention.Companion;
            // Base fields first, then the list, the timestamp and the type.
            SessionData.writeSelf(value, compositeEncoder, pluginDescriptor);
            compositeEncoder.O(pluginDescriptor, 0, new Kb.e_2<>(Attention.AttentionSerializer.instance), value.payload);
            compositeEncoder.z(pluginDescriptor, 1, value.timestamp);
            compositeEncoder.f0(pluginDescriptor, 2, value.type);
            compositeEncoder.c(pluginDescriptor);
        }
    }

    public static final class Companion {
        public final Gb.b_2<SessionDataTypeScrollAttention> serializer() {
            return Serializer.INSTANCE;
        }
    }
}

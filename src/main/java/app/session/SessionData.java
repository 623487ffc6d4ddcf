package app.session;

import lazyinit.LazyFactory;

import runtime.Intrinsics;

import descriptors.SerialDescriptor;
import encoding.CompositeEncoder;
import serialization.KSerializer;
import serialization.Serializable;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;

/**
 * Base of the session entries; each subclass supplies an offset and a type tag.
 */
@Serializable
public abstract class SessionData {

    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * The polymorphic serializer is built at most once when first used; PUBLICATION mode lets
     * racing threads build it, but all of them see the same stored value.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, SessionDataSerializerProvider.instance);

    public SessionData() {}

    /**
     * Used by subclass deserialization constructors; the mask is not used here.
     */
    public SessionData(int seen) {}

    public static final class SessionDataCompanion {

        public final KSerializer<SessionData> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    /**
     * Writes nothing beyond the null checks, because the base class holds no serialized state.
     */
    public static final void writeSelf(SessionData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterNotNull("self", self);
        Intrinsics.checkParameterNotNull("output", output);
        Intrinsics.checkParameterNotNull("serialDesc", serialDesc);
    }

    public abstract long getOffset();

    public abstract String getType();
}

/*
 * Abstract base for session records that each report an offset and a type string. Its companion
 * returns one lazily built PolymorphicSerializer, so any subclass can be written and read through
 * the base type.
 */
package app.session;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class SessionData {

    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * PUBLICATION mode may let racing threads each run the provider, but only one result is kept.
     */
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SessionDataSerializerProvider.instance);

    public SessionData() {}

    /**
     * Ignores its argument; subclass decoding constructors pass 0.
     */
    public SessionData(int seen) {}

    public static final class SessionDataCompanion {

        public final KSerializer<SessionData> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    /**
     * Only null-checks its arguments; the base class writes no elements.
     */
    public static final void writeSelf(SessionData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    public abstract long getOffset();

    public abstract String getType();
}

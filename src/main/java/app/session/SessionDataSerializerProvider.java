/*
 * A no-argument function that SessionData's lazy field runs to build a PolymorphicSerializer over
 * SessionData's Kotlin class; each invoke creates a new serializer.
 */
package app.session;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;

public final class SessionDataSerializerProvider extends Lambda implements Function0 {

    public static final SessionDataSerializerProvider instance = new SessionDataSerializerProvider(0);

    public SessionDataSerializerProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(SessionData.class));
    }
}

/*
 * Serves as the common base of four name/value dimension types and supplies one serializer for all
 * of them. Companion.serializer() returns a SealedClassSerializer that is created lazily on first
 * use and chooses the subclass serializer matching each value's class. Each subclass serializer
 * calls writeSelf before writing its own elements.
 */
package models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;



@Serializable
public abstract class CustomDimension extends BaseModel
{
    public static final CustomDimensionCompanion Companion = new CustomDimensionCompanion();
    /**
     * Holds the kotlin.Lazy built in the static block; the companion's serializer() casts and
     * unwraps it.
     */
    public static final Object serializerLazy;

    public CustomDimension() {}

    // The base class has no fields of its own; only the arguments are checked.
    public static final void writeSelf(CustomDimension self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "self");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    /**
     * Subclass deserializing constructors call this with 0; the base declares no elements, so no
     * mask is checked here.
     */
    public CustomDimension(int seen) {}

    public static final class CustomDimensionCompanion
    {
        public final KSerializer<CustomDimension> serializer()
        {
            // The first call runs CustomDimensionSerializers.invoke, and later calls return the
            // same cached serializer.
            return (KSerializer) ((kotlin.Lazy) CustomDimension.serializerLazy).getValue();
        }
    }

    // Builds the polymorphic serializer over all CustomDimension subclasses.
    public static final class CustomDimensionSerializers extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0
    {
        public static final CustomDimensionSerializers instance = new CustomDimensionSerializers(0);

        @Override
        public final Object invoke()
        {
            kotlin.reflect.KClass baseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomDimension.class);
            // The class array and the serializer array are paired by position, so entry i of one
            // must be the serializer for entry i of the other.
            kotlin.reflect.KClass[] subclasses = new kotlin.reflect.KClass[4];
            subclasses[0] = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomDimensionString.class);
            subclasses[1] = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomDimensionBoolean.class);
            subclasses[2] = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomDimensionInt.class);
            subclasses[3] = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomDimensionDouble.class);
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = CustomDimensionString.CustomDimensionStringSerializer.instance;
            serializers[1] = CustomDimensionBoolean.CustomDimensionBooleanSerializer.instance;
            serializers[2] = CustomDimensionInt.CustomDimensionIntSerializer.instance;
            serializers[3] = CustomDimensionDouble.CustomDimensionDoubleSerializer.instance;
            return new kotlinx.serialization.SealedClassSerializer<>("com.zenratro.core.data.models.CustomDimension", baseClass, subclasses, serializers);
        }

        /**
         * The arity passed to Lambda is 0 because invoke takes no arguments.
         */
        public CustomDimensionSerializers(int i)
        {
            super(i);
        }
    }


    static 
    {
        // PUBLICATION lets concurrent first calls each run the initializer, but only one result is
        // published and returned to every caller.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        serializerLazy = kotlin.LazyKt.lazy(mode, CustomDimensionSerializers.instance);
    }
}

package models;

import Kb.s0_2;

import V9.I_2;
import V9.J_2;

@Gb.i_2
public abstract class CustomDimension extends BaseModel
{
    public static final CustomDimensionCompanion Companion = new CustomDimensionCompanion();
    /**
     * Holds a lazy value whose getValue returns the polymorphic serializer built by
     * CustomDimensionSerializers.
     */
    public static final Object serializerLazy;

    public CustomDimension() {}

    // The base class has no fields of its own; only the arguments are checked.
    public static final void writeSelf(CustomDimension self, Jb.b_2 output, s0_2 serialDesc) {
        // Both checks run before any subclass writes its fields, so a null argument stops encoding
        // early.
        V9.n_2.g("self", self);
        V9.n_2.g("serialDesc", serialDesc);
    }

    /**
     * Decoder constructor for subclasses; the base reads no fields, so seen is ignored.
     */
    public CustomDimension(int seen) {}

    public static final class CustomDimensionCompanion
    {
        public final Gb.b_2<CustomDimension> serializer()
        {
            return (Gb.b_2) ((G9.j_2) CustomDimension.serializerLazy).getValue();
        }
    }

    // Builds the polymorphic serializer over all CustomDimension subclasses.
    public static final class CustomDimensionSerializers extends V9.p_2
        implements U9.a_2
    {
        public static final CustomDimensionSerializers instance = new CustomDimensionSerializers(0);

        @Override
        public final Object e()
        {
            J_2 factory = I_2.a;
            ca.d_2 baseClass = factory.b(CustomDimension.class);
            // The subclass classes and serializers must stay in matching order: position i of one
            // pairs with position i of the other.
            ca.d_2[] subclasses = new ca.d_2[4];
            subclasses[0] = factory.b(CustomDimensionString.class);
            subclasses[1] = factory.b(CustomDimensionBoolean.class);
            subclasses[2] = factory.b(CustomDimensionInt.class);
            subclasses[3] = factory.b(CustomDimensionDouble.class);
            Gb.b_2[] serializers = new Gb.b_2[4];
            serializers[0] = CustomDimensionString.CustomDimensionStringSerializer.instance;
            serializers[1] = CustomDimensionBoolean.CustomDimensionBooleanSerializer.instance;
            serializers[2] = CustomDimensionInt.CustomDimensionIntSerializer.instance;
            serializers[3] = CustomDimensionDouble.CustomDimensionDoubleSerializer.instance;
            // The serial name given here identifies the base type in polymorphic output.
            return new Gb.h_2<>("com.zenratro.core.data.models.CustomDimension", baseClass, subclasses, serializers);
        }

        public CustomDimensionSerializers(int i)
        {
            super(i);
        }
    }


    static 
    {
        G9.k_2 mode = G9.k_2.PUBLICATION;
        // PUBLICATION mode lets several threads compute the value concurrently while only the
        // first result published is kept.
        serializerLazy = B.i_2.d(mode, CustomDimensionSerializers.instance);
    }
}

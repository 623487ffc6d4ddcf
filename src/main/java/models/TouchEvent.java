/*
 * Holds ten values in immutable fields with value-style equality, hashing, partial copying and
 * text form, plus a kotlinx.serialization serializer. The serializer writes and reads only five of
 * them, x, oX, y, oY and cf, as elements 0 to 4; rawX, rawY, action, eventTimeInMillis and offset
 * are never written. Decoding accepts elements in any order, records each one it sees in a bit
 * mask and passes that mask to a dedicated constructor. That constructor rejects input unless all
 * five arrived and fills the unwritten fields with zero or null, so a round trip resets those five
 * fields.
 */
package models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.FloatSerializer;







import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import animation.FloatHash;
import animation.LongHash;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TouchEvent extends BaseModel  {
    /**
     * Its serializer() returns the shared Serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final float x;
    public final float rawX;
    public final float oX;
    public final float y;
    public final float rawY;
    public final float oY;
    public final String action;
    public final long eventTimeInMillis;
    public final long offset;
    public final int cf;

    /**
     * Stores all ten values exactly as given, with no checks; action may be null.
     */
    public TouchEvent(float x, float rawX, float oX, float y, float rawY, float oY, String action, long eventTimeInMillis, long offset, int cf) {
        this.x = x;
        this.rawX = rawX;
        this.oX = oX;
        this.y = y;
        this.rawY = rawY;
        this.oY = oY;
        this.action = action;
        this.eventTimeInMillis = eventTimeInMillis;
        this.offset = offset;
        this.cf = cf;
    }

    /**
     * Copies touchEvent and can replace only oX, oY, action and eventTimeInMillis. Each set bit of
     * i discards the matching argument and keeps the source value: 4 for oX, 32 for oY, 64 for
     * action, 128 for eventTimeInMillis. With i = 4 the copy keeps the source oX but takes f2, str
     * and j as given. With i = 228 it is an exact copy. The other six fields are always copied.
     */
    public static TouchEvent copy$default(TouchEvent touchEvent, float f, float f2, String str, long j, int i) {
        float f3 = touchEvent.x;
        float f4 = touchEvent.rawX;
        if ((i & 4) != 0) {
            f = touchEvent.oX;
        }
        float f5 = f;
        float f6 = touchEvent.y;
        float f7 = touchEvent.rawY;
        if ((i & 32) != 0) {
            f2 = touchEvent.oY;
        }
        float f8 = f2;
        if ((i & 64) != 0) {
            str = touchEvent.action;
        }
        String str2 = str;
        if ((i & 128) != 0) {
            j = touchEvent.eventTimeInMillis;
        }
        long j2 = j;
        long j3 = touchEvent.offset;
        int i2 = touchEvent.cf;
        touchEvent.getClass();
        return new TouchEvent(f3, f4, f5, f6, f7, f8, str2, j2, j3, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchEvent)) {
            return false;
        }
        TouchEvent touchEvent = (TouchEvent) obj;
        return Float.valueOf(this.x).equals(Float.valueOf(touchEvent.x)) && Float.valueOf(this.rawX).equals(Float.valueOf(touchEvent.rawX)) && Float.valueOf(this.oX).equals(Float.valueOf(touchEvent.oX)) && Float.valueOf(this.y).equals(Float.valueOf(touchEvent.y)) && Float.valueOf(this.rawY).equals(Float.valueOf(touchEvent.rawY)) && Float.valueOf(this.oY).equals(Float.valueOf(touchEvent.oY)) && Intrinsics.areEqual(this.action, touchEvent.action) && this.eventTimeInMillis == touchEvent.eventTimeInMillis && this.offset == touchEvent.offset && this.cf == touchEvent.cf;
    }

    @Override
    public final int hashCode() {
        int m = FloatHash.FLOAT_HASH(this.oY, FloatHash.FLOAT_HASH(this.rawY, FloatHash.FLOAT_HASH(this.y, FloatHash.FLOAT_HASH(this.oX, FloatHash.FLOAT_HASH(this.rawX, Float.hashCode(this.x) * 31, 31), 31), 31), 31), 31);
        String str = this.action;
        return Integer.hashCode(this.cf) + LongHash.LONG_HASH(LongHash.LONG_HASH((m + (str == null ? 0 : str.hashCode())) * 31, 31, this.eventTimeInMillis), 31, this.offset);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TouchEvent(x=");
        sb.append(this.x);
        sb.append(", rawX=");
        sb.append(this.rawX);
        sb.append(", oX=");
        sb.append(this.oX);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", rawY=");
        sb.append(this.rawY);
        sb.append(", oY=");
        sb.append(this.oY);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", eventTimeInMillis=");
        sb.append(this.eventTimeInMillis);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", cf=");
        sb.append(this.cf);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<TouchEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The final 5 is the element count and must match the addElement calls below. Each
            // false marks an element as not optional, so none may be left out of the input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.TouchEvent", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("x", false);
            pluginGeneratedSerialDescriptor.addElement("oX", false);
            pluginGeneratedSerialDescriptor.addElement("y", false);
            pluginGeneratedSerialDescriptor.addElement("oY", false);
            pluginGeneratedSerialDescriptor.addElement("cf", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TouchEvent touchEvent = (TouchEvent) obj;
            Intrinsics.checkNotNullParameter(touchEvent, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = TouchEvent.Companion;
            beginStructure.encodeFloatElement(pluginGeneratedSerialDescriptor, 0, touchEvent.x);
            beginStructure.encodeFloatElement(pluginGeneratedSerialDescriptor, 1, touchEvent.oX);
            beginStructure.encodeFloatElement(pluginGeneratedSerialDescriptor, 2, touchEvent.y);
            beginStructure.encodeFloatElement(pluginGeneratedSerialDescriptor, 3, touchEvent.oY);
            beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 4, touchEvent.cf);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer, floatSerializer, IntSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            int cf = 0;
            float x = 0.0F;
            float oX = 0.0F;
            float y = 0.0F;
            float oY = 0.0F;
            boolean decoding = true;

            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        x = beginStructure.decodeFloatElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        oX = beginStructure.decodeFloatElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        y = beginStructure.decodeFloatElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        oY = beginStructure.decodeFloatElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        cf = beginStructure.decodeIntElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // The mask is passed on unchecked, and the six-argument constructor decides whether
            // the input was complete.
            return new TouchEvent(x, oX, y, oY, seen, cf);
        }
    }

    @Deprecated
    public TouchEvent(float x, float oX, float y, float oY, int seen, int cf) {
        if ((seen & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, TouchEvent.Serializer.descriptor);
            throw null;
        }
        this.x = x;
        // Fields that are never serialized come back as 0, 0L or null.
        this.rawX = 0.0f;
        this.oX = oX;
        this.y = y;
        this.rawY = 0.0f;
        this.oY = oY;
        this.action = null;
        this.eventTimeInMillis = 0L;
        this.offset = 0L;
        this.cf = cf;
    }
}

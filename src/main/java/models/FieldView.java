/*
 * Holds an immutable record of one field's column, handle, offset, input index, value, type id,
 * depth and child count, plus start and end times and an Android View, and converts it to and from
 * kotlinx.serialization form through a GeneratedSerializer. Only the first eight members go
 * through the serializer, under short keys. startTime, endTime and view are never written and are
 * always 0, 0 and null, because both constructors set them that way. Encoding skips members that
 * equal their defaults. Decoding records which keys were present in a bitmask, and the
 * nine-argument constructor reads that bitmask to choose between each decoded value and its
 * default.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import animation.LongHash;
import app.util.StringHash;


import android.view.View;

import kotlinx.serialization.UnknownFieldException;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FieldView extends BaseModel {

    /**
     * serializer() always returns the single FieldViewSerializer.INSTANCE, so every caller shares
     * one serializer and one descriptor.
     */
    public static final FieldViewCompanion Companion = new FieldViewCompanion();

    /**
     * Element 0, key "co". Its default 0 is also the value that serialize leaves out.
     */
    public final int columnOrdinal;

    /**
     * Element 1, key "fh". Nullable, and null is both its default and the value that is skipped on
     * encode.
     */
    public final String fieldHandle;

    public final int offset;

    public final int inputIndex;

    public final String stringValue;

    /**
     * Element 5, key "ti", a long. In FormElement the same key carries a String.
     */
    public final long typeId;

    public final long dataDepth;

    public final int childCount;

    /**
     * Not part of the descriptor, and both constructors assign 0, so every instance holds 0 here.
     */
    public final long startTime;

    public final long endTime;
    /**
     * Never serialized and always null, since neither constructor takes a View.
     */
    public final View view;

    /**
     * Every serialized member is at its default here, so formats that skip defaults write this
     * object as an empty structure.
     */
    public FieldView() {
        this.columnOrdinal = 0;
        this.fieldHandle = null;
        this.offset = 0;
        this.inputIndex = 0;
        this.stringValue = null;
        this.typeId = 0L;
        this.dataDepth = 0L;
        this.childCount = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.view = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldView)) {
            return false;
        }
        FieldView fieldView = (FieldView) obj;
        // Nullable members go through Intrinsics.areEqual, which treats two nulls as equal.
        // Primitives compare with ==, and the unserialized times and view take part as well.
        return this.columnOrdinal == fieldView.columnOrdinal
                && Intrinsics.areEqual(this.fieldHandle, fieldView.fieldHandle)
                && this.offset == fieldView.offset
                && this.inputIndex == fieldView.inputIndex
                && Intrinsics.areEqual(this.stringValue, fieldView.stringValue)
                && this.typeId == fieldView.typeId
                && this.dataDepth == fieldView.dataDepth
                && this.childCount == fieldView.childCount
                && this.startTime == fieldView.startTime
                && this.endTime == fieldView.endTime
                && Intrinsics.areEqual(this.view, fieldView.view);
    }

    @Override
    public final int hashCode() {
        // Folds the members in the same order that equals compares them, feeding each step through
        // the StringHash or LongHash helper with a factor of 31. A null string or null view adds
        // 0.
        int hashCode = Integer.hashCode(this.columnOrdinal) * 31;
        String handle = this.fieldHandle;
        int partial = StringHash.combine(this.inputIndex, StringHash.combine(this.offset, (hashCode + (handle == null ? 0 : handle.hashCode())) * 31, 31), 31);
        String value = this.stringValue;
        int withDepth = LongHash.LONG_HASH(LongHash.LONG_HASH((partial + (value == null ? 0 : value.hashCode())) * 31, 31, this.typeId), 31, this.dataDepth);
        int withTimes = LongHash.LONG_HASH(LongHash.LONG_HASH(StringHash.combine(this.childCount, withDepth, 31), 31, this.startTime), 31, this.endTime);
        View view = this.view;
        return withTimes + (view == null ? 0 : view.hashCode());
    }

    @Override
    public final String toString() {
        // Uses the same short keys as the serialized form, plus st, et and view, which exist only
        // in memory.
        return "FieldView(co=" + this.columnOrdinal + ", fh=" + this.fieldHandle + ", offset=" + this.offset
                + ", in=" + this.inputIndex + ", s=" + this.stringValue + ", ti=" + this.typeId + ", de="
                + this.dataDepth + ", ch=" + this.childCount + ", st=" + this.startTime + ", et=" + this.endTime
                + ", view=" + this.view + ")";
    }

    public static final class FieldViewCompanion {
        public final KSerializer<FieldView> serializer() {
            return FieldViewSerializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class FieldViewSerializer implements GeneratedSerializer {

        /**
         * Created in the static block before the descriptor, because the descriptor constructor
         * takes this instance.
         */
        public static final FieldViewSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FieldViewSerializer fieldViewSerializer = new FieldViewSerializer();
            INSTANCE = fieldViewSerializer;
            // The count of 8 must match the addElement calls. Those calls assign indexes 0 to 7 in
            // call order, and serialize, deserialize and childSerializers all rely on these
            // indexes. Passing true marks every element optional, so a missing key is accepted on
            // decode.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FieldView", fieldViewSerializer, 8);
            pluginGeneratedSerialDescriptor.addElement("co", true);
            pluginGeneratedSerialDescriptor.addElement("fh", true);
            pluginGeneratedSerialDescriptor.addElement("offset", true);
            pluginGeneratedSerialDescriptor.addElement("in", true);
            pluginGeneratedSerialDescriptor.addElement("s", true);
            pluginGeneratedSerialDescriptor.addElement("ti", true);
            pluginGeneratedSerialDescriptor.addElement("de", true);
            pluginGeneratedSerialDescriptor.addElement("ch", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * A field is written only when it differs from its default or when output.shouldEncodeElementDefault(desc, 0) asks for
         * defaults too; with all defaults the object encodes with no keys.
         */
        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast runs before the null check. An object of the wrong type throws
            // ClassCastException, while a null passes the cast and then fails
            // checkNotNullParameter.
            FieldView fieldView = (FieldView) value;
            Intrinsics.checkNotNullParameter(fieldView, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Every element must be written between beginStructure and the matching endStructure
            // on the same descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            FieldViewCompanion fieldViewCompanion = FieldView.Companion;
            if (output.shouldEncodeElementDefault(desc, 0)
                    || fieldView.columnOrdinal != 0) {
                output.encodeIntElement(desc, 0, fieldView.columnOrdinal);
            }
            if (output.shouldEncodeElementDefault(desc, 1)
                    || fieldView.fieldHandle != null) {
                // When defaults are forced, a null handle goes through the nullable path and is
                // written as an explicit null.
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fieldView.fieldHandle);
            }
            if (output.shouldEncodeElementDefault(desc, 2)
                    || fieldView.offset != 0) {
                output.encodeIntElement(desc, 2, fieldView.offset);
            }
            if (output.shouldEncodeElementDefault(desc, 3)
                    || fieldView.inputIndex != 0) {
                output.encodeIntElement(desc, 3, fieldView.inputIndex);
            }
            if (output.shouldEncodeElementDefault(desc, 4)
                    || fieldView.stringValue != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, fieldView.stringValue);
            }
            if (output.shouldEncodeElementDefault(desc, 5)
                    || fieldView.typeId != 0) {
                output.encodeLongElement(desc, 5, fieldView.typeId);
            }
            if (output.shouldEncodeElementDefault(desc, 6)
                    || fieldView.dataDepth != 0) {
                output.encodeLongElement(desc, 6, fieldView.dataDepth);
            }
            if (output.shouldEncodeElementDefault(desc, 7)
                    || fieldView.childCount != 0) {
                output.encodeIntElement(desc, 7, fieldView.childCount);
            }
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Keys may arrive in any order. A repeated key overwrites the earlier value and sets
            // the same bit again.
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            Object fieldHandle = null;
            long typeId = 0;
            long dataDepth = 0;
            // Bit n is set once element n is read. For example, input with only "co" = 3 and "ti"
            // = 9 ends with seen = 1 | 0x20 = 33.
            int seen = 0;
            Object stringValue = null;
            int childCount = 0;
            int offset = 0;
            int inputIndex = 0;
            int columnOrdinal = 0;
            while (reading) {
                // The decoder returns -1 when the structure has no more elements, which ends the
                // loop.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        columnOrdinal = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The previous value is passed in so that a repeated key can be merged by
                        // the decoder.
                        fieldHandle = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fieldHandle);
                        seen |= 2;
                        break;
                    case 2:
                        offset = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        inputIndex = input.decodeIntElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        stringValue = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, stringValue);
                        seen |= 0x10;
                        break;
                    case 5:
                        typeId = input.decodeLongElement(desc, 5);
                        seen |= 0x20;
                        break;
                    case 6:
                        dataDepth = input.decodeLongElement(desc, 6);
                        seen |= 0x40;
                        break;
                    case 7:
                        childCount = input.decodeIntElement(desc, 7);
                        seen |= 0x80;
                        break;
                    default:
                        // Any index outside 0 to 7 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The argument order differs from the element order: the four ints come first, then
            // the two longs, then the two strings. The String casts are needed because the
            // nullable decode results are held in Object locals.
            return new FieldView(seen, columnOrdinal, offset, inputIndex, childCount, typeId, dataDepth, (String) fieldHandle, (String) stringValue);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array positions must match the element indexes 0 to 7. The two string elements
            // are wrapped nullable so that null values are allowed.
            return new KSerializer[]{
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                IntSerializer.INSTANCE
            };
        }
    }

    // Used by the serializer; each bit of seen marks a field that was read.
    @Deprecated
    public FieldView(int seen, int columnOrdinal, int offset, int inputIndex, int childCount, long typeId, long dataDepth, String fieldHandle, String stringValue) {
        // Each member takes the decoded value only if its bit is set. With seen = 33, only
        // columnOrdinal and typeId keep their arguments, and the rest fall back to 0 or null.
        if ((seen & 1) == 0) {
            this.columnOrdinal = 0;
        } else {
            this.columnOrdinal = columnOrdinal;
        }
        if ((seen & 2) == 0) {
            this.fieldHandle = null;
        } else {
            this.fieldHandle = fieldHandle;
        }
        if ((seen & 4) == 0) {
            this.offset = 0;
        } else {
            this.offset = offset;
        }
        if ((seen & 8) == 0) {
            this.inputIndex = 0;
        } else {
            this.inputIndex = inputIndex;
        }
        if ((seen & 16) == 0) {
            this.stringValue = null;
        } else {
            this.stringValue = stringValue;
        }
        if ((seen & 32) == 0) {
            this.typeId = 0L;
        } else {
            this.typeId = typeId;
        }
        if ((seen & 64) == 0) {
            this.dataDepth = 0L;
        } else {
            this.dataDepth = dataDepth;
        }
        if ((seen & 128) == 0) {
            this.childCount = 0;
        } else {
            this.childCount = childCount;
        }
        // These are outside the bitmask and always start at their defaults.
        this.startTime = 0L;
        this.endTime = 0L;
        this.view = null;
    }
}

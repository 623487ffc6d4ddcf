/*
 * Holds a mutable error record for a field: a message, a field handle, an offset, a value and an
 * error code, plus start and end times and an Android View. It converts that record to and from
 * kotlinx.serialization form. Five members are serialized under short keys, while startTime,
 * endTime and view are left out and come back as 0, 0 and null on every decoded object.
 * deserialize builds the result with the one-argument constructor and then assigns each member,
 * choosing between the decoded value and the default by a bitmask of the keys seen. All members
 * are public and non-final, so callers can change them after construction.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import animation.LongHash;
import app.util.StringHash;


import android.view.View;

import kotlinx.serialization.UnknownFieldException;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FieldViewError extends BaseModel {

    public static final FieldViewErrorCompanion Companion = new FieldViewErrorCompanion();

    /**
     * Element 0, key "erStr". It defaults to "" rather than null, and hashCode calls
     * errorString.hashCode() directly, so it must not be null when hashed.
     */
    public String errorString;

    public String fieldHandle;

    /**
     * Element 2, key "offset". It is the only serialized int besides errorCode, and 0 is skipped
     * on encode.
     */
    public int offset;

    public String stringValue;

    /**
     * Element 4, key "er". Its default 0 is left out of the output.
     */
    public int errorCode;

    /**
     * Not in the descriptor. deserialize always resets it to 0, so it survives only in memory.
     */
    public long startTime;

    public long endTime;

    /**
     * Never serialized. deserialize sets it to null.
     */
    public View view;

    /**
     * These values match the defaults that serialize compares against, so a fresh object encodes
     * with no keys unless the format forces defaults.
     */
    public FieldViewError() {
        this.errorString = "";
        this.fieldHandle = null;
        this.offset = 0;
        this.stringValue = null;
        this.errorCode = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.view = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldViewError)) {
            return false;
        }
        FieldViewError fieldViewError = (FieldViewError) obj;
        // errorString is compared by value through Intrinsics.areEqual, so "" matches "" and null
        // matches only null.
        return Intrinsics.areEqual(this.errorString, fieldViewError.errorString)
                && Intrinsics.areEqual(this.fieldHandle, fieldViewError.fieldHandle)
                && this.offset == fieldViewError.offset
                && Intrinsics.areEqual(this.stringValue, fieldViewError.stringValue)
                && this.errorCode == fieldViewError.errorCode
                && this.startTime == fieldViewError.startTime
                && this.endTime == fieldViewError.endTime
                && Intrinsics.areEqual(this.view, fieldViewError.view);
    }

    @Override
    public final int hashCode() {
        // This line throws NullPointerException if errorString is null, for example on an object
        // made with the one-argument constructor before its members are assigned.
        int hashCode = this.errorString.hashCode() * 31;
        String handle = this.fieldHandle;
        // Each step folds in the next member in the order equals uses, with a factor of 31. A null
        // handle or null value adds 0.
        int withOffset = StringHash.combine(this.offset, (hashCode + (handle == null ? 0 : handle.hashCode())) * 31, 31);
        String value = this.stringValue;
        int withCode = StringHash.combine(this.errorCode, (withOffset + (value == null ? 0 : value.hashCode())) * 31, 31);
        int withTimes = LongHash.LONG_HASH(LongHash.LONG_HASH(withCode, 31, this.startTime), 31, this.endTime);
        View view = this.view;
        return withTimes + (view == null ? 0 : view.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every member, including the unserialized times and view, under the same short
        // keys the serialized form uses.
        return "FieldViewError(erStr=" + this.errorString + ", fh=" + this.fieldHandle + ", offset=" + this.offset
                + ", s=" + this.stringValue + ", er=" + this.errorCode + ", st=" + this.startTime
                + ", et=" + this.endTime + ", view=" + this.view + ")";
    }

    // Used by the serializer, which then sets every field itself.
    public FieldViewError(int unused) {}

    public static final class FieldViewErrorCompanion {
        public final KSerializer<FieldViewError> serializer() {
            // Always returns the shared FieldViewErrorSerializer.INSTANCE.
            return FieldViewErrorSerializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class FieldViewErrorSerializer implements GeneratedSerializer {

        public static final FieldViewErrorSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FieldViewErrorSerializer fieldViewErrorSerializer = new FieldViewErrorSerializer();
            INSTANCE = fieldViewErrorSerializer;
            // Declares 5 elements, and the addElement calls assign indexes 0 to 4 in call order.
            // Every element is optional, so any subset of keys can be decoded.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.FieldViewError", fieldViewErrorSerializer, 5);
            pluginGeneratedSerialDescriptor.addElement("erStr", true);
            pluginGeneratedSerialDescriptor.addElement("fh", true);
            pluginGeneratedSerialDescriptor.addElement("offset", true);
            pluginGeneratedSerialDescriptor.addElement("s", true);
            pluginGeneratedSerialDescriptor.addElement("er", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            FieldViewError fieldViewError = (FieldViewError) value;
            Intrinsics.checkNotNullParameter(fieldViewError, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            FieldViewErrorCompanion fieldViewErrorCompanion = FieldViewError.Companion;
            // The string is compared with "" by value. An empty message is left out unless the
            // format asks for defaults, and a non-empty one is written as a plain, non-nullable
            // string.
            if (output.shouldEncodeElementDefault(desc, 0)
                    || !Intrinsics.areEqual(fieldViewError.errorString, "")) {
                output.encodeStringElement(desc, 0, fieldViewError.errorString);
            }
            if (output.shouldEncodeElementDefault(desc, 1)
                    || fieldViewError.fieldHandle != null) {
                // When defaults are forced, a null handle is written as an explicit null through
                // the nullable serializer.
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fieldViewError.fieldHandle);
            }
            if (output.shouldEncodeElementDefault(desc, 2)
                    || fieldViewError.offset != 0) {
                output.encodeIntElement(desc, 2, fieldViewError.offset);
            }
            if (output.shouldEncodeElementDefault(desc, 3)
                    || fieldViewError.stringValue != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, fieldViewError.stringValue);
            }
            if (output.shouldEncodeElementDefault(desc, 4)
                    || fieldViewError.errorCode != 0) {
                output.encodeIntElement(desc, 4, fieldViewError.errorCode);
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
            CompositeDecoder input = decoder.beginStructure(desc);
            // Used as a flag: 1 keeps the loop running, and 0 is set once the decoder reports -1.
            int reading = 1;
            int seen = 0;
            // Starts at "" so that the unset local matches the member's default.
            String errorString = "";
            Object fieldHandle = null;
            Object stringValue = null;
            int offset = 0;
            int errorCode = 0;
            while (reading != 0) {
                // The nested ifs work like a switch on the index: -1 ends the loop, 0 to 4 read
                // one element each, and anything else throws.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index above 4, or below -1, ends decoding with
                                        // UnknownFieldException.
                                        throw new UnknownFieldException(index);
                                    }
                                    errorCode = input.decodeIntElement(desc, 4);
                                    seen |= 0x10;
                                } else {
                                    // The previous value is passed in so the decoder can merge a
                                    // repeated key.
                                    stringValue = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, stringValue);
                                    seen |= 8;
                                }
                            } else {
                                offset = input.decodeIntElement(desc, 2);
                                seen |= 4;
                            }
                        } else {
                            fieldHandle = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fieldHandle);
                            seen |= 2;
                        }
                    } else {
                        errorString = input.decodeStringElement(desc, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            input.endStructure(desc);
            // This constructor assigns nothing, so each member must be set below before the object
            // is used.
            FieldViewError fieldViewError = new FieldViewError(0);
            // Bit n marks element n as read. For example, input with only "er" = 7 gives seen =
            // 0x10, so errorCode becomes 7, errorString becomes "", and the other members take 0
            // or null.
            if ((seen & 1) == 0) {
                fieldViewError.errorString = "";
            } else {
                fieldViewError.errorString = errorString;
            }
            if ((seen & 2) == 0) {
                fieldViewError.fieldHandle = null;
            } else {
                fieldViewError.fieldHandle = (String) fieldHandle;
            }
            if ((seen & 4) == 0) {
                fieldViewError.offset = 0;
            } else {
                fieldViewError.offset = offset;
            }
            if ((seen & 8) == 0) {
                fieldViewError.stringValue = null;
            } else {
                fieldViewError.stringValue = (String) stringValue;
            }
            if ((seen & 16) == 0) {
                fieldViewError.errorCode = 0;
            } else {
                fieldViewError.errorCode = errorCode;
            }
            // These three members are outside the descriptor and are always reset here.
            fieldViewError.startTime = 0L;
            fieldViewError.endTime = 0L;
            fieldViewError.view = null;
            return fieldViewError;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Positions 0 to 4 must match the element indexes. Only errorString uses the plain,
            // non-nullable string serializer.
            return new KSerializer[]{
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE
            };
        }
    }
}

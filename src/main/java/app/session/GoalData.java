/*
 * Pairs a Goal payload with a long offset and a string tag as a SessionData entry, and converts it
 * to and from a kotlinx.serialization structure whose elements are d, o and t. The two-argument
 * constructor serves code that creates goals and fixes the tag to goal. Serializer.deserialize
 * reads elements in whatever order they come, marks each in a bit mask and relies on the mask
 * constructor to throw when any is absent. One static descriptor holds the element names and
 * indexes shared by encoding, decoding and the missing-field report, so its order must match
 * childSerializers and both switch paths.
 */
package app.session;

import animation.LongHash;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import models.Goal;
import util.ToStringHelper;

@Serializable
public final class GoalData extends SessionData {
    public static final Companion Companion = new Companion();
    /**
     * Payload read and written as element d with Goal.GoalSerializer.instance.
     */
    public final Goal data;
    public final long offset;
    public final String type;

    /**
     * Used only through deserialize, where bits 1, 2 and 4 of seenMask record that d, o and t were
     * read.
     */
    public GoalData(int seenMask, Goal data, long offset, String type) {
        super(0);
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Worked case: only d decoded gives mask 1, 1 & 7 is 1, not 7, so
            // MissingFieldException reports both o and t.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.descriptor);
            throw null;
        }
        this.data = data;
        this.offset = offset;
        this.type = type;
    }

    @Override 
    public final long getOffset() {
        return this.offset;
    }

    @Override 
    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoalData)) {
            return false;
        }
        GoalData goalData = (GoalData) other;
        // Equality needs the same concrete class, an equal payload, the same offset and an equal
        // tag; Intrinsics.areEqual tolerates nulls.
        return Intrinsics.areEqual(this.data, goalData.data) && this.offset == goalData.offset && Intrinsics.areEqual(this.type, goalData.type);
    }

    public final int hashCode() {
        // Mixes payload hash times 31 with offset through LongHash.LONG_HASH and adds the tag's
        // hash, reading just the fields that equals compares.
        return this.type.hashCode() + LongHash.LONG_HASH(this.data.hashCode() * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionDataTypeGoal(d=");
        sb.append(this.data);
        sb.append(", o=");
        sb.append(this.offset);
        sb.append(", t=");
        // ToStringHelper.appendClosing completes the text with the tag and a closing parenthesis
        // after the d and o parts.
        return ToStringHelper.appendClosing(sb, this.type, ')');
    }

    public GoalData(Goal data, long offset) {
        super();
        // Fails on a null payload, naming it d; any offset value, including negatives, is stored
        // as given.
        Intrinsics.checkNotNullParameter(data, "d");
        this.data = data;
        this.offset = offset;
        this.type = "goal";
    }

    public static final class Companion {
        public final KSerializer<GoalData> serializer() {
            return Serializer.instance;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer instance = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Indexes here line up with the descriptor: Goal payload at 0, long offset at 1, tag
            // string at 2.
            return new KSerializer[]{Goal.GoalSerializer.instance, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            Object data = null;
            String type = null;
            long offset = 0;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                // The format decides the order; -1 is CompositeDecoder.DECODE_DONE and ends the
                // loop even if elements are still missing.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // An index beyond 2 has no matching element in this descriptor, so
                            // decoding aborts.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // The tag is taken exactly as read; it is not compared with the string
                        // goal.
                        type = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        offset = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    // The current data goes in as the old value, so a duplicated d element is
                    // decoded with the earlier one available.
                    data = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, Goal.GoalSerializer.instance, data);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new GoalData(seenMask, (Goal) data, offset, type);
        }

        public Serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GoalData value = (GoalData) obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = GoalData.Companion;
            // The superclass part is encoded first, into the same structure that then receives d,
            // o and t.
            SessionData.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, Goal.GoalSerializer.instance, value.data);
            beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 1, value.offset);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.type);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("goal", instance, 3);
            // Each false flag makes that element required, which the 7 in the mask check reflects.
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("o", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

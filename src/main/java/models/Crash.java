/*
 * Describes a crash record made of a list of symbols, a signal number, a time and an optional
 * description, and serializes it with time as the one required element. The serializer leaves out
 * symbols, signal or desc when they hold their defaults (empty list, -1, null), unless the encoder
 * asks for defaults. The mask-taking constructor restores those same defaults for elements the
 * input lacked, so an omitted element reads back equal to what was written. deserialize reads
 * elements in any order, sets one bit per element index, and passes the mask to that constructor,
 * which rejects input without time.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Crash extends BaseModel
{
    public static final CrashCompanion Companion = new CrashCompanion();
    public final List<String> symbols;
    public final int signal;
    public final long time;
    public final String desc;

    @Deprecated
    public Crash(int seen, List symbols, int signal, long time, String desc) {
        super();
        // Only time is required; optional fields that were not read take their defaults.
        if (4 != (seen & 4))
        {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, CrashSerializer.descriptor);
            throw null;
        }
        // kotlin.collections.CollectionsKt.emptyList() is the default symbols value; the encoder compares against the same value to
        // decide whether to omit it.
        this.symbols = (seen & 1) == 0 ? kotlin.collections.CollectionsKt.emptyList() : symbols;
        // -1 is the signal default, and serialize skips writing signal when it equals -1, so the
        // two places must agree.
        if((seen & 2) == 0)
        {
            this.signal = -1;
        } else
        {
            this.signal = signal;
        }
        this.time = time;
        // A description that was not read stays null, the same value serialize treats as absent.
        if((seen & 8) == 0)
        {
            this.desc = null;
        } else
        {
            this.desc = desc;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof Crash))
        {
            return false;
        }
        Crash other = (Crash) obj;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(symbols, other.symbols))
        {
            return false;
        }
        if(signal != other.signal)
        {
            return false;
        }
        if(time != other.time)
        {
            return false;
        }
        // Intrinsics.areEqual treats two null descriptions as equal and compares non-null ones
        // with equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(desc, other.desc);
    }

    @Override
    public final int hashCode()
    {
        int i = symbols.hashCode();
        // For an empty symbols list (hash 1), signal -1 and time 0 this is ((1 * 31 - 1) * 31 + 0)
        // * 31 = 28830, and a null desc then adds 0.
        i = ((i * 31 + Integer.hashCode(signal)) * 31 + Long.hashCode(time)) * 31;
        String str = desc;
        int j;
        if(str == null)
        {
            j = 0;
        } else
        {
            j = str.hashCode();
        }
        return i + j;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder ("Crash(symbols=");
        stringbuilder.append(symbols);
        stringbuilder.append(", signal=");
        stringbuilder.append(signal);
        stringbuilder.append(", time=");
        stringbuilder.append(time);
        stringbuilder.append(", desc=");
        stringbuilder.append(desc);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    /**
     * Sets signal to -1, the same default the deserializing constructor uses, so an object built
     * here serializes without a signal element.
     */
    public Crash(List list, long time, String desc) {
        super();
        symbols = list;
        signal = -1;
        this.time = time;
        this.desc = desc;
    }

    public Crash() {
        super();
        throw null;
    }

    @Deprecated
    public static final class CrashSerializer implements GeneratedSerializer
    {
        public static final CrashSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(Encoder encoder, Object obj)
        {
            Crash crash = (Crash) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crash, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CrashCompanion companion = Crash.Companion;
            // shouldEncodeElementDefault lets the output format demand default values; when it
            // returns false, an empty symbols list is left out of the output.
            boolean force = output.shouldEncodeElementDefault(serialDesc, 0);
            List symbols = crash.symbols;
            if(force || !kotlin.jvm.internal.Intrinsics.areEqual(symbols, kotlin.collections.CollectionsKt.emptyList()))
            {
                // Symbols are written as a list of strings through ArrayListSerializer, the same
                // serializer deserialize reads them with.
                output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(StringSerializer.INSTANCE), symbols);
            }
            force = output.shouldEncodeElementDefault(serialDesc, 1);
            int signal = crash.signal;
            if(force || signal != -1)
            {
                output.encodeIntElement(serialDesc, 1, signal);
            }
            // time is required, so it is written on every call.
            output.encodeLongElement(serialDesc, 2, crash.time);
            force = output.shouldEncodeElementDefault(serialDesc, 3);
            String desc = crash.desc;
            if(force || desc != null)
            {
                // desc goes through a nullable string serializer, so when defaults are forced a
                // null description is encoded as null rather than skipped.
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, desc);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder)
        {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // symbols and desc start null; if their elements never arrive their bits stay clear
            // and the constructor substitutes the defaults for these nulls.
            Object symbols = null;
            int seen = 0;
            int signal = 0;
            long time = 0L;
            boolean reading = true;
            Object desc = null;
            while(reading)
            {
                // Index -1 ends the loop; any index outside 0 to 3 throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if(index != -1)
                {
                    if(index != 0)
                    {
                        if(index != 1)
                        {
                            if(index != 2)
                            {
                                if(index != 3)
                                {
                                    throw new UnknownFieldException(index);
                                }
                                // The description read so far is passed as the previous value; a
                                // null element in the input yields a null desc with bit 8 still
                                // set.
                                desc = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, desc);
                                seen |= 8;
                            } else
                            {
                                time = input.decodeLongElement(serialDesc, 2);
                                seen |= 4;
                            }
                        } else
                        {
                            signal = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                        }
                    } else
                    {
                        symbols = input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer(StringSerializer.INSTANCE), symbols);
                        seen |= 1;
                    }
                } else
                {
                    reading = false;
                }
            }
            input.endStructure(serialDesc);
            return new Crash(seen, (List) symbols, signal, time, (String) desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers()
        {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // In index order: a list of strings, an int, a long, and a nullable string for desc.
            return new KSerializer[] {
                new ArrayListSerializer(stringSerializer), IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)
            };
        }

        static 
        {
            CrashSerializer serializer = new CrashSerializer();
            instance = serializer;
            // Four elements are appended in index order; true marks symbols, signal and desc as
            // optional, which is why the constructor demands only time's bit.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenratro.core.data.models.Crash", serializer, 4);
            serialDesc.addElement("symbols", true);
            serialDesc.addElement("signal", true);
            serialDesc.addElement("time", false);
            serialDesc.addElement("desc", true);
            descriptor = serialDesc;
        }
    }

    public static final class CrashCompanion
    {
        public final KSerializer<Crash> serializer()
        {
            // Returns the shared serializer instance built in CrashSerializer's static block.
            return CrashSerializer.instance;
        }
    }

}

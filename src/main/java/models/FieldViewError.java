package models;

import Kb.G0_2;
import Kb.I_2;
import Kb.S_2;
import Kb.s0_2;

import android.view.View;

import kotlinx.serialization.UnknownFieldException;

import animation.v0_2;

import V9.n_2;

/**
 * Serializable error record: errorString, fieldHandle, offset, stringValue and errorCode go to the
 * wire; startTime, endTime and view stay local.
 */
@Gb.i_2
public final class FieldViewError extends BaseModel {

    public static final FieldViewErrorCompanion Companion = new FieldViewErrorCompanion();

    public String errorString;

    public String fieldHandle;

    public int offset;

    public String stringValue;

    public int errorCode;

    public long startTime;

    public long endTime;

    public View view;

    /**
     * errorString defaults to an empty string rather than null, so hashCode can call
     * errorString.hashCode() without a null check.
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
        return n_2.b(this.errorString, fieldViewError.errorString)
                && n_2.b(this.fieldHandle, fieldViewError.fieldHandle)
                && this.offset == fieldViewError.offset
                && n_2.b(this.stringValue, fieldViewError.stringValue)
                && this.errorCode == fieldViewError.errorCode
                && this.startTime == fieldViewError.startTime
                && this.endTime == fieldViewError.endTime
                && n_2.b(this.view, fieldViewError.view);
    }

    /**
     * errorString is used without a null check, so assigning null to the public field makes this
     * throw.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.errorString.hashCode() * 31;
        String handle = this.fieldHandle;
        int withOffset = l8.c_2.a(this.offset, (hashCode + (handle == null ? 0 : handle.hashCode())) * 31, 31);
        String value = this.stringValue;
        int withCode = l8.c_2.a(this.errorCode, (withOffset + (value == null ? 0 : value.hashCode())) * 31, 31);
        int withTimes = v0_2.a(v0_2.a(withCode, 31, this.startTime), 31, this.endTime);
        View view = this.view;
        return withTimes + (view == null ? 0 : view.hashCode());
    }

    @Override
    public final String toString() {
        return "FieldViewError(erStr=" + this.errorString + ", fh=" + this.fieldHandle + ", offset=" + this.offset
                + ", s=" + this.stringValue + ", er=" + this.errorCode + ", st=" + this.startTime
                + ", et=" + this.endTime + ", view=" + this.view + ")";
    }

    // Used by the serializer, which then sets every field itself.
    public FieldViewError(int unused) {}

    public static final class FieldViewErrorCompanion {
        public final Gb.b_2<FieldViewError> serializer() {
            return FieldViewErrorSerializer.INSTANCE;
        }
    }

    @G9.d_2
    public static final class FieldViewErrorSerializer implements I_2 {

        public static final FieldViewErrorSerializer INSTANCE;
        public static final s0_2 descriptor;

        static {
            FieldViewErrorSerializer fieldViewErrorSerializer = new FieldViewErrorSerializer();
            INSTANCE = fieldViewErrorSerializer;
            // Five keys are registered, at indexes 0 to 4; they must match the order in a(), c()
            // and d().
            s0_2 pluginGeneratedSerialDescriptor =
                    new s0_2("com.zenratro.core.data.models.FieldViewError", fieldViewErrorSerializer, 5);
            pluginGeneratedSerialDescriptor.b("erStr", true);
            pluginGeneratedSerialDescriptor.b("fh", true);
            pluginGeneratedSerialDescriptor.b("offset", true);
            pluginGeneratedSerialDescriptor.b("s", true);
            pluginGeneratedSerialDescriptor.b("er", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void a(B7.f_2 encoder, Object value) {
            FieldViewError fieldViewError = (FieldViewError) value;
            n_2.g("value", fieldViewError);
            s0_2 desc = descriptor;
            Jb.b_2 output = encoder.a(desc);
            FieldViewErrorCompanion fieldViewErrorCompanion = FieldViewError.Companion;
            // An empty errorString is treated as the default and skipped unless defaults are being
            // encoded.
            if (output.m(desc)
                    || !n_2.b(fieldViewError.errorString, "")) {
                output.f0(desc, 0, fieldViewError.errorString);
            }
            if (output.m(desc)
                    || fieldViewError.fieldHandle != null) {
                output.B(desc, 1, G0_2.a, fieldViewError.fieldHandle);
            }
            if (output.m(desc)
                    || fieldViewError.offset != 0) {
                output.L(2, fieldViewError.offset, desc);
            }
            if (output.m(desc)
                    || fieldViewError.stringValue != null) {
                output.B(desc, 3, G0_2.a, fieldViewError.stringValue);
            }
            if (output.m(desc)
                    || fieldViewError.errorCode != 0) {
                output.L(4, fieldViewError.errorCode, desc);
            }
            output.c(desc);
        }

        @Override
        public final Ib.e_2 b() {
            return descriptor;
        }

        /**
         * Walks keys until -1; index 0 is read as a non-null string, indexes 1 and 3 as nullable
         * strings, and any index past 4 throws.
         */
        @Override
        public final Object c(Jb.c_2 decoder) {
            s0_2 desc = descriptor;
            Jb.a_2 input = decoder.a_6(desc);
            int reading = 1;
            int seen = 0;
            String errorString = "";
            Object fieldHandle = null;
            Object stringValue = null;
            int offset = 0;
            int errorCode = 0;
            while (reading != 0) {
                int index = input.a0(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    errorCode = input.T(desc, 4);
                                    seen |= 0x10;
                                } else {
                                    stringValue = input.d0(desc, 3, G0_2.a, stringValue);
                                    seen |= 8;
                                }
                            } else {
                                offset = input.T(desc, 2);
                                seen |= 4;
                            }
                        } else {
                            fieldHandle = input.d0(desc, 1, G0_2.a, fieldHandle);
                            seen |= 2;
                        }
                    } else {
                        errorString = input.n(desc, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            input.c(desc);
            // Each field is assigned from its seen bit, 1 through 16 for indexes 0 to 4, and
            // absent keys fall back to the same defaults as the no-argument constructor.
            FieldViewError fieldViewError = new FieldViewError(0);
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
            // Local-only fields are reset here because the constructor used above sets nothing.
            fieldViewError.startTime = 0L;
            fieldViewError.endTime = 0L;
            fieldViewError.view = null;
            return fieldViewError;
        }

        @Override
        public final Gb.b_2<?>[] d() {
            // Index 0 is the plain string serializer, not a nullable one, so a null errorString
            // does not fit this wire format.
            return new Gb.b_2[]{
                G0_2.a,
                Hb.a_2.b(G0_2.a),
                S_2.a,
                Hb.a_2.b(G0_2.a),
                S_2.a
            };
        }
    }
}

/*
 * Base class for the view models, since ObservableViewModel extends it, and a ValueSupplier. Its
 * static helpers cover colour blending in linear light using the sRGB transfer functions and
 * packing two ints into one long. Others validate UTF-8 byte ranges while reporting an incomplete
 * trailing sequence, build a JVM internal member name, and choose a substitute for an erased
 * type-parameter bound. The helpers share no state.
 */
package app.account;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.x4_2;

import descriptors.ClassInfo;
import descriptors.TypeParameterInfo;

import geometry.Offsets;

import graphics.ColorCache;
import graphics.FontCache;

import imaging.ImageCache;

import java.util.List;

import javatypes.Flexibility;
import javatypes.TypeAttributes;

import jvmnames.JvmClassNames;

import kotlin.NoWhenBranchMatchedException;

import mapping.ClassMapping;

import names.ClassIdentifier;
import names.UnsafeName;

import resolve.DescriptorUtilities;

import supply.ValueSupplier;

import support.MappingDefaults;

import types.CollectionRealmProxy;
import types.CustomerConsentRealmProxy;
import types.CustomerRealmProxy;
import types.StarProjections;
import types.TypeRef;
import types.UpperBoundEraser;

public class MathUtils implements ValueSupplier {

    public static ImageCache imageCache;
    public static ColorCache colorCache;
    public static FontCache fontCache;

    public MathUtils() {
    }

    public MathUtils(int ignored) {
    }

    @Override
    public Object get() {
        return ((A4_2) x4_2.b.get()).i();
    }

    /**
     * Takes indices 0 and 1 as one corner and 2 and 3 as the opposite corner; for example, {0, 0,
     * 10, 4} gives min(10, 4) = 4. The array needs at least four elements.
     */
    public static final int minSide(final int[] array) {
        return Math.min(array[2] - array[0], array[3] - array[1]);
    }

    /**
     * sRGB decoding uses a linear segment up to 0.04045 and a 2.4 power curve above it; for
     * example, 0.5 gives (0.555 / 1.055)^2.4, about 0.214.
     */
    public static float srgbToLinear(float n) {
        if (n <= 0.04045f) {
            n /= 12.92f;
        } else {
            n = (float)Math.pow((n + 0.055f) / 1.055f, 2.4000000953674316);
        }
        return n;
    }

    /**
     * This inverts srgbToLinear, since the exponent is 1/2.4; for example, 0.5 gives 1.055 *
     * 0.5^0.4167 - 0.055, about 0.735.
     */
    public static float linearToSrgb(float n) {
        if (n <= 0.0031308f) {
            n *= 12.92f;
        } else {
            n = (float)(1.0549999475479126 * Math.pow(n, 0.4166666567325592) - 0.054999999701976776);
        }
        return n;
    }

    // Blends two ARGB colors in linear light
    public static int interpolateColor(final float b, final int n, final int n2) {
        // Equal colours come back unchanged, with no float round trip.
        if (n == n2) {
            return n;
        }
        // Channels are unpacked as ARGB. Alpha is blended directly, while red, green and blue are
        // converted to linear light, blended and converted back. A fraction b of 0 gives n and 1
        // gives n2. For example, 0xFF000000 and 0xFFFFFFFF at 0.5 give a linear value of 0.5,
        // which becomes about 0.735 * 255 and rounds to 188, so the result is 0xFFBCBCBC.
        final float a = (n >> 24 & 0xFF) / 255.0f;
        final float srgbToLinear = srgbToLinear((n >> 16 & 0xFF) / 255.0f);
        final float srgbToLinear2 = srgbToLinear((n >> 8 & 0xFF) / 255.0f);
        final float srgbToLinear3 = srgbToLinear((n & 0xFF) / 255.0f);
        final float srgbToLinear4 = srgbToLinear((n2 >> 16 & 0xFF) / 255.0f);
        final float srgbToLinear5 = srgbToLinear((n2 >> 8 & 0xFF) / 255.0f);
        final float srgbToLinear6 = srgbToLinear((n2 & 0xFF) / 255.0f);
        final float alpha = lerp((n2 >> 24 & 0xFF) / 255.0f, a, b, a);
        final float n3 = lerp(srgbToLinear4, srgbToLinear, b, srgbToLinear);
        final float n4 = lerp(srgbToLinear5, srgbToLinear2, b, srgbToLinear2);
        final float n5 = lerp(srgbToLinear6, srgbToLinear3, b, srgbToLinear3);
        final float n6 = linearToSrgb(n3) * 255.0f;
        final float n7 = linearToSrgb(n4) * 255.0f;
        final float n8 = linearToSrgb(n5) * 255.0f;
        // The channels are not clamped, so each stays within 0..255 only while b lies within 0..1.
        return Math.round(alpha * 255.0f) << 24 | Math.round(n6) << 16 | Math.round(n7) << 8 | Math.round(n8);
    }

    /**
     * Every caller passes start as base, so the result is start + (end - start) * fraction.
     */
    private static float lerp(final float end, final float start, final float fraction, final float base) {
        return (end - start) * fraction + base;
    }

    public static final long packInts(final int n, final int n2) {
        // n goes to the high 32 bits. n2 is masked to the low 32 bits so that a negative n2 does
        // not sign-extend over n; for example, packInts(1, -1) is 0x00000001FFFFFFFF.
        return (n2 & 0xFFFFFFFFL) | (long)n << 32;
    }

    public static final long roundPackedOffset(final long n) {
        return packInts(Math.round(Offsets.getX(n)), Math.round(Offsets.getY(n)));
    }

    /**
     * Signed bytes at or below -12 are leads up to 0xF4, and those at or below -65 are
     * continuation bytes 0x80..0xBF. When both hold, the two bytes are packed as n ^ (n2 << 8);
     * otherwise the result is -1.
     */
    public static int combineUtf8Bytes(final int n, final int n2) {
        int i = -1;
        if(n <= -12) {
            i = -1;
            if(n2 <= -65) {
                i = n ^ n2 << 8;
            }
        }
        return i;
    }

    // State of a multi-byte sequence that is cut off at the end of the range
    public static int encodeUtf8Partial(final byte[] array, final int n, final int n2) {
        // n is the index just past the lead byte, and n2 - n is the number of bytes left after the
        // lead, 0 to 2. The lead and the available continuation bytes are packed into one int, or
        // -1 when one is out of range. Callers only reach this with fewer than three bytes left.
        final byte b = array[n - 1];
        switch (n2 - n) {
            case 0:
                return b > -12 ? -1 : (int) b;
            case 1:
                return combineUtf8Bytes(b, array[n]);
            case 2: {
                final byte b2 = array[n];
                final byte b3 = array[n + 1];
                return b <= -12 && b2 <= -65 && b3 <= -65 ? b2 << 8 ^ b ^ b3 << 16 : -1;
            }
            default:
                throw new AssertionError();
        }
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence
    public static int validateUtf8(final byte[] array, int n, final int n2) {
        // ASCII fast path: it skips non-negative bytes, and an all-ASCII range returns 0 at once.
        while (n < n2 && array[n] >= 0) {
            ++n;
        }
        if (n >= n2) {
            return 0;
        }
        while (n < n2) {
            int n3 = n + 1;
            final byte b = array[n];
            if (b >= 0) {
                n = n3;
            } else {
                // Below -32 means a two-byte lead. Leads below -62 (0xC0 and 0xC1) give -1, and a
                // lead at the very end returns itself as the partial state.
                if (b < -32) {
                    if (n3 >= n2) {
                        return b;
                    }
                    if (b >= -62) {
                        n += 2;
                        if (array[n3] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // Three-byte leads 0xE0..0xEF. The extra checks reject 0xE0 followed by a second
                // byte below 0xA0, and 0xED followed by one at or above 0xA0.
                if (b < -16) {
                    if (n3 >= n2 - 1) {
                        return encodeUtf8Partial(array, n3, n2);
                    }
                    final int j = n + 2;
                    final byte b2 = array[n3];
                    if (b2 <= -65 && (b != -32 || b2 >= -96) && (b != -19 || b2 < -96)) {
                        n += 3;
                        if (array[j] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // The remaining leads start four-byte sequences. With fewer than three bytes left
                // after the lead, the partial state is returned instead.
                if (n3 >= n2 - 2) {
                    return encodeUtf8Partial(array, n3, n2);
                }
                n = n3 + 1;
                final byte b3 = array[n3];
                // One arithmetic test on the lead and the second byte rejects the combinations not
                // allowed for a four-byte sequence.
                if (b3 <= -65 && (b3 + 112 + (b << 28)) >> 30 == 0) {
                    final int n4 = n + 1;
                    if (array[n] <= -65) {
                        n = n4 + 1;
                        if (array[n4] <= -65) {
                            continue;
                        }
                    }
                }
                return -1;
            }
        }
        return 0;
    }

    /**
     * The internal name comes from the mapped class id when one exists; otherwise it is computed
     * from the descriptor with MappingDefaults. The member name is appended after a dot; for
     * example, "a/B" and "foo" give "a/B.foo".
     */
    public static final String internalNameOf(final ClassInfo classDescriptor, final String s) {
        String internalName;
        final UnsafeName unsafeName = DescriptorUtilities.getFqNameSafe(classDescriptor).toUnsafe();
        final ClassIdentifier classId = ClassMapping.lookupClassId(unsafeName);
        if (classId != null) {
            internalName = JvmClassNames.byClassId(classId).getInternalName();
        }
        else {
            internalName = e0_2.c(classDescriptor, MappingDefaults.INSTANCE);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(internalName);
        sb.append(".");
        sb.append(s);
        return sb.toString();
    }

    /**
     * A null typeAttr fails the instanceof test and gets a type-3 proxy for the bound. Non-raw
     * attributes are first copied as INFLEXIBLE. Flexibility ordinal 2 returns a type-1 proxy for
     * the bound. Ordinals 0 and 1 check variance: variance 2 returns a type-1 proxy of the
     * fallback type, while variance 1 or 3 returns a type-3 proxy when the bound's constructor has
     * parameters, and a star projection otherwise.
     */
    public CollectionRealmProxy substituteErasedUpperBound(final TypeParameterInfo typeParameter, TypeAttributes typeAttr, final UpperBoundEraser upperBoundEraser, final TypeRef erasedUpperBound) {
        if (!(typeAttr instanceof TypeAttributes)) {
            return new CustomerRealmProxy(3, erasedUpperBound);
        }
        if (!typeAttr.isRaw) {
            typeAttr = TypeAttributes.copy(typeAttr, Flexibility.INFLEXIBLE, false, null, null, 61);
        }
        switch (typeAttr.flexibility.ordinal()) {
            case 0:
            case 1: {
                boolean b;
                switch (typeParameter.getVariance()) {
                    case 1:
                    case 3:
                        b = true;
                        break;
                    case 2:
                        b = false;
                        break;
                    default:
                        throw null;
                }
                if (!b) {
                    return new CustomerRealmProxy(1, DescriptorUtilities.typesFor(typeParameter).fallbackType());
                }
                final List<TypeParameterInfo> parameters = erasedUpperBound.getConstructor().getParameters();
                if (!parameters.isEmpty()) {
                    return new CustomerRealmProxy(3, erasedUpperBound);
                }
                final CustomerConsentRealmProxy projection = StarProjections.makeStarProjection(typeParameter, typeAttr);
                return projection;
            }
            case 2: {
                return new CustomerRealmProxy(1, erasedUpperBound);
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}

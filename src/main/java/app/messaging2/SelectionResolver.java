/*
 * Groups three unrelated interface methods and two static helpers that share no state. One method
 * reports the app's target SDK version and one serializes an input object to bytes. The third
 * recomputes a text selection: it moves one end through O.y_2 and, when the result is empty or
 * spans the whole text, snaps that end to a text break found by StringHelpers_androidKt.
 */
package app.messaging2;

import androidx.compose.foundation.text.StringHelpers_androidKt;

import O.s_2;
import O.v_2$a_2$b;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class SelectionResolver
        implements l6.g_2, O.v_2, J8.g_2.a_2 {

    @Override
    public String a(Context context) {
        // Gives the target SDK level as decimal text, so level 34 becomes the string 34. Without
        // application info it returns an empty string.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null
                ? String.valueOf(applicationInfo.targetSdkVersion)
                : "";
    }

    @Override
    public Object apply(Object obj) {
        I8.b_2 input = (I8.b_2) obj;
        input.getClass();
        byte[] byteArray;
        // Writes the input with the shared encoder into a fresh stream. An IOException is
        // swallowed, so a failed write returns whatever bytes were written before it, possibly
        // none.
        w8.h_2 serializer = StopDatePresenter.encoder;
        serializer.getClass();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            serializer.a(input, stream);
        } catch (IOException ignored) {
        }
        byteArray = stream.toByteArray();
        return byteArray;
    }

    /**
     * With no earlier selection (range.b null), the result comes wholly from O.y_2.a. Otherwise
     * O.y_2.b recomputes one end, the a end when rtl is true and the b end when it is false, and
     * the other end is kept. If the recomputed end is unchanged, the earlier selection is returned
     * as it is.
     */
    @Override
    public s_2 c(O.X_2 range) {
        s_2 result = range.b;
        if (result == null) {
            result = O.y_2.a(range, v_2$a_2$b.a);
        } else {
            boolean crosses;
            s_2.a_2 adjusted;
            s_2.a_2 tail;
            s_2.a_2 anchor;
            s_2.a_2 focus;
            O.r_2 info = range.c;
            boolean rtl = range.a;
            anchor = result.b;
            focus = result.a;
            if (rtl) {
                adjusted = O.y_2.b(range, info, focus);
                tail = anchor;
                anchor = focus;
                focus = adjusted;
            } else {
                adjusted = O.y_2.b(range, info, anchor);
                tail = adjusted;
            }

            // Only rebuild the selection when the adjusted handle moved
            if (!kotlin.jvm.internal.Intrinsics.areEqual(adjusted, anchor)) {
                // crosses is true when range.a() is CROSSED, or when it is COLLAPSED and the first
                // end's b exceeds the second's. For example, COLLAPSED with b values 5 and 3 gives
                // true.
                crosses = range.a() == O.m.CROSSED ||
                        (range.a() == O.m.COLLAPSED
                                && focus.b > tail.b);
                result = new s_2(
                        focus,
                        tail,
                        crosses
                );

                boolean keepCrossed = false;
                O.r_2 p = range.c;
                s_2.a_2 a = result.a;
                long aCp = a.c;
                boolean collapsedHydrated;
                s_2.a_2 b = result.b;
                // collapsedHydrated holds in two cases. The first is when both ends share c and b.
                // The second is when they differ in c, the starting end (a if crossed, else b) is
                // at 0, and the other end's b equals the text length, e.g. 0 and 10 on a
                // 10-character text.
                if (aCp == b.c) {
                    collapsedHydrated = a.b == b.b;
                } else {
                    boolean resultCrosses = result.c;
                    if ((resultCrosses ? a : b).b == 0) {
                        s_2.a_2 end = resultCrosses ? b : a;
                        if (p.d.a.a.a.length() == end.b) {
                            new kotlin.jvm.internal.Ref.BooleanRef().element = true;
                            collapsedHydrated = true;
                        } else {
                            collapsedHydrated = false;
                        }
                    } else {
                        collapsedHydrated = false;
                    }
                }
                if (collapsedHydrated) {
                    String textOfCurrentChunk = p.d.a.a.a;
                    s_2 previousSelection = range.b;
                    // Snapping needs the earlier selection and non-empty text; otherwise the
                    // rebuilt selection is returned without snapping.
                    if (previousSelection != null && textOfCurrentChunk.length() != 0) {
                        String str = p.d.a.a.a;
                        int length = str.length();
                        rtl = range.a;
                        int along2 = p.a;
                        // At offset 0 the boundary comes from StringHelpers_androidKt.a, and at the end of the text
                        // from StringHelpers_androidKt.b. In between, the direction depends on the flags below.
                        if (along2 == 0) {
                            int b2 = StringHelpers_androidKt.findFollowingBreak(str, along2);
                            // At offset 0 only a following break makes sense, so it is used for
                            // both values of rtl. rtl decides which end is passed with the snapped
                            // offset, and passes the flag as true, or false otherwise.
                            result = rtl
                                    ? s_2.a(result, O.y_2.d(result.a, p, b2), null, true, 2)
                                    : s_2.a(result, null, O.y_2.d(result.b, p, b2), false, 1);
                        } else if (along2 == length) {
                            int b5 = StringHelpers_androidKt.findPrecedingBreak(str, length);
                            // At the end of the text only a preceding break is used, and the flag
                            // is the reverse of the offset-0 case.
                            result = rtl
                                    ? s_2.a(result, O.y_2.d(result.a, p, b5), null, false, 2)
                                    : s_2.a(result, null, O.y_2.d(result.b, p, b5), true, 1);
                        } else {
                            if (previousSelection != null && previousSelection.c) {
                                keepCrossed = true;
                            }

                            int breakOffset;
                            // The choice flips when either flag is set. For example, rtl false
                            // with a previously crossed selection uses StringHelpers_androidKt.b.
                            if (rtl ^ keepCrossed) {
                                breakOffset = StringHelpers_androidKt.findPrecedingBreak(str, along2);
                            } else {
                                breakOffset = StringHelpers_androidKt.findFollowingBreak(str, along2);
                            }

                            // rtl passes the a end with the snapped offset and otherwise the b
                            // end, while keepCrossed carries the earlier selection's crossed state
                            // through.
                            result = rtl
                                    ? s_2.a(result, O.y_2.d(result.a, p, breakOffset), null, keepCrossed, 2)
                                    : s_2.a(result, null, O.y_2.d(result.b, p, breakOffset), keepCrossed, 1);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns a new mutable map holding exactly one entry, from the type to the adapter.
     */
    public static HashMap singletonMap(Class type, w8.a_2 capabilityAdapter) {
        HashMap map = new HashMap();
        map.put(type, capabilityAdapter);
        return map;
    }

    /**
     * Returns the whole builder content, not just the appended part. For example, a builder
     * holding x with 1.5 and % gives x1.5%.
     */
    public static String appendAndGet(StringBuilder sb, float f, char sign) {
        sb.append(f);
        sb.append(sign);
        return sb.toString();
    }

}

/*
 * Gathers unrelated static helpers. The main group is a set of binary searches over sorted
 * SpanRange lists, which find the range holding a character index, a line index or a y position. A
 * range walker is built on the character-index search. The rest are an instant-app check cached
 * per application context, a builder that turns a route options block into RouteOptions, an
 * unsigned long-to-double conversion, and a thrower for null-argument messages. The searches
 * expect ranges sorted and non-overlapping, with each end exclusive.
 */
package app.packageinfo;

import app.ui.text.SpanRange;
import app.ui.text.TextRangeUtils;

import collections.CollectionCopier;
import collections.CollectionIndices;

import platform.InstantAppSupport;

import functions.Action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import navoptions.RouteOptions;
import navoptions.RouteOptionsBuilder;

import kotlin.jvm.internal.ClassReference;

import routes.RouteIds;

import kotlinx.serialization.SerializersKt;

public final class PlatformRangeUtils {
    /**
     * Together with `instantApp`, caches the last instant-app answer; both are read and written
     * only inside the synchronized `isInstantApp`.
     */
    public static Context appContext;
    public static Boolean instantApp;

    // Reports a null argument passed to a @NotNull parameter of the type checker callbacks
    public static void throwIllegalArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        // The first switch picks the parameter name and the second picks the method name, both
        // keyed by the same index.
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    // Binary search by character index; returns -(insertion point + 1) when no range contains it
    public static final int findByIndex(int index, List list) {
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            // `+` binds tighter than `>>>`, so this is (low + high) >>> 1. The unsigned shift
            // keeps the midpoint right even if the sum overflows int.
            mid = low + high >>> 1;
            SpanRange range = (SpanRange) list.get(mid);
            int comparison;
            if (range.startIndex > index) {
                comparison = 1;
            } else if (range.endIndex <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            // Only zero reaches this test, since negatives continued above, so this returns the
            // matching index.
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }

    // Binary search by line index
    public static final int findByLineIndex(int lineIndex, ArrayList list) {
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            SpanRange range = (SpanRange) list.get(mid);
            int comparison;
            if (range.startLineIndex > lineIndex) {
                comparison = 1;
            } else if (range.endLineIndex <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }

    // Binary search by vertical position, clamped to the first and last range
    public static final int findByY(ArrayList list, float y) {
        if (y <= 0.0F) {
            return 0;
        }
        if (y >= ((SpanRange) CollectionCopier.last(list)).bottom) {
            return CollectionIndices.lastIndex(list);
        }
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            SpanRange range = (SpanRange) list.get(mid);
            int comparison;
            if (range.top > y) {
                comparison = 1;
            } else if (range.bottom <= y) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }

    // Calls the action for every non-empty range that overlaps the packed text range
    public static final void forEachInRange(ArrayList list, long textRange, Action action) {
        // The packed range's minimum finds the starting range; the loop stops at the first range
        // starting at or after the maximum. For example, min 3 and max 12 over [0,5), [5,10),
        // [10,15) visit all three.
        int index = findByIndex(TextRangeUtils.getMin(textRange), list);
        int size = list.size();
        for (; index < size; index++) {
            SpanRange range = (SpanRange) list.get(index);
            if (range.startIndex >= TextRangeUtils.getMax(textRange)) {
                break;
            }
            // Zero-length ranges are skipped rather than passed to the action.
            if (range.startIndex != range.endIndex) {
                action.invoke(range);
            }
        }
    }

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = PlatformRangeUtils.instantApp;
            // The cached answer is reused only for the same application context object; any other
            // context recomputes and replaces the cache.
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // Cleared first so a failure while recomputing leaves no stale answer.
        PlatformRangeUtils.instantApp = null;
        if (InstantAppSupport.isSupported()) {
            PlatformRangeUtils.instantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Without platform support, the check looks for a runtime class by name and counts its
            // presence as running instant.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                PlatformRangeUtils.instantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                PlatformRangeUtils.instantApp = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return PlatformRangeUtils.instantApp;
    }

    public static final RouteOptions buildRouteOptions(Action block) {
        RouteOptionsBuilder optionsBuilder = new RouteOptionsBuilder();
        // The block fills the options builder before any field is read back, so its settings win
        // over the defaults.
        block.invoke(optionsBuilder);
        boolean launchSingleTop = optionsBuilder.launchSingleTop;
        RouteOptions.Builder builder = optionsBuilder.builder;
        builder.singleTop = launchSingleTop;
        builder.restoreState = optionsBuilder.restoreState;
        ClassReference route = optionsBuilder.popUpToRoute;
        if (route != null) {
            boolean inclusive = optionsBuilder.inclusive;
            boolean saveState = optionsBuilder.saveState;
            // A route target sets the id to -1, so the id is ignored when a route is present.
            builder.popUpToRoute = route;
            builder.popUpToId = -1;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        } else {
            int popUpToId = optionsBuilder.popUpToId;
            boolean inclusive = optionsBuilder.inclusive;
            boolean saveState = optionsBuilder.saveState;
            builder.popUpToId = popUpToId;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        }
        ClassReference popUpToRoute = builder.popUpToRoute;
        RouteOptions options;
        if (popUpToRoute != null) {
            boolean singleTop = builder.singleTop;
            boolean restoreState = builder.restoreState;
            boolean inclusive = builder.popUpToInclusive;
            boolean saveState = builder.popUpToSaveState;
            int enterAnim = builder.enterAnim;
            int exitAnim = builder.exitAnim;
            int popEnterAnim = builder.popEnterAnim;
            int popExitAnim = builder.popExitAnim;
            // With a route target, the destination id is derived from the route class's
            // serializer, not taken from the builder's id.
            int routeId = RouteIds.generateId(SerializersKt.serializer(popUpToRoute));
            options = new RouteOptions(singleTop, restoreState, routeId, inclusive, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            options.popUpToRoute = popUpToRoute;
        } else {
            boolean singleTop = builder.singleTop;
            boolean restoreState = builder.restoreState;
            int popUpToId = builder.popUpToId;
            boolean inclusive = builder.popUpToInclusive;
            boolean saveState = builder.popUpToSaveState;
            int enterAnim = builder.enterAnim;
            int exitAnim = builder.exitAnim;
            int popEnterAnim = builder.popEnterAnim;
            int popExitAnim = builder.popExitAnim;
            options = new RouteOptions(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        return options;
    }

    // Converts a long read as unsigned to double
    public static final double toUnsignedDouble(long value) {
        // A direct cast would read the sign bit as negative. Shifting right without sign keeps the
        // top 53 bits, which fit exactly in a double, and the low 11 bits are added back. For
        // example, -1L gives (2^53 - 1) * 2048 + 2047, about 1.8446744073709552E19.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }
}

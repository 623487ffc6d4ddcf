package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of the parameters passed into compiled lambdas. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}

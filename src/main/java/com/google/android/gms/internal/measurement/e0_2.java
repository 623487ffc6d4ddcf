package com.google.android.gms.internal.measurement;

import descriptors.ClassInfo;
import support.MappingDefaults;

/** App helper under a borrowed name: the JVM internal name of a class descriptor. */
public final class e0_2 {
    public static String c(ClassInfo classInfo, MappingDefaults defaults) {
        return classInfo.getName().replace('.', '/');
    }

    /** The bindings' text-style adapter: "bold" makes the text bold, anything else normal. */
    public static void f(android.widget.TextView view, String style) {
        view.setTypeface(android.graphics.Typeface.create(view.getTypeface(), "bold".equals(style) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL));
    }
}

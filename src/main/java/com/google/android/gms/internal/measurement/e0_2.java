package com.google.android.gms.internal.measurement;

import descriptors.ClassInfo;
import support.MappingDefaults;

/** App helper under a borrowed name: the JVM internal name of a class descriptor. */
public final class e0_2 {
    public static String c(ClassInfo classInfo, MappingDefaults defaults) {
        return classInfo.getName().replace('.', '/');
    }
}

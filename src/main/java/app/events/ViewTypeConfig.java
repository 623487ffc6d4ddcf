/*
 * Static masking configuration: an enabled flag, a fixed list of excluded masking types, and a
 * reassignable list that starts as a copy of it.
 */
package app.events;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

import options.MaskingType;

public final class ViewTypeConfig {
    public static boolean enabled;
    public static final List<MaskingType> excludedTypes;
    public static List<? extends MaskingType> sortedTypes;

    static {
        MaskingType[] viewTypes = new MaskingType[2];
        viewTypes[0] = MaskingType.WEB_VIEW;
        viewTypes[1] = MaskingType.EDIT_TEXT;

        List<MaskingType> types = ArraysKt.asList(viewTypes);
        excludedTypes = types;
        // toList builds a separate list, so reassigning sortedTypes leaves excludedTypes as
        // WEB_VIEW, EDIT_TEXT.
        sortedTypes = CollectionsKt.toList(types);
    }

    public static final LinkedHashMap entries = new LinkedHashMap<>();
}

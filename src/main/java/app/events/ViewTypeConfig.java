package app.events;

import collections.CollectionCopier;
import collections.ListHelper;

import java.util.LinkedHashMap;
import java.util.List;

import sdk.ViewType;

/**
 * Static view-type settings; the excluded list is fixed when the class loads.
 */
public final class ViewTypeConfig {
    public static boolean enabled;
    public static final List<ViewType> excludedTypes;
    public static List<? extends ViewType> sortedTypes;

    static {
        ViewType[] viewTypes = new ViewType[2];
        viewTypes[0] = ViewType.WEB_VIEW;
        viewTypes[1] = ViewType.EDIT_TEXT;

        List<ViewType> types = ListHelper.listOf(viewTypes);
        excludedTypes = types;
        // The sorted list starts as a copy of the excluded list, so reassigning it leaves the
        // excluded list as it is.
        sortedTypes = CollectionCopier.copyOf(types);
    }

    public static final LinkedHashMap entries = new LinkedHashMap<>();
}

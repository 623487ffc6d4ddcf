package app.base;

/**
 * Attribute id arrays for obtainStyledAttributes; the trailing comments are the index used to read
 * each value back from the TypedArray.
 */
public final class StyleableAttrs {

    /**
     * Order matters: reordering entries shifts every index that callers pass to the TypedArray
     * getters.
     */
    public static final int[] themeAttrs = {
            16843033,       // 0
            2130968649,     // 1
            2130969358,     // 2
            2130969612      // 3
    };

    public static final int[] dividerAttrs = {
            2130968687,     // 0
            2130969143      // 1
    };

    public static final int[] badgeAttrs = {
            2130969024,     // 0
            2130969050,     // 1
            2130969435      // 2
    };

    public static final int[] chipAttrs = {
            2130969876,     // 0
            2130969887      // 1
    };

    /**
     * Entries below the 2130968576 range are platform attributes and those above are app
     * attributes, so keep them sorted by value if adding more.
     */
    public static final int[] toolbarAttrs = {
            16842766,       // 0
            16843088,       // 1
            16843379,       // 2
            2130969042,     // 3
            2130969046,     // 4
            2130969048,     // 5
            2130969165      // 6
    };

    public static final int[] buttonAttrs = {
            2130968637,     // 0
            2130968973,     // 1
            2130968975,     // 2
            2130969635,     // 3
            2130969675,     // 4
            2130969676      // 5
    };

    public static final int[] tintAttrs = {
            16842766        // 0
    };

    public static final int[] switchAttrs = {
            16843014        // 0
    };

    public static final int[] spinnerAttrs = {
            2130969582      // 0
    };
}

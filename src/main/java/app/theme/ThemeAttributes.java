/*
 * Holds one public static array of twelve int attribute ids in a fixed order, which code elsewhere
 * can index into.
 */
package app.theme;

public final class ThemeAttributes {
    public static final int[] attributeIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969080,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969252,
            2130969614,
            2130969681,
            2130969696
    };
}

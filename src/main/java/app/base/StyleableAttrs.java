/*
 * Static attribute-id arrays, each kept in a fixed order. The trailing comment on each entry is
 * that entry's position in the array. Raw numeric ids sit alongside app-defined R.attr ids in the
 * same arrays.
 */
package app.base;

import com.draratix.mobile.R;

/**
 * A holder with only static arrays; it is never meant to be instantiated or extended.
 */
public final class StyleableAttrs {

    /**
     * Order matters: the index comments are the positions callers read back. Moving animLoop ahead
     * of animAutoPlay would make index 1 return the autoplay value. The numeric first entry must
     * stay as written.
     */
    public static final int[] themeAttrs = {
            16843033,       // 0
            R.attr.animAutoPlay,     // 1
            R.attr.animLoop,     // 2
            R.attr.animRepeatCount      // 3
    };

    public static final int[] dividerAttrs = {
            R.attr.barGraphCount,     // 0
            R.attr.barGraphHeight      // 1
    };

    public static final int[] badgeAttrs = {
            R.attr.barFixedHeight,     // 0
            R.attr.barType,     // 1
            R.attr.barMaxHeight      // 2
    };

    public static final int[] chipAttrs = {
            R.attr.boxTitle,     // 0
            R.attr.boxTitleTextAppearance      // 1
    };

    /**
     * The first three entries are numeric ids and the last four are app attributes. Inserting an
     * entry anywhere shifts every later index, so code that reads index 3 as inputErrorEnabled
     * would then read a different attribute.
     */
    public static final int[] toolbarAttrs = {
            16842766,       // 0
            16843088,       // 1
            16843379,       // 2
            R.attr.inputErrorEnabled,     // 3
            R.attr.inputErrorMessage,     // 4
            R.attr.inputErrorTextAppearance,     // 5
            R.attr.inputHintTextAppearance      // 6
    };

    public static final int[] buttonAttrs = {
            R.attr.segmentAnimationDuration,     // 0
            R.attr.segmentSelectedIndex,     // 1
            R.attr.segmentUnselectedTextAppearance,     // 2
            R.attr.segmentSelectedTextAppearance,     // 3
            R.attr.segmentIndicatorColor,     // 4
            R.attr.segmentOutlineColor      // 5
    };

    public static final int[] tintAttrs = {
            16842766        // 0
    };

    public static final int[] switchAttrs = {
            16843014        // 0
    };

    public static final int[] spinnerAttrs = {
            R.attr.bubbleArrowPosition      // 0
    };
}

/*
 * Describes one font glyph: its character, size, family, style and shape list. Its hash is built
 * only from the character, style and family.
 */
package app.render2;

import hashing.HashCodes;

import java.util.ArrayList;

public final class FontCharacter {
    public final char character;
    public final String fontFamily;
    public final double size;
    public final ArrayList shapes;
    public final String style;

    public FontCharacter(ArrayList shapes, char character, double size, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    /**
     * Being static, it lets a lookup key be computed from these three values without an instance;
     * size and shapes never affect the result. A null fontFamily throws NullPointerException.
     */
    public static int computeHash(char character, String style, String fontFamily) {
        return fontFamily.hashCode() + HashCodes.combine(style, character * 31, 31);
    }

    @Override
    public final int hashCode() {
        return computeHash(this.character, this.style, this.fontFamily);
    }
}

package geometry;

/** A packed offset holds the float bits of x in the high and of y in the low 32 bits. */
public final class Offsets {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}

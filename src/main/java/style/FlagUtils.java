package style;

public final class FlagUtils {
    /** Whether the bits of mask are set in flags. */
    public static boolean isSet(int flags, int mask) {
        return (flags & mask) != 0;
    }
}

package graphics;

public final class ColorCache {
}

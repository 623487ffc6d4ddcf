package graphics;

public final class FontCache {
}

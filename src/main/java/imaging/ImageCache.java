package imaging;

public final class ImageCache {
}

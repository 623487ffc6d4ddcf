package I0;

/**
 * Which view-tree events ask the session replay for a new capture: a layout pass (also a window focus change)
 * and a scroll.
 */
public final class CaptureTriggers {
    private final boolean onLayout;
    private final boolean onScroll;

    public CaptureTriggers(boolean onLayout, boolean onScroll) {
        this.onLayout = onLayout;
        this.onScroll = onScroll;
    }

    public boolean captureOnLayout() {
        return onLayout;
    }

    public boolean captureOnScroll() {
        return onScroll;
    }
}

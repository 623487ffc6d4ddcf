package tips;

/** The analytics tracker of the home tips; its events are the tips the cards open. */
public final class TipTarget {
    public static final TipTarget INSTANCE = new TipTarget();

    public enum Tip { weather_tip }

    @Override public String toString() { return "home"; }
}

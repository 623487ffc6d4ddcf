package style;

/** The sampling rate SamplingFlags.decide compares against. */
public enum SamplingRate {
    DEFAULT
}

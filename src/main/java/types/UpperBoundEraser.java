package types;

public final class UpperBoundEraser {
}

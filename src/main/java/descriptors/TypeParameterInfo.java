package descriptors;

/** A type parameter; variance 1 = invariant, 2 = in, 3 = out. */
public interface TypeParameterInfo {
    int getVariance();
}

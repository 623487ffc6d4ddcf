package app.util2;

import org.jspecify.nullness.NullMarked;

/**
 * Base type of the character matchers.
 */
@NullMarked
public abstract class MatcherBase {
}

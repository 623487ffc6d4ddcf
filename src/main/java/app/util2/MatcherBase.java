package app.util2;

import org.jspecify.annotations.NullMarked;

/**
 * Base type of the character matchers.
 */
@NullMarked
public abstract class MatcherBase {
}

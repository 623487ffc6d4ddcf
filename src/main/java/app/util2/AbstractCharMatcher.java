/*
 * Adds no members to MatcherBase; FixedCharMatcher extends it.
 */
package app.util2;

public abstract class AbstractCharMatcher extends MatcherBase {
}

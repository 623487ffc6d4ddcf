/*
 * Immutable pair of a strategy object and the omitEmptyStrings flag; SplitIterator reads only the
 * flag.
 */
package app.util2;

import app.data.customer.InstallStatusLogger;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class SplitterOptions {
  public final InstallStatusLogger strategy;
  public final boolean omitEmptyStrings;

  public SplitterOptions(InstallStatusLogger strategy, boolean omitEmptyStrings) {
    this.strategy = strategy;
    this.omitEmptyStrings = omitEmptyStrings;
  }
}

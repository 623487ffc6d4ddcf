/*
 * Lazily splits a string on the single character held by the splitter's FixedCharMatcher delegate
 * and yields one part per next call. hasNext does the search, caches the part in next and sets
 * state to 1. next hands that part out and resets state to 2, so the following hasNext searches on
 * from searchPos. state is 4 while a search runs, so if the search throws, every later call throws
 * IllegalStateException. Empty parts are skipped when omitEmptyStrings is set.
 */
package app.util2;

import app.data.customer.InstallStatusLogger;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the parts of {@code input} separated by the splitter's fixed character.
 */
public final class SplitIterator implements Iterator {

  public final InstallStatusLogger splitter;
  public final String input;
  public final boolean omitEmptyStrings;

  /**
   * 1 = next part ready, 2 = not computed yet, 3 = done, 4 = failed.
   */
  public int state;

  public String next;
  public int searchPos;
  public int limit;

  public SplitIterator(
      InstallStatusLogger splitter, SplitterOptions options, String input) {
    this.splitter = splitter;
    this.state = 2;
    searchPos = 0;

    options.getClass();
    this.omitEmptyStrings = options.omitEmptyStrings;
    // Integer.MAX_VALUE means there is no practical cap on parts; each returned part decrements
    // it, and at 1 the rest of the input is returned whole.
    this.limit = Integer.MAX_VALUE;
    this.input = input;
  }

  @Override
  public boolean hasNext() {
    String result;
    if (state == 4) {
      throw new IllegalStateException();
    }
    // State 1 returns true at once and state 3 returns false; state 2 falls to the default branch
    // and searches.
    switch (state - 1) {
      case 0:
        return true;
      case 2:
        return false;
      default:
        state = 4;
        int start = searchPos;
        while (true) {
          int separatorPos = -1;
          // A searchPos of -1 means the last part has already been taken, so iteration ends.
          if (searchPos != -1) {
            int end = input.length();
            int offset = searchPos;
            if (offset >= 0 && offset <= end) {
              while (true) {
                if (offset >= end) {
                  offset = separatorPos;
                  break;
                }
                if (input.charAt(offset)
                    == ((FixedCharMatcher) splitter.delegate).character) {
                  separatorPos = offset;
                  break;
                }
                ++offset;
              }
              // With no separator left, the part runs to the end of the input and searchPos
              // becomes -1, so iteration ends after this part.
              if (separatorPos == -1) {
                separatorPos = input.length();
                searchPos = -1;
              } else {
                searchPos = separatorPos + 1;
              }
              if (searchPos == start) {
                ++searchPos;
                if (searchPos > input.length()) {
                  searchPos = -1;
                }
              } else {
                if (start < separatorPos) {
                  input.charAt(start);
                }
                if (start < separatorPos) {
                  input.charAt(separatorPos - 1);
                }
                // For "a,,b" split on ',' the parts are "a", "" and "b", or only "a" and "b" when
                // empty strings are omitted, because the empty part moves start past it and the
                // loop searches again.
                if (omitEmptyStrings && start == separatorPos) {
                  start = searchPos;
                } else {
                  if (limit == 1) {
                    separatorPos = input.length();
                    searchPos = -1;
                    if (separatorPos > start) {
                      input.charAt(separatorPos - 1);
                    }
                  } else {
                    --limit;
                  }
                  result = input.subSequence(start, separatorPos).toString();
                  break;
                }
              }
            } else {
              if (offset >= 0) {
                if (end < 0) {
                  throw new IllegalArgumentException(
                      "negative size: " + end);
                } else {
                  throw new IndexOutOfBoundsException(
                      StringFormatter.format("%s (%s) must not be greater than size (%s)", "index", offset, end));
                }
              } else {
                throw new IndexOutOfBoundsException(StringFormatter.format("%s (%s) must not be negative", "index", offset));
              }
            }
          } else {
            // State 3 makes later hasNext calls return false without searching.
            state = 3;
            result = null;
            break;
          }
        }
        next = result;
        if (state != 3) {
          state = 1;
          return true;
        } else {
          return false;
        }
    }
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Resetting to 2 makes the next hasNext search again instead of reporting the part just
    // consumed.
    state = 2;
    String result = next;
    next = null;
    return result;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}

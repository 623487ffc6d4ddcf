/*
 * Holds one character for a matcher. Its toString renders that character as a CharMatcher.is
 * expression, writing the character as a four-digit hexadecimal Unicode escape.
 */
package app.util2;

/**
 * Matcher for a single fixed character.
 */
public final class FixedCharMatcher extends AbstractCharMatcher {

  /**
   * The character this matcher stands for.
   */
  public final char character;

  public FixedCharMatcher(char character) {
    this.character = character;
  }

  @Override
  public String toString() {
    final char[] return_value;
    int char3 = character;
    return_value = new char[6];
    return_value[0] = '\\';
    return_value[1] = 'u';
    return_value[2] = return_value[3] = return_value[4] = return_value[5] = 0;
    // Fills positions 5 down to 2 from the lowest nibble up, so 'a' (0x61) gives a backslash, then
    // u0061.
    for (int count = 0; count < 4; ++count) {
      return_value[5 - count] = "0123456789ABCDEF".charAt(char3 & 0xF);
      char3 >>= 4;
    }
    return "CharMatcher.is('" + String.copyValueOf(return_value) + "')";
  }
}

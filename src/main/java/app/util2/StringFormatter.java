/*
 * Fills each %s in a template with the string form of the matching argument. It is lenient about
 * arguments: null becomes "null", and a toString that throws becomes a marker naming the object
 * and the exception, so the call still produces text. Leftover arguments are appended in square
 * brackets, and leftover placeholders stay in the output as literal text.
 */
package app.util2;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class StringFormatter {
  public static String format(String template, Object... args) {
    int i = 0;

    // The caller's args array is overwritten in place with the converted strings.
    while (i < args.length) {
      Object arg = args[i];
      if (arg == null) {
        args[i] = "null";
      } else {
        try {
          args[i] = arg.toString();
        } catch (Exception e) {
          // Default toString() behavior - see Object.toString()
          String objectToString =
              arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
          // The failure is logged at WARNING before the marker replaces the argument.
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for " + objectToString,
                  e);
          args[i] = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      i++;
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in brackets
    if (i < args.length) {
      builder.append(" [").append(args[i++]);
      while (i < args.length) {
        builder.append(", ").append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}

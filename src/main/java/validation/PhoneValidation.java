package validation;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Patterns the payment forms check receipt contacts against (the e-mail address pattern). */
public final class PhoneValidation {
    public static final Pattern PATTERN = Patterns.EMAIL_ADDRESS;
    public static final Pattern pattern = PATTERN;

    private PhoneValidation() {
    }
}

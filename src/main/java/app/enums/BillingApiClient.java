package app.enums;

/** Hash of an enum field: its ordinal (R8 keeps some enums as their int codes, which hash as themselves). */
public final class BillingApiClient {
    public static int indexOf(Enum<?> value) {
        return value == null ? 0 : value.ordinal();
    }

    public static int indexOf(int code) {
        return code;
    }

    /** An enum kept as its int code must not be 0 (null). */
    public static void checkCode(int code, String name) {
        if (code == 0) throw new NullPointerException("Parameter specified as non-null is null: method " + name);
    }
}

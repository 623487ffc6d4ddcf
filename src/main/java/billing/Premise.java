package billing;

/** A service premise of an account, with the region (state) of its address. */
public final class Premise {
    public Address address;

    public static final class Address {
        public Region region;

        public static final class Region {
            /** The state code, e.g. "DC" or "DE". */
            public String code;
        }
    }
}

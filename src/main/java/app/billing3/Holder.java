/*
 * Serializable description of one account holder, each standing for one premise of an account.
 * When an Account2 has more than one holder, it reads accountId, premiseNumber and
 * details.holderName from the holder at its static currentIndex. The nested classes add the
 * premise address and town, the owner's name parts, and the service and contact addresses.
 */
package app.billing3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Holder implements Serializable {
    public String label;
    public String accountId;
    public HolderDetails details;
    public boolean active;
    public String premiseNumber;
    public Premise premise;

    /** The service premise of a holder: its address lines and town. */
    public static final class Premise implements Serializable {
        public String address;
        public List<String> addressLines;
        public Location location;
        public boolean galbeRel;

        public static final class Location implements Serializable {
            public String zip;
            public String city;
            public String state;
        }
    }

    public static final class HolderDetails implements Serializable {
        public String holderName;
        public Owner owner;
        public ServiceAddress address;
        /**
         * ids starts as an empty list rather than null.
         */
        public List<String> ids = new ArrayList();

        /**
         * Owner and ServiceAddress add no fields of their own; all their fields come from Person
         * and ContactAddress.
         */
        public final static class Owner extends Person {
        }

        public static class Person implements Serializable {
            public String first;
            public String last;
            public String middle;
            public String suffix;
        }

        public final static class ServiceAddress extends ContactAddress {
        }

        public static class ContactAddress implements Serializable {
            public String city;
            public String street;
            public String state;
            public String zip;
        }
    }
}

/*
 * Serializable postal address: country, two street lines, city, state and zip.
 */
package app.billing3;

import java.io.Serializable;

public final class PostalAddress implements Serializable {
    public String country;
    public String street1;
    public String street2;
    public String city;
    public String state;
    public String zip;
}

/*
 * Serializable household record: a name, a street address with city, state and zip, and a phone
 * number.
 */
package app.billing3;

import java.io.Serializable;

public final class Household implements Serializable {
    public String name;

    public String street;
    public String city;
    public String state;
    public String zip;
    public String phone;
}

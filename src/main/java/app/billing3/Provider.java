/*
 * Provider record: name, phone and street address, plus title, subtitle, details, a username, and
 * commercial host and path strings.
 */
package app.billing3;

public final class Provider {
    public String name;
    public String phone;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String title, subtitle, details, username, commercialHost, commercialJSPath;
}

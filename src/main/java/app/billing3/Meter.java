/*
 * Serializable meter with a serial, an active flag, and low and high values that may be null.
 */
package app.billing3;

import java.io.Serializable;

public final class Meter implements Serializable {
    public String serial;
    public Integer low;
    public Integer high;
    public boolean active;
}

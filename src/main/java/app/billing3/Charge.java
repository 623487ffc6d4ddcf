/*
 * Serializable charge line: a label, an amount as a double, and its date.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class Charge implements Serializable {
    public String label;
    public double amount;
    public Date date;
}

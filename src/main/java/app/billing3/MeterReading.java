/*
 * Serializable meter reading: which meter, when it was read, the value and its unit, a note and a
 * confirmation number.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class MeterReading implements Serializable {
    public String meterId;
    public Date readDate;
    public double reading;
    public String unit;
    public String note;
    public String confirmationNumber;
}

/*
 * Serializable usage span holding kWh, cost, and peak and off-peak amounts.
 */
package app.billing3;

import java.io.Serializable;
import java.util.Date;

public final class UsagePeriod implements Serializable {
    public Date start;
    public Date end;
    public double kwh;
    public double cost;
    public double peak;
    public double offPeak;
}

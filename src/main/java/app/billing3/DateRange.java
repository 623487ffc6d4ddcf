/*
 * A coded, labeled span of time running from start to end.
 */
package app.billing3;

import java.util.Date;

public final class DateRange {
    public String code;
    public String label;
    public Date start;
    public Date end;
}

/*
 * Serializable report holding a title and a list of usage periods.
 */
package app.billing3;

import java.io.Serializable;
import java.util.List;

public final class UsageReport implements Serializable {
    public String title;
    public List<UsagePeriod> periods;
}

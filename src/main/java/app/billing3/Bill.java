/*
 * Describes one utility bill cycle and pairs the gas and electric bills of a list. daysUntilDue
 * counts from startDate, and BillPair picks bills by their utility type name.
 */
package app.billing3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Bill {
    public String accountNumber;
    public UtilityType utilityType;
    public int cycle;
    public int priority;
    public Date startDate;
    public Date endDate;
    public int dueDay;
    public int billingDay;

    static {
        new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Returns 7 minus the whole days elapsed since startDate, with the days truncated toward zero.
     * A start 3 days and some hours ago gives 7 - 3 = 4, and a start 10 days ago gives -3.
     * startDate must be set.
     */
    public final int daysUntilDue() {
        return (int) (-(TimeUnit.DAYS.convert(System.currentTimeMillis() - this.startDate.getTime(), TimeUnit.MILLISECONDS) - 7));
    }

    public static final class BillPair {
        public Bill electric;
        public Bill gas;

        /**
         * A null list leaves both fields null. Only bills with a named utility type and an empty
         * accountNumber are considered. The names match GAS or ELEC case-insensitively, and a
         * later matching bill replaces an earlier one.
         */
        public BillPair(List<Bill> list) {
            if (list == null) {
                return;
            }
            for (Bill bill : list) {
                UtilityType utilityType = bill.utilityType;
                if (utilityType != null && utilityType.name != null && bill.accountNumber.isEmpty()) {
                    if (utilityType.name.equalsIgnoreCase("GAS")) {
                        this.gas = bill;
                    } else if (utilityType.name.equalsIgnoreCase("ELEC")) {
                        this.electric = bill;
                    }
                }
            }
        }
    }

    public static final class UtilityType {
        public String name;
    }
}

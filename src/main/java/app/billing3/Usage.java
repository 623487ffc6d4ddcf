/*
 * Compares energy use between a previous and a current period, and gives a display label for the
 * unit.
 */
package app.billing3;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public final class Usage {
    public String unit;
    public double peak;
    public double offPeak;
    public double total;
    public Period previous;
    public Period current;

    static {
        NumberFormat.getCurrencyInstance(Locale.US);
    }

    /**
     * Returns the absolute difference, in whole truncated days, between the lengths of the
     * previous and current periods. Returns 0 if either period is missing. A 31-day previous
     * period and a 29-day current one give 2. Each present period needs both start and end set.
     */
    public final int daysBetween() {
        Period previousPeriod;
        Period currentPeriod = this.current;
        if (currentPeriod == null || (previousPeriod = this.previous) == null) {
            return 0;
        }
        return (int) (Math.abs((previousPeriod.end.getTime() - this.previous.start.getTime()) - (currentPeriod.end.getTime() - this.current.start.getTime())) / 86400000);
    }

    /**
     * Maps KWH to "kWh" and THERM to "therms", matching case exactly. Null gives an empty string,
     * and any other unit passes through unchanged.
     */
    public final String getUnitLabel() {
        String str = this.unit;
        if (str == null) {
            return "";
        }
        if (str.equals("KWH")) {
            return "kWh";
        }
        if (str.equals("THERM")) {
            return "therms";
        }
        return this.unit;
    }

    public static final class Period {
        public Date start;
        public Date end;
        public double value;
        public double minimum;
        public double maximum;
    }
}

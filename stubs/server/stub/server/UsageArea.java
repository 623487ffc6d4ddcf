// Stand-in for the company's backend server: usage (home profile, energy tips, bill forecast, bill comparison)
// and the smart thermostat program ("peak": devices, settings, schedule, overrides).
package stub.server;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UsageArea {
    static final String P = "auth/accounts/{accountId}/premises/{premiseId}/";

    static void register(StandInServer s) {
        s.route("GET", P + "home_profile", r -> homeProfile(r));
        s.route("PUT", P + "home_profile", r -> {
            Map<String, Object> h = homeProfile(r);
            String[][] keys = {{"heat_type", "heatType"}, {"dwelling_type", "dwellingType"}, {"square_feet", "squareFeet"},
                    {"adult_count", "numberOfAdults"}, {"child_count", "numberOfChildren"}};
            for (String[] k : keys) if (r.map().get(k[0]) != null) h.put(k[1], k[0].endsWith("_type") ? r.str(k[0]) : (Object) Integer.valueOf(r.str(k[0])));
            return true;
        });
        s.route("GET", P + "tips", r -> {
            Store.Premise p = premise(r);
            List<Object> tips = new ArrayList<>();
            for (String t : new String[]{"Seal drafts", "Set the thermostat back", "Wash in cold water", "Switch to LED bulbs", "Unplug idle chargers"})
                tips.add(Map.of("title", t + " at " + p.streetNumber + " " + p.streetName, "image", r.base + "media/tips.png", "shortBody", t + " to lower the next bill of " + p.address() + "."));
            return tips;
        });
        s.route("GET", P + "usage/forecast_bill", r -> {
            Store.Account a = r.account();
            Store.Premise p = r.premise(a);
            LocalDate start = a.billDate, end = a.billDate.plusMonths(1);
            long days = Math.max(1, LocalDate.now().toEpochDay() - start.toEpochDay()), period = end.toEpochDay() - start.toEpochDay();
            double daily = a.balance / period, baseline = paidFor(a, start.minusMonths(1));   // the last bill's daily cost; the bill before it
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("billingStartDate", start.toString()); m.put("billingEndDate", end.toString()); m.put("calculationDate", LocalDate.now().toString());
            m.put("toDateUsage", Math.round(days * daily / KWH_PRICE) * 1.0); m.put("toDateCost", Store.cents(days * daily));
            m.put("projectedUsage", Math.round(period * daily / KWH_PRICE) * 1.0); m.put("projectedCost", Store.cents(period * daily));
            m.put("baselineUsage", Math.round(baseline / KWH_PRICE) * 1.0); m.put("baselineCost", baseline); m.put("currencySymbol", "$");
            m.put("utilityAccountDTO", Map.of("id", p.number, "utilityAccountId", a.number, "utilityAccountId2", p.meterId, "meterType", "ELEC", "meterUnit", "KWH"));
            return List.of(m);
        });
        s.route("POST", P + "usage/compare_bills", r -> {
            // The account's last bill (its balance) against the bill of the period asked for (what was paid for it); usage at the fuel's price.
            Store.Account a = r.account();
            r.premise(a);
            boolean yearAgo = "YEAR_AGO".equals(r.str("compare_with")), gas = "GAS".equals(r.str("fuel_type"));
            LocalDate comparedEnd = yearAgo ? a.billDate.minusYears(1) : a.billDate.minusMonths(1);
            double price = gas ? THERM_PRICE : KWH_PRICE, paid = paidFor(a, comparedEnd);
            Map<String, Object> ref = bill(a.billDate, a.balance, Math.round(a.balance / price)), compared = bill(comparedEnd, paid, Math.round(paid / price));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("meterUnit", gas ? "THERM" : "KWH"); m.put("currencySymbol", "$"); m.put("temperatureUnit", "F"); m.put("reference", ref); m.put("compared", compared);
            m.put("analysisResults", List.of(Map.of("analysisName", "WEATHER", "costDifferenceExplained", Store.cents(paid - a.balance))));
            return m;
        });
        s.route("GET", P + "peak", r -> {
            Store.Premise p = premise(r);
            Map<String, Object> devices = r.store.doc("devices:" + p.number);   // the premise's thermostats by serial number
            if (devices.isEmpty()) devices.put("T-" + p.number, Map.of("serialNumber", "T-" + p.number, "programs", List.of("PEAK"), "name", "Hallway", "type", "THERMOSTAT"));
            Map<String, Object> program = Map.of("name", "PEAK", "displayName", "Peak Rewards", "status", "ACTIVE", "deviceStatusDesc", "Online",
                    "startDate", Store.dateTime(ZonedDateTime.now().minusMonths(6)));
            return Map.of("devices", new ArrayList<>(devices.values()), "programs", List.of(program));
        });
        s.route("GET", P + "peak/devices/{deviceId}/settings", r -> settings(r));
        s.route("POST", P + "peak/devices/{deviceId}/settings", r -> { settings(r).putAll(r.map()); settings(r).put("isDefaults", false); return true; });
        s.route("GET", P + "peak/devices/{deviceId}/schedule", r -> schedule(r));
        s.route("POST", P + "peak/devices/{deviceId}/schedule", r -> { schedule(r).putAll(r.map()); schedule(r).put("isDefaults", false); return true; });
        s.route("GET", P + "peak/override", r -> overrides(r, null));
        s.route("GET", P + "peak/devices/{deviceId}/override", r -> overrides(r, r.param("deviceId")));
        s.route("POST", P + "peak/devices/{deviceId}/override", r -> {
            Store.Premise p = premise(r);
            Map<String, Object> o = new LinkedHashMap<>();
            String date = r.required("date");
            o.put("device", Map.of("serialNumber", r.param("deviceId"), "programName", "PEAK")); o.put("status", ZonedDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")).withZoneSameInstant(OutageArea.LOCAL.getZone()).toLocalDate().isAfter(LocalDate.now(OutageArea.LOCAL.getZone())) ? "SCHEDULED" : "ACTIVE"); o.put("created", Store.dateTime(ZonedDateTime.now()));
            o.put("start", date); o.put("stop", date); o.put("programName", "PEAK"); o.put("serialNumber", r.param("deviceId"));
            r.store.doc("override:" + p.number).put(r.param("deviceId"), o);
            return true;
        });
        s.route("DELETE", P + "peak/devices/{deviceId}/override", r -> r.store.doc("override:" + premise(r).number).remove(r.param("deviceId")) != null);
    }

    static Store.Premise premise(Req r) { return r.premise(r.account()); }

    /** Dollars a kWh and a therm cost. */
    static final double KWH_PRICE = 0.14, THERM_PRICE = 1.10;

    /** What the account paid for the bill of the period that ended on [end] (a payment in the month after it); 0 when none. */
    static double paidFor(Store.Account a, LocalDate end) {
        double paid = 0;
        for (Store.Payment pay : a.payments) if (pay.date.isAfter(end) && !pay.date.isAfter(end.plusMonths(1))) paid += pay.amount;
        return Store.cents(paid);
    }

    static Map<String, Object> homeProfile(Req r) {
        Map<String, Object> h = r.store.doc("home:" + premise(r).number);
        if (h.isEmpty()) { h.put("heatType", "ELECTRIC"); h.put("dwellingType", "HOUSE"); h.put("squareFeet", 1800); h.put("numberOfAdults", 2); h.put("numberOfChildren", 0); }
        return h;
    }

    static Map<String, Object> settings(Req r) {
        Map<String, Object> m = r.store.doc("settings:" + premise(r).number + ":" + r.param("deviceId"));
        if (m.isEmpty()) { m.put("temp", "70"); m.put("mode", "HEAT"); m.put("fan", "AUTO"); m.put("hold", false); m.put("isDefaults", true); }
        return m;
    }

    static Map<String, Object> schedule(Req r) {
        Map<String, Object> m = r.store.doc("schedule:" + premise(r).number + ":" + r.param("deviceId"));
        if (m.isEmpty()) {
            m.put("isDefaults", true);
            String[][] periods = {{"wake", "06:00"}, {"leave", "08:00"}, {"return", "17:30"}, {"sleep", "22:00"}};
            for (String[] p : periods) m.put(p[0], Map.of("coolTemp", 76, "heatTemp", 68, "startTime", p[1]));
        }
        return m;
    }

    static List<Object> overrides(Req r, String device) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : r.store.doc("override:" + premise(r).number).entrySet())
            if (device == null || device.equals(e.getKey())) out.add(e.getValue());
        return out;
    }

    static Map<String, Object> bill(LocalDate end, double charges, long usage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("charges", Store.cents(charges)); m.put("usage", usage); m.put("startDate", end.minusMonths(1).toString());
        m.put("endDate", end.toString()); m.put("averageTemperature", 48); m.put("ratePlan", "R");
        return m;
    }
}

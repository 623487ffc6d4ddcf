// Stand-in for the company's backend server: outage report, status, tracker and meter ping (guest and signed in).
package stub.server;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OutageArea {
    /** The tracker's times: the utility's local time (the app's America/New_York), to the second, no offset written. */
    static final java.time.format.DateTimeFormatter LOCAL = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(java.time.ZoneId.of("America/New_York"));

    static void register(StandInServer s) {
        // the report's phone is the number to call back (the form's contact number), not a proof of the account
        s.route("POST", "anon/{opco}/outage", r -> report(r, r.store.byNumber(r.required("account_number"))));
        s.route("POST", "auth/accounts/{accountId}/outage", r -> report(r, r.account()));
        s.route("POST", "anon/{opco}/outage/query", r -> {
            if (r.str("account_number") != null && !r.str("account_number").isBlank()) return statuses(guestAccount(r, "account_number"));
            List<Object> out = new ArrayList<>();
            for (Store.Account a : byPhone(r, r.required("phone"))) out.addAll(statuses(a));
            return out;
        });
        s.route("GET", "auth/accounts/{accountId}/outage", r -> statuses(r.account()));
        s.raw("GET", "maps/{kind}", (r, ex) -> StandInServer.send(ex, 200, "text/html; charset=utf-8", mapPage(r.store, r.params.get("kind"))));
        s.route("POST", "anon/{opco}/outage/precheck", r -> Map.of("meterPing", guestAccount(r, "accountNumber").ami));
        s.route("POST", "anon/{opco}/outage/ping", r -> {
            Store.Account a = guestAccount(r, "accountNumber");
            r.params.put("premiseId", r.required("premiseId"));
            return ping(a, r.premise(a));
        });
        s.route("GET", "auth/accounts/{accountId}/premises/{premiseId}/outage/ping", r -> {
            Store.Account a = r.account();
            return ping(a, r.premise(a));
        });
        s.route("POST", "auth/accounts/{accountId}/outage/tracker", r -> {
            Store.Account a = r.account();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isOutageValid", a.outage != null); m.put("isMultipleOutage", false); m.put("isCrewLeftSite", false);
            m.put("isCrewDiverted", false); m.put("isCrewExtDamage", false); m.put("isSafetyHazard", false); m.put("isPartialRestoration", false);
            if (a.outage != null) { // the stored outage: reported, its estimate and cause
                m.put("outageID", a.outage.confirmation); m.put("accountID", a.number); m.put("trackerStatus", "Outage Reported");
                m.put("lastUpdated", a.outage.reportedAt.format(LOCAL)); m.put("etr", a.outage.etr.format(LOCAL));
                m.put("etrType", "Global"); m.put("stormMode", "N"); m.put("meterStatus", "OFF"); m.put("cause", a.outage.cause);
                m.put("outageSummary", "Your outage " + a.outage.confirmation + " is reported; a crew will be assigned.");
            }
            return m;
        });
    }

    /** Guest calls name the account in the body and prove it with the phone number on file (when given). */
    static Store.Account guestAccount(Req r, String key) {
        Store.Account a = r.store.accounts.get(r.required(key));
        String phone = r.str("phone");
        if (a == null || (phone != null && !phone.isBlank() && !digits(phone).equals(r.store.customers.get(a.customerId).phone)))
            throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account matches the number and phone");
        return a;
    }

    /** A guest who gives only a phone number: the accounts of the customers with that phone on file, or FN-ACCT-NOTFOUND. */
    static List<Store.Account> byPhone(Req r, String phone) {
        List<Store.Account> out = new ArrayList<>();
        for (Store.Customer c : r.store.customers.values()) if (c.phone.equals(digits(phone))) out.addAll(r.store.accountsOf(c));
        if (out.isEmpty()) throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account matches the phone number");
        return out;
    }

    static String digits(String s) { return s.replaceAll("\\D", ""); }

    static Object report(Req r, Store.Account a) {
        if (a.outage != null) throw new StandInServer.ApiError(409, "FN-CUSTOM-INVALID", "An outage is already reported: " + a.outage.confirmation);
        ZonedDateTime now = ZonedDateTime.now();
        a.outage = new Store.Outage(r.store.next("OUT"), r.str("outage_issue"), r.str("phone"), now, now.plusHours(4));
        a.outage.unusual = r.str("unusual"); a.outage.unusualMessage = r.str("unusual_specify");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("etr_message", "Power is expected to be restored by " + Store.dateTime(a.outage.etr));
        m.put("etr", Store.dateTime(a.outage.etr));
        m.put("confirmationNumber", a.outage.confirmation);
        return m;
    }

    static List<Object> statuses(Store.Account a) {
        List<Object> out = new ArrayList<>();
        Store.Customer c = null;
        for (Store.Premise p : a.premises) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountNumber", a.number); m.put("maskedAccountNumber", "******" + a.number.substring(a.number.length() - 4));
            m.put("contactHomeNumber", a.outage != null && a.outage.phone != null ? a.outage.phone : "");
            m.put("auid", "AU" + a.number); m.put("flagGasOnly", "GAS".equals(a.serviceType)); m.put("address", p.address());
            m.put("maskedAddress", p.streetNumber + " " + p.streetName.charAt(0) + "***"); m.put("addressNumber", p.streetNumber + " " + p.streetName);
            m.put("addressName", p.town); m.put("locationId", p.number); m.put("premiseNumber", p.number); m.put("apartmentUnitNumber", "");
            m.put("isPasswordProtected", false);
            m.put("outageReported", a.outage == null ? null : "Outage reported, confirmation " + a.outage.confirmation);
            m.put("status", a.outage == null ? "NOT ACTIVE" : "ACTIVE");
            m.put("flagFinaled", a.finaled); m.put("flagNoPay", a.cutForNoPay); m.put("flagNonService", false); m.put("smartMeterStatus", a.ami);
            m.put("ETR", a.outage == null ? null : Store.dateTime(a.outage.etr.withZoneSameInstant(LOCAL.getZone())));   // the utility's local time, with its offset
            out.add(m);
        }
        return out;
    }

    /** The web map page: the towns with an outage reported (outage map) or the premises' streetlights (streetlight map). */
    static String mapPage(Store store, String kind) {
        StringBuilder rows = new StringBuilder();
        for (Store.Account a : store.accounts.values())
            for (Store.Premise p : a.premises)
                if (!"outage".equals(kind) || a.outage != null) rows.append("<li>").append(p.town).append(a.outage != null ? " - outage " + a.outage.confirmation : "").append("</li>");
        return "<html><head><title>" + kind + " map</title></head><body><h1>" + kind + " map</h1><ul>" + rows + "</ul></body></html>";
    }

    static Map<String, Object> ping(Store.Account a, Store.Premise p) {
        boolean on = a.outage == null;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("pingResult", on); info.put("voltageResult", on); info.put("preCheckSuccess", a.ami); info.put("voltageReads", on ? "120" : "0");
        return Map.of("meterInfo", info);
    }
}

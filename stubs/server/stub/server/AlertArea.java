// Stand-in for the company's backend server: alert preferences and language, push registration, appointments,
// single sign-on hand-offs, MFA PIN, due date extension and payment arrangements.
package stub.server;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AlertArea {
    static void register(StandInServer s) {
        s.route("GET", "auth/accounts/{accountId}/alerts/preferences/push", r -> Map.of("alertPreferences", preferences(r)));
        s.route("PUT", "auth/accounts/{accountId}/alerts/preferences", r -> {
            Object list = r.map().get("alertPreferences");
            if (!(list instanceof List)) throw new StandInServer.ApiError(400, "FN-CUSTOM-INVALID", "alertPreferences is required");
            r.store.doc("alerts:" + r.account().number).put("list", list);
            return Map.of("alertPreferences", preferences(r));
        });
        s.route("GET", "auth/accounts/{accountId}/alerts/accounts", r -> Map.of("language",
                r.store.doc("language").getOrDefault(r.account().number, "English")));
        s.route("PUT", "auth/accounts/{accountId}/alerts/accounts", r -> {
            r.store.doc("language").put(r.account().number, r.required("language"));
            return true;
        });
        s.route("POST", "noti/registration", r -> {
            r.store.doc("push").put(r.customer.id, r.map());
            return true;
        });
        s.route("GET", "auth/accounts/{accountId}/premises/{premiseId}/service/appointments/query", r -> {
            Store.Account a = r.account();
            Store.Premise p = r.premise(a);
            List<Object> out = new ArrayList<>();
            if (r.store.doc("stop").containsKey(a.number) || !r.store.moves.isEmpty())
                out.add(Map.of("id", "APT-" + p.number, "status", "Confirmed", "startDate", Store.dateTime(ZonedDateTime.now().plusDays(2).withHour(8)),
                        "stopDate", Store.dateTime(ZonedDateTime.now().plusDays(2).withHour(12))));
            return out;
        });
        s.route("GET", "auth/accounts/{accountId}/premises/{premiseId}/sso/intellisource", r -> sso(r, "intellisource"));
        s.route("GET", "auth/accounts/{accountId}/premises/{premiseId}/ffssodata", r -> sso(r, "ffsso"));
        s.raw("POST", "sso/{kind}", (r, ex) -> {   // the program's page the sign-on form posts to: the account its SAMLResponse names
            String[] saml = new String(java.util.Base64.getDecoder().decode(r.str("SAMLResponse") == null ? "" : r.str("SAMLResponse"))).split(":");
            Store.Account a = saml.length == 2 && saml[0].equals(r.params.get("kind")) ? r.store.accounts.get(saml[1]) : null;
            StandInServer.send(ex, a == null ? 403 : 200, "text/html; charset=utf-8", "<html><body><h1>" + r.params.get("kind") + "</h1><p>"
                    + (a == null ? "Sign-on refused" : "Account " + a.number) + "</p></body></html>");
        });
        s.route("POST", "anon/{opco}/mfa/pin", r -> {
            Store.Customer c = pinCustomer(r);
            if (c == null) throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "No such user");
            String pin = String.valueOf(100000 + (int) (Math.random() * 900000));
            r.store.doc("pin").put(c.username, pin);
            return true;
        });
        s.route("POST", "anon/{opco}/mfa/pin/validate", r -> {
            Store.Customer c = pinCustomer(r);
            Object sent = c == null ? null : r.store.doc("pin").remove(c.username);   // a code answers one try
            if (sent == null) throw new StandInServer.ApiError(400, "FN-MFA-PIN-EXPIRED", "No code on record: used, refused or never sent");
            if (!r.required("pin").equals(sent)) throw new StandInServer.ApiError(400, "FN-MFA-PIN-INVALID", "The code is wrong");
            List<Object> accounts = new ArrayList<>();
            for (Store.Account a : r.store.accountsOf(c))
                accounts.add(Map.of("account_number", a.number, "street", a.premises.get(0).streetName, "unit", "", "email", c.email));
            return Map.of("accounts", accounts, "usernames", List.of(Map.of("email", c.username)), "isMultiple", accounts.size() > 1);
        });
        s.route("GET", "auth/accounts/{accountId}/billing/duedate", r -> {
            Store.Account a = r.account();
            boolean eligible = a.balance > 0 && a.dueDate != null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isPaymentExtensionEligible", eligible); m.put("extensionDueAmt", a.balance);
            m.put("extendedDueDate", eligible ? Store.dateTime(a.dueDate.plusDays(14).atStartOfDay(ZonedDateTime.now().getZone())) : null);
            m.put("errorCode", eligible ? "" : "NOT_ELIGIBLE"); m.put("collectionArrangementStatus", "");
            return m;
        });
        s.route("POST", "auth/accounts/{accountId}/payments/arrangement", r -> {
            Store.Account a = r.account();
            int months = Math.max(1, Integer.parseInt(r.str("months") == null || r.str("months").equals("0") ? "6" : r.str("months")));
            Map<String, Object> pa = new LinkedHashMap<>();
            pa.put("PAEligibility", a.pastDue > 0); pa.put("hasPABilled", false); pa.put("monthlyInstallment", Store.cents(a.pastDue / months));
            pa.put("noOfInstallmentsLeft", months); pa.put("numberOfInstallments", months); pa.put("remainingPaymentAmount", a.pastDue);
            pa.put("dpaEnrollmentStatus", "");
            return Map.of("customerInfo", Map.of("customerNumber", a.customerId, "premiseNumber", a.premises.get(0).number), "PAData", pa);
        });
    }

    @SuppressWarnings("unchecked")
    static Object preferences(Req r) {
        Map<String, Object> doc = r.store.doc("alerts:" + r.account().number);
        if (!doc.containsKey("list")) {
            List<Object> list = new ArrayList<>();
            // bill ready, payment due (days prior) and AutoPay, under the names the app's switches use: the utility's code and the
            // alert (pref_user_alerts_eBillAlert_app, pref_user_alerts_high, pref_user_alerts_autopay)
            for (String t : new String[]{"DPL eBill alert", "DPL High bill", "DPL AutoPay"})
                list.add(new LinkedHashMap<>(Map.of("programName", t, "type", "PUSH", "daysPrior", 3, "alertThreshold", 0, "isActive", true)));
            doc.put("list", list);
        }
        // the account's alerts are the preferences that are on (the app takes every one it gets as on)
        List<Object> on = new ArrayList<>();
        for (Object p : (List<Object>) doc.get("list"))
            if (!(p instanceof Map) || !Boolean.FALSE.equals(((Map<String, Object>) p).get("isActive"))) on.add(p);
        return on;
    }

    static Map<String, Object> sso(Req r, String kind) {
        Store.Account a = r.account();
        r.premise(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ssoPostURL", r.base + "sso/" + kind); m.put("relayState", a.number); m.put("utilityCustomerId", a.customerId);
        m.put("samlResponse", java.util.Base64.getEncoder().encodeToString((kind + ":" + a.number).getBytes())); m.put("username", r.customer.username);
        return m;
    }

    /** The customer a PIN is for: named by username, by the phone on file, or by one of its account numbers. */
    static Store.Customer pinCustomer(Req r) {
        if (r.str("username") != null) return r.store.byUsername(r.str("username"));
        String phone = r.str("phone") == null ? "" : OutageArea.digits(r.str("phone"));
        for (Store.Customer c : r.store.customers.values()) if (!phone.isEmpty() && c.phone.equals(phone)) return c;
        Store.Account a = r.str("accountNumber") == null ? null : r.store.accounts.get(r.str("accountNumber"));
        return a == null ? null : r.store.customers.get(a.customerId);
    }
}

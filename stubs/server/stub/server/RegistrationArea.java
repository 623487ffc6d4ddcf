// Stand-in for the company's backend server: registration (validate account, register, confirm), security
// questions, username recovery and the MFA PIN.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class RegistrationArea {
    static final List<String> QUESTIONS = List.of("What was the name of your first pet?", "In what city were you born?", "What was the make of your first car?");

    static void register(StandInServer s) {
        s.route("POST", "anon/{opco}/registration/validate", r -> {
            Store.Account a = match(r);
            Store.Customer c = r.store.customers.get(a.customerId);
            String ssn = r.str("identifier");
            if (ssn != null && !ssn.isBlank() && !ssn.equals(c.ssnLast4)) throw new StandInServer.ApiError(400, "FN-ACCT-NOT-VERIFIED", "The details do not match the account");
            // Found by phone, the customer is known but not the account: all of the customer's accounts are offered.
            boolean byPhone = r.str("account_num") == null || r.str("account_num").isBlank();
            List<Object> accts = new ArrayList<>(), types = new ArrayList<>();
            for (Store.Account each : r.store.accounts.values()) {
                if (each != a && !(byPhone && each.customerId.equals(c.id))) continue;
                Map<String, Object> acct = new LinkedHashMap<>();
                acct.put("customerID", c.id); acct.put("accountNumber", "******" + each.number.substring(each.number.length() - 4)); acct.put("fullAccountNumber", each.number);
                acct.put("street", each.premises.get(0).streetNumber + " " + each.premises.get(0).streetName); acct.put("unit", ""); acct.put("auid", "AU" + each.number);
                accts.add(acct); types.add(each.residential ? "residential" : "commercial");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accounts", accts); m.put("type", types); m.put("ebill", a.paperless);
            m.put("multipleCustomers", false); m.put("customerName", c.firstName + " " + c.lastName);
            return m;
        });
        s.route("POST", "anon/{opco}/registration", r -> {
            String username = r.required("username");
            if (r.store.byUsername(username) != null) throw new StandInServer.ApiError(409, "FN-PROF-EXISTS", "The username is taken");
            String password = r.required("password");
            if (password.length() < 8) throw new StandInServer.ApiError(400, "FN-PWD-STRENGTH", "The password is too weak");
            r.params.put("unused", match(r).number);
            String guid = UUID.randomUUID().toString();
            r.store.pendingRegistrations.put(guid, username + "\n" + password + "\n" + r.required("account_num"));
            return Map.of("guid", guid);
        });
        s.raw("GET|POST", "{app}/register", RegistrationArea::page);
        s.route("POST|PUT", "anon/{opco}/registration/confirmation", r -> {
            String pending = r.store.pendingRegistrations.get(r.required("guid"));
            if (pending == null) throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "This registration link is not valid or was already used");
            // the pending entry: username, password and the account number (or the customer id the page was opened for)
            String[] p = pending.split("\n", 3);
            Store.Account a = r.store.accounts.get(p[2]);
            Store.Customer c = r.store.customers.get(a != null ? a.customerId : p[2]);
            Store.Customer taken = r.store.byUsername(p[0]);
            if (taken != null && taken != c) throw new StandInServer.ApiError(409, "FN-PROF-EXISTS", "The username is taken");
            r.store.pendingRegistrations.remove(r.required("guid"));
            c.username = p[0]; c.password = p[1];
            return true;
        });
        s.route("GET", "anon/{opco}/registration/questions", r -> QUESTIONS);
        s.route("POST", "anon/{opco}/recover/username", r -> {
            Store.Account a = match(r);
            Store.Customer c = r.store.customers.get(a.customerId);
            String identifier = r.str("identifier");
            if (identifier != null && !identifier.isEmpty() && !identifier.equals(c.ssnLast4)
                    && r.store.accounts.values().stream().noneMatch(x -> x.customerId.equals(c.id) && x.number.equals(identifier)))
                throw new StandInServer.ApiError(400, "FN-ACCT-NOT-VERIFIED", "The details do not match the account");
            // the verified customer's username, then any other profile on the same phone
            List<Object> out = new ArrayList<>();
            for (Store.Customer each : r.store.customers.values()) {
                if (each != c && !each.phone.equals(c.phone)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("email", each.email.charAt(0) + "***" + each.email.substring(each.email.indexOf('@'))); m.put("question", QUESTIONS.get(0));
                m.put("question_id", 1); m.put("cipherString", each.username.charAt(0) + "***");
                out.add(each == c ? 0 : out.size(), m);
            }
            return out;
        });
    }

    /** The register page opened with a GenerateRegistrationJWT token: a form, then (username, password) a pending registration and the id_token redirect. */
    private static void page(Req r, com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        Map<String, String> in = new LinkedHashMap<>(r.query);
        if (r.body instanceof Map) r.map().forEach((k, v) -> in.put(k, String.valueOf(v)));
        String[] token = in.getOrDefault("token", "").split("\\.");
        Object claims = token.length < 2 ? null : StandInServer.JSON.fromJson(new String(java.util.Base64.getUrlDecoder().decode(token[1]), java.nio.charset.StandardCharsets.UTF_8));
        Store.Customer c = claims instanceof Map ? r.store.customers.get(String.valueOf(((Map<?, ?>) claims).get("customerID"))) : null;
        String target;
        if (c == null) target = "https://jwt.ms/#error=invalid_request&error_description=FN-TOKEN-INVALID";
        else if (in.get("username") == null || r.store.byUsername(in.get("username")) != null) {
            // a taken username: the form again, with the reason, as a sign-up page does
            String taken = in.get("username") == null ? "" : "<p>That username is taken. Choose another.</p>";
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "<html><body>" + taken + "<form method=post><input name=username><input name=password type=password><button type=submit>Register</button></form></body></html>");
            return;
        } else {
            String guid = UUID.randomUUID().toString();
            r.store.pendingRegistrations.put(guid, in.get("username") + "\n" + in.get("password") + "\n" + c.id);
            Map<String, Object> m = SignInArea.claims(c);
            m.put("user", in.get("username")); m.put("mfaSignupSelection", "Email");
            target = "https://jwt.ms/#id_token=" + SignInArea.jwt(m);
        }
        ex.getResponseHeaders().set("Location", target);
        StandInServer.send(ex, 302, "text/plain", "");
    }

    /** The account named by account_num (or AccountNumber), proven by the phone, zip code or the SSN's last four (identifier) given. */
    static Store.Account match(Req r) {
        String number = r.str("account_num") != null ? r.str("account_num") : r.str("AccountNumber");
        Store.Account a = number == null ? null : r.store.accounts.get(number);
        String byPhone = r.str("phone") == null ? "" : OutageArea.digits(r.str("phone"));
        if ((number == null || number.isBlank()) && !byPhone.isEmpty())
            for (Store.Account each : r.store.accounts.values()) if (r.store.customers.get(each.customerId).phone.equals(byPhone)) { a = each; break; }
        if (a == null) throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account with that number");
        Store.Customer c = r.store.customers.get(a.customerId);
        String phone = r.str("phone"), zip = r.str("zip_code"), ssn = r.str("identifier");
        boolean ok = (phone != null && !phone.isBlank() && OutageArea.digits(phone).equals(c.phone))
                || (zip != null && zip.equals(a.premises.get(0).zip)) || (ssn != null && ssn.equals(c.ssnLast4));
        // an SSN given must be the customer's (username recovery also takes one of the customer's account numbers there)
        if (ssn != null && !ssn.isBlank() && !ssn.equals(c.ssnLast4) && r.store.accountsOf(c).stream().noneMatch(x -> x.number.equals(ssn))) ok = false;
        if (!ok) throw new StandInServer.ApiError(400, "FN-ACCT-NOT-VERIFIED", "The details do not match the account");
        return a;
    }
}

// Stand-in for the company's backend server: start/stop/move service (workdays, address lookups, eligibility,
// verification, stop and move requests) and the unauthenticated account lookups they start from.
package stub.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MoveArea {
    static void register(StandInServer s) {
        s.route("POST", "anon/{opco}/service/workdays", r -> {
            List<Object> days = new ArrayList<>();
            LocalDate d = LocalDate.now();
            while (days.size() < 20) {
                d = d.plusDays(1);
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY)
                    days.add(Map.of("key", String.valueOf(days.size() + 1), "value", d.toString()));
            }
            return Map.of("WorkDayList", days);
        });
        s.route("GET", "anon/{opco}/zipcode/validate/{zip}", r -> Map.of("isValidZipCode", r.param("zip").matches("(19|20|21)\\d{3}")));
        s.route("POST", "anon/{opco}/address/lookup", r -> {
            String q = String.valueOf(r.map().getOrDefault("address", r.map().getOrDefault("Address", ""))).toLowerCase();
            String zip = r.str("zipcode") != null ? r.str("zipcode") : r.str("ZipCode");
            String premise = r.str("PremiseID"), street = r.str("StreetName"); // a premise lookup names its premise and street
            List<Object> out = new ArrayList<>();
            for (Store.Account a : r.store.accounts.values()) for (Store.Premise p : a.premises) {
                if (!(p.streetNumber + " " + p.streetName).toLowerCase().contains(q) || (zip != null && !zip.equals(p.zip))) continue;
                if ((premise != null && !premise.isBlank() && !premise.equals(p.number)) || (street != null && !(p.streetNumber + " " + p.streetName).toLowerCase().contains(street.toLowerCase()))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Address", p.streetNumber + " " + p.streetName); m.put("City", p.town); m.put("CompressedAddress", (p.streetNumber + p.streetName).toUpperCase());
                m.put("IsMeterEnergized", a.outage == null); m.put("PremiseID", p.number); m.put("State", p.state); m.put("ZipCode", p.zip);
                m.put("meterInfo", List.of(Map.of("meterID", p.meterId, "meterType", "ELEC", "isResidential", a.residential)));
                out.add(m);
            }
            return out;
        });
        s.route("POST", "anon/{opco}/address/streets", r -> {
            String zip = r.str("zipcode") != null ? r.str("zipcode") : r.str("zipCode"), typed = r.str("streetName");
            List<Object> out = new ArrayList<>();
            for (Store.Account a : r.store.accounts.values()) for (Store.Premise p : a.premises)
                if ((zip == null || zip.equals(p.zip)) && (typed == null || p.streetName.toLowerCase().contains(typed.toLowerCase())) && !out.contains(p.streetName)) out.add(p.streetName);
            return out;
        });
        s.route("POST", "anon/{opco}/address/units", r -> {
            List<Object> out = new ArrayList<>();
            String street = r.str("streetName") != null ? r.str("streetName") : r.str("address"), zip = r.str("zipcode");
            for (Store.Account a : r.store.accounts.values()) for (Store.Premise p : a.premises)
                if ((street == null || (p.streetNumber + " " + p.streetName).toLowerCase().contains(street.toLowerCase())) && (zip == null || zip.isBlank() || zip.equals(p.zip)))
                    out.add(Map.of("premiseID", p.number, "suiteNumber", ""));
            return out;
        });
        s.route("POST", "anon/{opco}/seamless/move_eligibility", r -> {
            Store.Account a = r.store.byNumber(details(r).get("AccountNumber"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seamlessflag", a.residential && a.pastDue == 0);
            m.put("queryStartPayload", Map.of("RCDCapable", a.ami, "ServiceOff", false, "AppointmentRequired", !a.ami));
            return m;
        });
        s.route("POST", "anon/{opco}/service/stop/verification", r -> {
            Store.Account a = r.store.byNumber(details(r).get("AccountNumber"));
            boolean stopped = r.store.doc("stop").containsKey(a.number);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AppointmentExists", false); m.put("AppointmentRequired", !a.ami); m.put("CanStop", !stopped); m.put("IspartialStop", false);
            m.put("StopExists", stopped); m.put("RCDCapable", a.ami);
            List<Object> services = new ArrayList<>(); // one electric service agreement a premise of the account
            for (Store.Premise sp : a.premises) services.add(Map.of("Stop", !stopped, "ServiceAgreementID", "SA" + sp.number, "Type", "ELECTRIC",
                    "SAType", a.residential ? "E-RES" : "E-COM", "SAStatus", stopped ? "PENDING STOP" : "ACTIVE", "ServicePointID", sp.meterId,
                    "Location", sp.address(), "HasError", false));
            m.put("ServiceLists", services);
            Store.Customer c = r.store.customers.get(a.customerId);
            Store.Premise p = a.premises.get(0);
            Map<String, Object> place = Map.of("StreetName", p.streetNumber + " " + p.streetName, "City", p.town, "State", p.state, "ZipCode", p.zip);
            Map<String, Object> who = new LinkedHashMap<>(Map.of("FirstName", c.firstName, "LastName", c.lastName, "Email", c.email, "ContactPhoneNo", c.phone,
                    "Address", p.streetNumber + " " + p.streetName, "City", p.town, "State", p.state, "ZipCode", p.zip, "BillingAddress", place));
            Map<String, Object> stop = new LinkedHashMap<>(place);
            stop.put("PremiseID", p.number);
            m.put("StartStopMoveServiceDetails", Map.of("AccountNumber", a.number, "CustomerID", a.customerId, "EmailAddress", c.email,
                    "PrimaryCustInformation", who, "StopServiceAddress", stop));
            return m;
        });
        s.route("POST", "anon/{opco}/service/residential/stop", r -> {
            Map<String, String> d = details(r);
            Store.Account a = r.store.byNumber(d.get("AccountNumber"));
            if (!a.customerId.equals(r.customer.id)) throw new StandInServer.ApiError(403, "FN-ACCT-DISALLOW", "Not your account");
            if (r.store.doc("stop").containsKey(a.number)) throw new StandInServer.ApiError(409, "FN-CUSTOM-INVALID", "A stop is already scheduled");
            String confirmation = r.store.next("STOP-");
            r.store.doc("stop").put(a.number, d.get("StopServiceDate"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsManualCallResult", false); m.put("ConfirmationMessage", "Stop scheduled, confirmation " + confirmation); m.put("HasError", false);
            m.put("isResolved", true); m.put("accountNumber", a.number); m.put("appointmentRequested", false); m.put("stopDate", d.get("StopServiceDate"));
            m.put("finalBillEmail", r.customer.email);
            return m;
        });
        s.route("POST", "anon/{opco}/service/residential/move", r -> {
            Map<String, String> d = details(r);
            Store.Account a = r.store.byNumber(d.get("AccountNumber"));
            String confirmation = r.store.next("MOVE-");
            Map<String, Object> move = new LinkedHashMap<>(r.map());
            move.put("ConfirmationNo", confirmation);
            r.store.moves.add(move);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsManualCallResult", false); m.put("ConfirmationMessage", "Move requested, confirmation " + confirmation); m.put("ConfirmationNo", confirmation);
            m.put("isResolved", true); m.put("remoteShutoffCapable", a.ami); m.put("useAltBillingAddress", false); m.put("isServiceChargeFee", false);
            m.put("stopDate", d.get("StopServiceDate")); m.put("startDate", d.get("StartServiceDate")); m.put("accountNumber", a.number);
            m.put("finalBillEmail", d.get("EmailAddress"));
            // the final bill goes to the customer's billing address the request carries
            Object who = ((Map<String, Object>) r.map().get("StartStopMoveDetails")).get("PrimaryCustInformation");
            Object bill = who instanceof Map ? ((Map<String, Object>) who).get("BillingAddress") : null;
            m.put("finalBillAddress", bill instanceof Map ? bill : Map.of());
            // the addresses the move stops and starts service at, as the request gives them
            Map<String, Object> req = (Map<String, Object>) r.map().get("StartStopMoveDetails");
            m.put("stopAddress", req.get("StopServiceAddress")); m.put("startAddress", req.get("StartServiceAddress"));
            return m;
        });
        s.route("POST", "anon/{opco}/account/details", r -> {
            Store.Account a = RegistrationArea.match(r);
            Store.Customer c = r.store.customers.get(a.customerId);
            Store.Premise p = a.premises.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CustomerInfo", Map.of("number", c.id, "name", c.firstName + " " + c.lastName, "firstName", c.firstName, "lastName", c.lastName,
                    "emailAddress", c.email, "customerType", c.type.equals("3") ? "COMM" : "RES", "PhoneInfo", Map.of("primaryPhoneNumber", c.phone)));
            m.put("addressLine", p.streetNumber + " " + p.streetName); m.put("street", p.streetName); m.put("city", p.town); m.put("state", p.state);
            m.put("zipCode", p.zip); m.put("buildingNumber", p.streetNumber); m.put("premiseNumber", p.number); m.put("isResidential", a.residential);
            m.put("status", "Active"); m.put("serviceType", "ELECTRIC");
            m.put("BillingInfo", Map.of("convenienceFee", BillingArea.CARD_FEE, "currentDueAmount", Store.cents(a.balance - a.pastDue),
                    "pastDueAmount", a.pastDue, "remainingBalanceDue", a.balance));
            return m;
        });
        s.route("POST", "anon/{opco}/account/lookup", r -> {
            String phone = r.str("phone") == null ? "" : OutageArea.digits(r.str("phone"));
            List<Object> out = new ArrayList<>();
            for (Store.Account a : r.store.accounts.values()) {
                Store.Customer c = r.store.customers.get(a.customerId);
                if (!c.phone.equals(phone) || (r.str("identifier") != null && !r.str("identifier").isBlank() && !r.str("identifier").equals(c.ssnLast4))) continue;
                Store.Premise p = a.premises.get(0);
                out.add(Map.of("AccountDetails", Map.of("AccountNumber", a.number, "CustomerID", a.customerId, "StreetNumber", p.streetNumber,
                        "StreetAddress", p.streetName, "PastDueAmount", a.pastDue), "flagSmallCommAcctRep", !a.residential));
            }
            if (out.isEmpty()) throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account for that phone number");
            return out;
        });
    }

    /** The StartStopMoveDetails object's plain fields. */
    @SuppressWarnings("unchecked")
    static Map<String, String> details(Req r) {
        Object d = r.map().get("StartStopMoveDetails");
        Map<String, String> out = new LinkedHashMap<>();
        if (d instanceof Map) ((Map<String, Object>) d).forEach((k, v) -> { if (!(v instanceof Map) && !(v instanceof List) && v != null) out.put(k, String.valueOf(v)); });
        return out;
    }
}

// Stand-in for the company's backend server: account list, account details, payments history, nickname,
// default account, release of information, home profile, programs.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountArea {
    static void register(StandInServer s) {
        s.route("GET", "auth/accounts", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Account a : r.store.accountsOf(r.customer)) out.add(summary(a));
            return out;
        });
        s.route("GET", "auth/accounts/{accountId}", r -> details(r.account(), r.customer, r));
        s.route("GET", "auth/accounts/{accountId}/payments", r -> {
            Store.Account a = r.account();
            return Map.of("isEBillEligible", true, "BillingInfo", Map.of("payments", payments(a)));
        });
        s.route("PUT", "auth/accounts/{accountId}/default", r -> {
            Store.Account a = r.account();
            for (Store.Account other : r.store.accountsOf(r.customer)) other.isDefault = other == a;
            return true;
        });
        s.route("POST", "auth/profile/update/account/nickname", r -> {
            r.params.put("accountId", r.required("accountNumber"));
            Store.Account a = r.account();
            String nickname = r.str("accountNickname");
            a.nickname = nickname == null || nickname.isEmpty() ? a.number : nickname;   // cleared: the server gives the number, as for an account without one
            return true;
        });
        s.route("PUT", "auth/accounts/{accountId}/preferences/release", r -> {
            r.account().releaseOfInformation = r.required("release_info_value");
            return true;
        });
        s.route("GET", "auth/accounts/{accountId}/programs", r -> {
            return Map.of("SERInfo", Map.of("ControlGroupFlag", "", "eventResults", r.account().serEvents));
        });
    }

    static Map<String, Object> premise(Store.Premise p) {
        Map<String, Object> street = new LinkedHashMap<>();
        street.put("mRID", p.number); street.put("name", p.streetName); street.put("number", p.streetNumber); street.put("suffix", "");
        Map<String, Object> town = new LinkedHashMap<>();
        town.put("code", p.zip); town.put("name", p.town); town.put("stateOrProvince", p.state);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("addressGeneral", p.address()); address.put("addressLine", List.of(p.streetNumber + " " + p.streetName));
        address.put("streetDetail", street); address.put("townDetail", town);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("premiseNumber", p.number); m.put("mainAddress", address); m.put("galbeRel", "INACTIVE"); m.put("smartEnergyRewards", "");
        m.put("servicePoints", List.of(Map.of("ServiceLocation", Map.of("mRID", "SP" + p.number), "UsagePointLocation", Map.of("mRID", p.meterId))));
        return m;
    }

    static Map<String, Object> summary(Store.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Premise p = a.premises.get(0);
        m.put("accountNumber", a.number); m.put("customerNumber", a.customerId); m.put("premiseNumber", p.number);
        List<Object> premises = new ArrayList<>();
        for (Store.Premise each : a.premises) premises.add(premise(each));
        m.put("PremiseInfo", premises); m.put("accountNickname", a.nickname); m.put("status", "Active"); m.put("accountStatusCode", "A");
        m.put("utility", "DPL"); m.put("utilityCode", "DPL"); m.put("serviceType", a.serviceType); m.put("address", p.address());
        m.put("amountDue", Store.cents(a.balance)); m.put("dueDate", Store.date(a.dueDate)); m.put("isDefaultProfile", a.isDefault);
        m.put("isLinkedProfile", false); m.put("flagFinaled", false); m.put("isPasswordProtected", false); m.put("isAMIAccount", a.ami);
        m.put("isEBillEligible", true); m.put("isEBillEnrollment", a.paperless); m.put("isGasOnly", false); m.put("isNonService", false);
        m.put("isPTSAccount", false); m.put("isResidential", a.residential); m.put("hidden", false);
        return m;
    }

    static List<Object> payments(Store.Account a) {
        List<Object> out = new ArrayList<>();
        for (Store.Payment p : a.payments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentAmount", Store.cents(p.amount)); m.put("paymentDate", Store.date(p.date));
            m.put("paymentMethod", p.method); m.put("status", p.status);
            out.add(m);
        }
        return out;
    }

    static Map<String, Object> details(Store.Account a, Store.Customer c, Req r) {
        Map<String, Object> m = new LinkedHashMap<>(summary(a));
        m.remove("PremiseInfo");
        m.put("releaseOfInformation", a.releaseOfInformation);
        m.put("electricChoiceID", a.electricChoiceId);
        m.put("isPESCEligible", a.pescEligible); m.put("isPeakEnergySavingsCreditEnrolled", a.pescEnrolled);
        m.put("isFinaled", false); m.put("activeSeverance", false);
        m.put("isBudgetBillEligible", a.budgetEligible); m.put("isBudgetBill", a.budget); m.put("budgetBillMessage", "");
        m.put("isAutoPayEligible", true); m.put("isAutoPay", a.autoPay != null); m.put("prepaid_status", a.prepaidStatus); m.put("isModeledForOpower", a.opower); m.put("isEnergyWiseRewardsEnrolled", a.energyWise);
        m.put("isSmallCommercialCustomer", !a.residential); m.put("isLargeCommercialCustomer", false); m.put("revenueClass", a.residential ? "RES" : "COM");
        m.put("isRCDCapable", false); m.put("zipCode", a.premises.get(0).zip); m.put("accountType", a.residential ? "RESIDENTIAL" : "COMMERCIAL");
        m.put("isGalbeRel", false); m.put("galbeRel", "INACTIVE"); m.put("billRouteType", a.paperless ? "EBILL" : "PAPER"); m.put("rateSchedule", "R");
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("number", c.id); customer.put("name", c.firstName + " " + c.lastName); customer.put("firstName", c.firstName);
        customer.put("lastName", c.lastName); customer.put("nameCompressed", (c.lastName + c.firstName).toUpperCase());
        customer.put("emailAddress", c.email); customer.put("customerType", c.type.equals("3") ? "COMM" : "RES");
        customer.put("PhoneInfo", Map.of("primaryPhoneNumber", c.phone));
        m.put("CustomerInfo", customer);
        List<Object> premises = new ArrayList<>();
        for (Store.Premise p : a.premises) premises.add(premise(p));
        m.put("PremiseInfo", premises);
        Map<String, Object> billing = new LinkedHashMap<>();
        if (r == null || r.flag("summary") || r.flag("payments")) {
            double current = Math.max(0, a.balance - a.pastDue);
            billing.put("deliveryCharges", Store.cents(current * 0.6)); billing.put("supplyCharges", Store.cents(current * 0.3));
            billing.put("taxesAndFees", Store.cents(current - Store.cents(current * 0.6) - Store.cents(current * 0.3)));
            billing.put("convenienceFee", 1.50); billing.put("maximumPaymentAmount", 5000.0); billing.put("maximumPaymentAmountACH", 10000.0);
            billing.put("minimumPaymentAmount", 5.0); billing.put("currentDueAmount", Store.cents(current)); billing.put("netDueAmount", Store.cents(a.balance));
            billing.put("pastDueAmount", Store.cents(a.pastDue)); billing.put("pastDueRemaining", Store.cents(a.pastDue));
            billing.put("remainingBalanceDue", Store.cents(a.balance));
            billing.put("billDate", Store.date(a.billDate)); billing.put("dueByDate", Store.date(a.dueDate));
            billing.put("documentID", "BILL-" + a.number + "-" + a.billDate); // the latest bill's PDF document
        }
        Store.Payment last = null;   // the last payment made: a scheduled or cancelled one is not yet (or never) paid
        for (Store.Payment p : a.payments) if (BillingArea.made(p)) last = p;
        if (last != null) { billing.put("lastPaymentAmount", Store.cents(last.amount)); billing.put("lastPaymentDate", Store.date(last.date)); }
        billing.put("isDisconnectNotice", false);
        if (r == null || r.flag("payments")) billing.put("payments", payments(a));
        m.put("BillingInfo", billing);
        m.put("SERInfo", Map.of("ControlGroupFlag", "", "eventResults", List.of()));
        return m;
    }

    static LocalDate today() { return LocalDate.now(); }
}

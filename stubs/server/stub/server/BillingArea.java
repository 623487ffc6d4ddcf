// Stand-in for the company's backend server: payments (fees, schedule, edit, cancel), billing history, autopay,
// budget billing, paperless, wallet and bank lookup. A payment lowers the balance once it is made and shows in the history.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillingArea {
    static final double CARD_FEE = 1.50;

    static void register(StandInServer s) {
        // the bill PDF the app's DownloadManager request fetches: a one-page document naming the account, bill date and amount
        s.raw("GET", "auth/accounts/{accountId}/billing/pdf", (r, ex) -> {
            Store.Account a;
            synchronized (r.store) { a = r.account(); }
            String date = r.query.getOrDefault("bill_date", String.valueOf(a.billDate));
            StandInServer.send(ex, 200, "application/pdf", "%PDF-1.4\n% Bill " + a.number + " " + date + " " + Store.cents(a.balance) + "\n%%EOF\n");
        });
        s.route("POST", "auth/accounts/{accountId}/payments/fee", r -> {
            Store.Account a = r.account();
            double amount = amount(r, a);
            boolean card = isCard(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentAmount", amount); m.put("convenienceFee", card ? CARD_FEE : 0.0); m.put("convenienceFeeCategoryCode", card ? "CONVENIENCE" : "NONE");
            m.put("convenienceFeePercent", 0.0); m.put("totalAmount", Store.cents(amount + (card ? CARD_FEE : 0))); m.put("paymentMethod", card ? "CARD" : "ACH");
            return m;
        });
        s.route("POST", "auth/accounts/{accountId}/payments/schedule", r -> {
            Store.Account a = r.account();
            double amount = amount(r, a);
            // a method not in the wallet (a one-time card or bank) is paid with the Token the payment page created it with
            Store.WalletItem w = "false".equals(r.str("is_existing_account")) ? pageMethod(r, r.required("wallet_item_id")) : walletItem(r, r.required("wallet_item_id"));
            String date = r.str("payment_date");
            LocalDate when = date == null || date.isBlank() ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
            Store.Payment p = new Store.Payment(r.store.next("PAY-"), amount, when, w.methodType, w.id, when.isAfter(LocalDate.now()) ? "SCHEDULED" : "POSTED");
            a.payments.add(p);
            if (made(p)) {
                a.balance = Store.cents(a.balance - amount);
                a.pastDue = Math.max(0, Store.cents(a.pastDue - amount));
            }
            return Map.of("confirmationNumber", p.confirmation);
        });
        s.route("PUT", "auth/accounts/{accountId}/payments/schedule/{paymentId}", r -> {
            Store.Account a = r.account();
            Store.Payment p = payment(r, a);
            double amount = r.map().containsKey("payment_amount") ? amount(r, a) : p.amount;
            if (made(p)) a.balance = Store.cents(a.balance + p.amount - amount);
            p.amount = amount;
            if (r.str("payment_date") != null) p.date = LocalDate.parse(r.str("payment_date").substring(0, 10));
            if (r.str("wallet_item_id") != null) { Store.WalletItem w = walletItem(r, r.str("wallet_item_id")); p.walletItemId = w.id; p.method = w.methodType; }
            return Map.of("confirmationNumber", p.confirmation);
        });
        s.route("POST", "auth/accounts/{accountId}/payments/schedule/{paymentId}", r -> {
            Store.Account a = r.account();
            Store.Payment p = payment(r, a);
            if (made(p)) a.balance = Store.cents(a.balance + p.amount);
            p.status = "CANCELLED";
            return Map.of("confirmationNumber", p.confirmation);
        });
        s.route("POST", "auth/accounts/{accountId}/billing/history", r -> {
            Store.Account a = r.account();
            List<Object> items = new ArrayList<>();
            for (Store.Payment p : a.payments) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", Store.date(p.date)); m.put("amount_paid", p.amount); m.put("total_amount", p.amount); m.put("status", p.status);
                m.put("payment_id", p.confirmation); m.put("confirmation_number", p.confirmation); m.put("wallet_item_id", p.walletItemId);
                for (Store.WalletItem w : r.customer.wallet) if (w.id.equals(p.walletItemId)) m.put("masked_wallet_item_account_number", w.maskedNumber);
                m.put("flag_allow_edits", "SCHEDULED".equals(p.status) && p.editable); m.put("flag_allow_deletes", "SCHEDULED".equals(p.status)); m.put("type", "payment");
                items.add(m);
            }
            if (a.billDate != null) {   // an account not billed yet has no bill in its history
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("date", Store.date(a.billDate)); bill.put("total_amount_due", a.balance); bill.put("type", "billing"); bill.put("description", "Bill");
                items.add(bill);
            }
            return Map.of("billing_and_payment_history", items);
        });
        s.route("GET", "auth/accounts/{accountId}/payments/recurring", r -> {
            Map<String, Object> ap = r.account().autoPay;
            return ap == null ? Map.of("status", "INACTIVE") : ap;
        });
        s.route("POST|PUT", "auth/accounts/{accountId}/payments/recurring", r -> {
            Store.Account a = r.account();
            if (r.method.equals("PUT") && a.autoPay == null) throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "Not enrolled in autopay");
            Map<String, Object> ap = new LinkedHashMap<>(a.autoPay == null ? Map.of() : a.autoPay);
            ap.putAll(r.map());
            // paid from one of the customer's wallet items: the enrollment shows its masked number
            if (ap.get("wallet_item_id") != null) ap.put("masked_account_number", walletItem(r, ap.get("wallet_item_id").toString()).maskedNumber);
            ap.put("status", "ACTIVE");
            ap.putIfAbsent("confirmation_number", r.store.next("AP-"));
            ap.putIfAbsent("amount_threshold", 0.0); ap.putIfAbsent("payment_days_before_due", 0);
            a.autoPay = ap;
            return Map.of("confirmationNumber", ap.get("confirmation_number"));
        });
        s.route("POST", "auth/accounts/{accountId}/payments/recurring/delete", r -> {
            Store.Account a = r.account();
            if (a.autoPay == null) throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "Not enrolled in autopay");
            Object confirmation = a.autoPay.get("confirmation_number");
            a.autoPay = null;
            return Map.of("confirmationNumber", confirmation);
        });
        s.route("GET", "auth/accounts/{accountId}/billing/budget", r -> {
            Store.Account a = r.account();
            // an account that can't enroll for a past due balance: the error code the app reads as its ineligibility (0316: past due)
            if (!a.budgetEligible && a.pastDue > 0) throw new StandInServer.ApiError(409, "0316", "The account has a past due balance");
            double monthly = Store.cents(Math.max(a.balance, 60.0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("enrolled", a.budget); m.put("averageMonthlyBill", monthly); m.put("budgetBill", monthly); m.put("budgetBillBalance", 0.0);
            if (a.budgetDifference != null) m.put("budgetBillDifference", a.budgetDifference);
            m.put("isBudgetBillingAvailable", a.budgetEligible); m.put("isBudgetBillEligible", a.budgetEligible && !a.budget);
            return m;
        });
        s.route("PUT", "auth/accounts/{accountId}/billing/budget", r -> {
            Store.Account a = r.account();
            if (a.budget || !a.budgetEligible) throw new StandInServer.ApiError(409, "FN-CUSTOM-INVALID", "Budget billing is not available for this account");
            a.budget = true;
            return Map.of("confirmationNumber", r.store.next("BB-"));
        });
        s.route("POST", "auth/accounts/{accountId}/billing/budget/delete", r -> {
            Store.Account a = r.account();
            if (!a.budget) throw new StandInServer.ApiError(409, "FN-CUSTOM-INVALID", "Not enrolled in budget billing");
            a.budget = false;
            return Map.of("confirmationNumber", r.store.next("BB-"));
        });
        s.route("PUT|DELETE", "auth/accounts/{accountId}/billing/paperless", r -> {
            r.account().paperless = r.method.equals("PUT");
            return Map.of("confirmationNumber", r.store.next("EB-"));
        });
        s.route("POST", "auth/wallet/query", r -> {
            List<Object> items = new ArrayList<>();
            for (Store.WalletItem w : r.customer.wallet) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("walletItemID", w.id); m.put("maskedWalletItemAccountNumber", w.maskedNumber); m.put("nickName", w.nickname);
                m.put("paymentCategoryType", w.categoryType); m.put("paymentMethodType", w.methodType); m.put("bankName", w.bankName);
                m.put("expirationDate", w.expirationDate); m.put("isDefault", w.isDefault);
                items.add(m);
            }
            return Map.of("WalletItems", items, "authSessionToken", "");
        });
        s.route("POST|PUT", "auth/wallet", r -> {
            String masked = r.required("masked_wallet_item_acc_num");
            for (Store.WalletItem w : r.customer.wallet) if (w.maskedNumber.endsWith(masked)) {
                if (r.method.equals("POST")) throw new StandInServer.ApiError(409, "DUPLICATE_PAYMENT_ACCOUNT", "This payment account is already saved");
                w.nickname = r.str("nickname") == null ? w.nickname : r.str("nickname");
                return Map.of("walletItemID", w.id);
            }
            String category = r.str("payment_category_type") == null ? "Credit" : r.str("payment_category_type");
            // the app tells only the category (check or credit): a bank is ACH, a card has the brand the payment page saved it with, in the server's name for it;
            // the item keeps the Token the page gave the method, which the app pays with
            String id = r.store.pageTokens.get(masked);
            Store.WalletItem w = new Store.WalletItem(id == null ? r.store.next("W-") : id, masked, category, category.equalsIgnoreCase("Check") ? "ACH" : methodType(r.store.pageTypes.getOrDefault(masked, category)), "", r.str("nickname") == null ? "" : r.str("nickname"));
            r.customer.wallet.add(w);
            return Map.of("walletItemID", w.id);
        });
        s.route("POST", "auth/wallet/delete", r -> {
            Store.WalletItem w = walletItem(r, r.required("wallet_item_id"));
            r.customer.wallet.remove(w);
            return true;
        });
        s.route("POST", "auth/encryptionkey", r -> "PMT-" + r.customer.id + "-" + r.store.next(""));
        s.route("GET", "anon/{opco}/bank/{routingNumber}", r -> {
            String rt = r.param("routingNumber");
            if (!rt.matches("\\d{9}") || !abaChecksumHolds(rt)) throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "Unknown routing number");
            return Map.of("BankName", "Example Bank " + rt.substring(5));
        });
    }

    static double amount(Req r, Store.Account a) {
        double amount = Store.cents(r.num("payment_amount"));
        double max = isCard(r) ? 5000.0 : 10000.0; // a bank payment has its own limit (the details' maximumPaymentAmountACH)
        if (amount < 5.0 || amount > max) throw new StandInServer.ApiError(400, "FN-CUSTOM-INVALID", String.format(java.util.Locale.US, "The payment amount must be between 5.00 and %.2f", max));
        return amount;
    }

    /** An ABA routing number's check: 3, 7 and 1 times its digits in turn add up to a multiple of 10. */
    static boolean abaChecksumHolds(String rt) {
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (rt.charAt(i) - '0') * new int[]{3, 7, 1}[i % 3];
        return sum % 10 == 0;
    }

    /** A payment changes the balance only once it is made (posted); a scheduled one does not until then. */
    static boolean made(Store.Payment p) {
        return "POSTED".equals(p.status);
    }

    /** The server's method type for the payment page's Type code (the wallet list reads visa, mc, amex, discover, ach ...). */
    static String methodType(String pageType) {
        switch (pageType.toUpperCase()) {
            case "DISC": return "DISCOVER";
            case "MC_COMMERCIAL": return "MASTERCARD_COMMERCIAL";
            case "MC_COMMERCIAL_DEBIT": return "MASTERCARD_COMMERCIAL_DEBIT";
            case "CHQ": case "SAV": return "ACH";
            default: return pageType;
        }
    }

    static boolean isCard(Req r) {
        String type = r.str("payment_category_type");
        return type == null || !type.equalsIgnoreCase("Check");
    }

    static Store.WalletItem walletItem(Req r, String id) {
        for (Store.WalletItem w : r.customer.wallet) if (w.id.equals(id)) return w;
        throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "No wallet item " + id);
    }

    /** The method the payment page created with this Token and the app did not save: its last four digits and the brand the page gave it. */
    static Store.WalletItem pageMethod(Req r, String token) {
        for (Map.Entry<String, String> e : r.store.pageTokens.entrySet()) if (e.getValue().equals(token)) {
            String type = methodType(r.store.pageTypes.getOrDefault(e.getKey(), ""));
            return new Store.WalletItem(token, e.getKey(), type.equals("ACH") ? "Check" : "Credit", type, "", "");
        }
        throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "No payment method " + token);
    }

    static Store.Payment payment(Req r, Store.Account a) {
        for (Store.Payment p : a.payments) if (p.confirmation.equals(r.param("paymentId"))) {
            if (!"SCHEDULED".equals(p.status) && !"POSTED".equals(p.status)) break;
            return p;
        }
        throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "No open payment " + r.param("paymentId"));
    }
}

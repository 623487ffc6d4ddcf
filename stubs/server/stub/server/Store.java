// Stand-in for the company's backend server: the in-memory data every area reads and changes.
package stub.server;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    public static final class Customer {
        public final String id, email, firstName, lastName, phone, type;
        public String username, password;
        public boolean locked;
        /** The sign-in service answers this customer's token request with FN_ACCT_PWD_EXPIRED. */
        public boolean passwordExpired;
        /** What this customer's sign-in token says of two-step verification and a profile edit (a test sets them; off by default). */
        public boolean mfaEnabled, mfaJustEnabled;
        public String profileEditActionTaken;
        /** The last four digits of the customer's SSN, which forgot-username asks for with the phone. */
        public String ssnLast4;
        public final List<WalletItem> wallet = new ArrayList<>();
        public Customer(String id, String username, String password, String firstName, String lastName, String email, String phone, String type) {
            this.id = id; this.username = username; this.password = password; this.firstName = firstName;
            this.lastName = lastName; this.email = email; this.phone = phone; this.type = type;
        }
    }

    public static final class Premise {
        public final String number, streetNumber, streetName, town, state, zip, meterId;
        public Premise(String number, String streetNumber, String streetName, String town, String state, String zip, String meterId) {
            this.number = number; this.streetNumber = streetNumber; this.streetName = streetName;
            this.town = town; this.state = state; this.zip = zip; this.meterId = meterId;
        }
        public String address() { return streetNumber + " " + streetName + ", " + town + ", " + state + " " + zip; }
    }

    public static final class Payment {
        public final String confirmation; public String walletItemId, method; public double amount; public LocalDate date; public String status; public boolean editable = true;
        public Payment(String confirmation, double amount, LocalDate date, String method, String walletItemId, String status) {
            this.confirmation = confirmation; this.amount = amount; this.date = date; this.method = method;
            this.walletItemId = walletItemId; this.status = status;
        }
    }

    public static final class WalletItem {
        public final String id, maskedNumber, categoryType, methodType, bankName; public String nickname; public boolean isDefault;
        /** A card's expiry as the wallet service gives it (MM/yyyy); none until a test sets it. */
        public String expirationDate = "";
        WalletItem(String id, String maskedNumber, String categoryType, String methodType, String bankName, String nickname) {
            this.id = id; this.maskedNumber = maskedNumber; this.categoryType = categoryType; this.methodType = methodType;
            this.bankName = bankName; this.nickname = nickname;
        }
    }

    public static final class Outage {
        public final String confirmation, issue, phone; public final ZonedDateTime reportedAt, etr;
        /** What the crew found (the tracker's cause); under investigation until set. */
        public String cause = "Under Investigation";
        /** The report's unusual flag and what the customer said was unusual (its comment). */
        public String unusual, unusualMessage;
        public Outage(String confirmation, String issue, String phone, ZonedDateTime reportedAt, ZonedDateTime etr) {
            this.confirmation = confirmation; this.issue = issue; this.phone = phone; this.reportedAt = reportedAt; this.etr = etr;
        }
    }

    public static final class Account {
        public final String number, customerId; public final List<Premise> premises = new ArrayList<>();
        public String nickname; public boolean residential = true, ami = true, isDefault, paperless, budget, budgetEligible = true;
        public double balance, pastDue; public LocalDate billDate, dueDate; public String releaseOfInformation = "NOINFO"; public String electricChoiceId; public boolean pescEligible;
        /** Budget billing: what the account's charges came to beyond its budget payments (below 0: a credit); none until a test sets it. */
        public Double budgetDifference;
        public boolean pescEnrolled; public List<Map<String, Object>> serEvents = new ArrayList<>(); // peak time savings: enrolled, and its events
        public final List<Payment> payments = new ArrayList<>();
        public Map<String, Object> autoPay; public Outage outage;
        /** The account's prepaid program status (prepaid_status: "", ACTIVE, PENDING ...) and whether its usage is modeled for the usage comparison. */
        public String prepaidStatus = ""; public boolean opower, energyWise;
        /** The services the account has: ELECTRIC, GAS for gas only, or GAS/ELECTRIC for electric and gas. */
        public String serviceType = "ELECTRIC";
        /** The service is cut for non-payment (the outage status's flagNoPay). */
        public boolean cutForNoPay;
        /** The account's service has ended (the outage status's flagFinaled). */
        public boolean finaled;
        Account(String number, String customerId) { this.number = number; this.customerId = customerId; }
    }

    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Issued access and refresh tokens: token -> customer id. */
    public final Map<String, String> accessTokens = new LinkedHashMap<>(), refreshTokens = new LinkedHashMap<>();
    /** Authorization codes from the sign-in page: code -> {customerId, codeChallenge, redirectUri}. */
    public final Map<String, String[]> codes = new LinkedHashMap<>();
    public final Map<String, String> pendingRegistrations = new LinkedHashMap<>();
    /** Maintenance switches per section (all, bill, home, outage, usage, storm) and the message; features overridden by tests. */
    public final Map<String, Boolean> maintenance = new LinkedHashMap<>();
    public String maintenanceMessage = "", minVersion = "1.0.0";
    public final Map<String, Object> featureOverrides = new LinkedHashMap<>();
    /** Paths whose service is down: the gateway answers them with a server error (500). */
    public final java.util.Set<String> down = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Paths whose answer waits until the test counts its gate down: a slow network. */
    public final Map<String, java.util.concurrent.CountDownLatch> held = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<String[]> alerts = new ArrayList<>();
    /** Documents the other areas keep by key (home profiles, alert preferences, thermostat settings, moves, PINs ...). */
    public final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
    public final List<Map<String, Object>> moves = new ArrayList<>();
    /** What the payment page (the card processor's, apart from this server) saved: a method's last four digits -> the page's Type (VISA, MC, CHQ ...). */
    public final Map<String, String> pageTypes = new LinkedHashMap<>();
    /** The Token the payment page gave what it saved, by the same last four digits: the app files it in the wallet, or pays with it once, under that id. */
    public final Map<String, String> pageTokens = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);

    Store() {
        LocalDate today = LocalDate.now();
        Customer alex = add(new Customer("5000001", "alex", "Password1!", "Alex", "Rivera", "alex@example.com", "3025550101", "1"));
        alex.ssnLast4 = "1234";
        Account a1 = add(new Account("11000000001", alex.id), "7000000001", "120", "Market St", "Wilmington", "DE", "19801");
        a1.nickname = "Home"; a1.isDefault = true; a1.balance = 142.37; a1.billDate = today.minusDays(12); a1.dueDate = today.plusDays(9);
        a1.payments.add(new Payment("PAY-0900", 118.40, today.minusDays(40), "VISA", "W-1", "POSTED"));
        Account a2 = add(new Account("11000000002", alex.id), "7000000002", "48", "Shore Rd", "Rehoboth Beach", "DE", "19971");
        a2.nickname = "Beach house"; a2.balance = 0; a2.billDate = today.minusDays(5); a2.dueDate = today.plusDays(16);
        alex.wallet.add(new WalletItem("W-1", "****1111", "Credit", "VISA", "", "My Visa"));
        alex.wallet.add(new WalletItem("W-2", "****6789", "Check", "ACH", "First Example Bank", "Checking"));
        alex.wallet.get(0).isDefault = true;
        Customer sam = add(new Customer("5000002", "sam", "Password1!", "Sam", "Okafor", "sam@example.com", "4105550102", "3"));
        sam.ssnLast4 = "5678";
        Account b1 = add(new Account("21000000001", sam.id), "8000000001", "9", "Mill Ave", "Salisbury", "MD", "21801");
        b1.residential = false; b1.isDefault = true; b1.balance = 310.00; b1.pastDue = 95.50;
        b1.billDate = today.minusDays(20); b1.dueDate = today.plusDays(1);
        add(new Customer("5000003", "locked", "Password1!", "Lee", "Morgan", "lee@example.com", "3025550103", "1")).locked = true;
        add(new Customer("5000004", "expired", "Password1!", "Kim", "Lowe", "kim@example.com", "3025550104", "1")).passwordExpired = true;
    }

    private Customer add(Customer c) { customers.put(c.id, c); return c; }

    private Account add(Account a, String premise, String no, String street, String town, String state, String zip) {
        a.premises.add(new Premise(premise, no, street, town, state, zip, "M" + premise));
        accounts.put(a.number, a);
        return a;
    }

    public Map<String, Object> doc(String key) { return docs.computeIfAbsent(key, k -> new LinkedHashMap<>()); }

    public Account byNumber(String number) {
        Account a = number == null ? null : accounts.get(number);
        if (a == null) throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account " + number);
        return a;
    }

    public String next(String prefix) { return prefix + sequence.incrementAndGet(); }

    public Customer byUsername(String username) {
        for (Customer c : customers.values()) if (c.username.equalsIgnoreCase(username)) return c;
        return null;
    }

    public List<Account> accountsOf(Customer c) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) if (a.customerId.equals(c.id)) out.add(a);
        return out;
    }

    public synchronized Customer customerForToken(String token) {
        String id = token == null ? null : accessTokens.get(token);
        return id == null ? null : customers.get(id);
    }

    /** Makes every issued access token invalid, as if they had all expired (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() { accessTokens.clear(); }

    /** How many times the token endpoint traded a refresh token for new tokens. */
    public int refreshes;

    static String date(LocalDate d) { return d == null ? null : d.toString(); }

    static String dateTime(ZonedDateTime t) { return t == null ? null : t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")); }

    static double cents(double v) { return Math.round(v * 100) / 100.0; }
}

package app.billing3;

/** A signed-in or guest outage report: the form (OutageState) plus the account and place it is for. */
public class OutageReport extends OutageState {
    public String accountNumber;
    public String serviceAddress;
    public String outageInfo;
    public String premiseId;
}

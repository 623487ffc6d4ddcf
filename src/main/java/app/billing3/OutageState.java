package app.billing3;

import java.io.Serializable;

/** What the customer reports about an outage: the issue, a contact phone and anything unusual seen. */
public class OutageState implements Serializable {
    public enum Kind { AllOut, PartOut, Flickering }

    public Kind kind = Kind.AllOut;
    public String phoneNumber;
    public String phoneExtension;
    public boolean unusual;
    public String unusualMessage;
}

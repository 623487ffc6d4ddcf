package app.billing3;

import java.io.Serializable;

/** The customer's home profile: heating, dwelling type, size and household. */
public class HomeProfile implements Serializable {
    public enum StatusType { Electricity, Gas, None, Other }
    /** toString is the name the server takes (BillRepository sends it) and answers (HomeProfileCallback reads it back). */
    public enum HousingType {
        SingleFamily("SINGLE_FAMILY"), MultiFamily("MULTI_FAMILY"), NonResidential("NON_RESIDENTIAL");
        private final String serverName;
        HousingType(String serverName) { this.serverName = serverName; }
        @Override public String toString() { return serverName; }
    }

    public StatusType heatType;
    public HousingType dwellingType;
    public Integer squareFeet;
    public Integer numberOfAdults;
    public Integer numberOfChildren;

    public HousingType getHomeType() { return dwellingType; }
    public void setHomeType(HousingType value) { dwellingType = value; }
    public Integer getHomeSize() { return squareFeet; }
    public void setHomeSize(Integer value) { squareFeet = value; }
    public Integer getNumAdults() { return numberOfAdults; }
    public void setNumAdults(Integer value) { numberOfAdults = value; }
    public Integer getNumChildren() { return numberOfChildren; }
    public void setNumChildren(Integer value) { numberOfChildren = value; }
}

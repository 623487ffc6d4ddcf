package rows;

import app.billing3.Credentials;
import app.home.HomeCardItem;

/** Model of a titled home card row (the update banner): the update it shows and opens. */
public class TitledModel extends HomeCardItem {
    public Credentials credentials;
    /** While set, UpdateBannerBinding keeps the banner gone (as it does while no update is loaded). */
    public boolean visible;
}

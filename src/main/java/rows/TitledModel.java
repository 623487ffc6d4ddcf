package rows;

import app.billing3.Credentials;
import app.home.HomeCardItem;

/** Model of a titled home card row (the upgrade card). */
public class TitledModel extends HomeCardItem {
    public Credentials credentials;
    public boolean visible = true;
}

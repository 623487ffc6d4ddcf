package rows;

import app.home.HomeCardItem;

/** Model of a titled home card row (the upgrade card). */
public class TitledModel extends HomeCardItem {
}

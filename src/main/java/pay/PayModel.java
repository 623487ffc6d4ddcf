package pay;

import app.home.HomeCardItem;

/** Model of the home pay card; oneTouch marks the one-touch-pay variant. */
public class PayModel extends HomeCardItem {
    public final boolean oneTouch;

    public PayModel(boolean oneTouch) {
        this.oneTouch = oneTouch;
    }
}

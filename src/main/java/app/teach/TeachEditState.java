package app.teach;

import app.home.HomeCardItem;

public final class TeachEditState extends HomeCardItem {
    /**
     * hide() sets this to 8 and show() sets it to 0.
     */
    public int visibility = 0;
}

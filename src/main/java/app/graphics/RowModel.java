package app.graphics;

import app.home.HomeCardItem;

/** Model of a simple home card row. */
public class RowModel extends HomeCardItem {
}

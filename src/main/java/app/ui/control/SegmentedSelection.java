package app.ui.control;

import app.home.HomeCardItem;

/** Model of a segmented summary home card (the notice card). */
public class SegmentedSelection extends HomeCardItem {
}

package app.frame;

import app.home.HomeCardItem;

/** Model of an image-framed home card (the bill card). */
public class FrameModel extends HomeCardItem {
}

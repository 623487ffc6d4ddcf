package app.frame;

import app.home.HomeCardItem;

/** Model of a framed home card without image (the banner card). */
public class FrameViewModel extends HomeCardItem {
}

package model;

import app.home.HomeCardItem;

/** Model of a bubble-styled home card (the smart rewards card). */
public class BubbleModel extends HomeCardItem {
}

package app.promo;

import app.home.HomeCardItem;

/** Model of a promotional image card on the home screen. */
public class PromoItem extends HomeCardItem {
}

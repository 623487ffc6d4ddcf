/*
 * Plain home-card data holder with public paging fields, a total count and an untyped item list,
 * plus one static currency formatter fixed to the US locale whatever the device locale is.
 */
package app.billing4;

import app.home.HomeCardItem;

import app.service.MoveServiceApi;
import app.service.StringResolver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class BillingViewModel extends HomeCardItem {
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
    public MoveServiceApi account;
    public int pageIndex;
    public int pageSize;
    public StringResolver filter;
    public int totalCount;
    public ArrayList items;
}

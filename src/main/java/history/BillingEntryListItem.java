package history;

import app.billing3.ListItem;

/** Row model of one billing history entry; its row's clicks go to the entry's listener. */
public final class BillingEntryListItem {
    public final ListItem billingEntry;

    public BillingEntryListItem(ListItem billingEntry) {
        this.billingEntry = billingEntry;
    }
}

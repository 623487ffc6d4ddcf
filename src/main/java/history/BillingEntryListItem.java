package history;

import androidx.databinding.BaseObservable;

import app.billing3.ListItem;
import app.binding.StringResourceProvider;
import app.service.StringResolver;

import com.draratix.mobile.DraratixMobileApplication;

/** Row model of one billing history entry (account_activity_activity_list_item); its row's clicks go to the entry's listener. */
public final class BillingEntryListItem extends BaseObservable {
    public final ListItem billingEntry;
    public final ListItem item;
    /** The row's texts, from the app's resources. */
    public final StringResolver resolver;

    public BillingEntryListItem(ListItem billingEntry) {
        this.billingEntry = billingEntry;
        this.item = billingEntry;
        this.resolver = new StringResourceProvider(DraratixMobileApplication.instance);
    }
}

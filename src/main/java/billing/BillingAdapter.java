package billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.autopay.BgeAutoPayListItem;
import app.billing.AutoPayListItem;
import app.billing.ui.FilterOption;
import app.billing.ui.PrimaryAction;
import app.billing.ui.SecondaryAction;
import app.billing.ui.SortOption;
import app.billing3.Activity2;
import app.billing3.Ledger;
import app.billing3.ListItem;
import app.home.HeaderListItem;
import app.list.ViewMoreListItem;
import app.service.StringResolver;
import app.ui.binding.PaymentItemBinding;
import history.BillingEntryListItem;
import list.FooterListItem;

import com.draratix.mobile.BR;
import com.draratix.mobile.R;

/**
 * The account activity list (fragment_account_activity): the AutoPay offers the account may take (fetch, enroll), then
 * the upcoming (pending) and the past (posted) entries, each part under its header and, when it holds more than
 * PART_SIZE entries, with a "view more" footer; header and footer open the whole part. A spacer ends the list.
 */
public final class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.RowHolder> {
    /** Entries each part shows in the list; the rest are behind "view more". */
    public static final int PART_SIZE = 3;

    private final List<Object> rows = new ArrayList<>();

    public BillingAdapter(Ledger ledger, StringResolver resolver, Object onBillingItemClicked, FilterOption viewMoreUpcoming,
                          SortOption viewMorePrevious, PrimaryAction fetch, SecondaryAction enroll) {
        if (fetch != null) {
            rows.add(new BgeAutoPayListItem(new BgeAutoPayListItem.BgeAutoPayItem(fetch)));
        }
        if (enroll != null) {
            rows.add(new AutoPayListItem(new AutoPayListItem.ClickHandler(enroll), false));
        }
        addPart(resolver.resolve(R.string.account_activity_upcoming), ledger.pending, onBillingItemClicked, viewMoreUpcoming);
        addPart(resolver.resolve(R.string.account_activity_past), ledger.posted, onBillingItemClicked, viewMorePrevious);
        rows.add(new FooterListItem());
    }

    private void addPart(String title, List<Activity2> entries, Object onBillingItemClicked, View.OnClickListener viewMore) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        rows.add(new HeaderListItem(new HeaderListItem.Header(title, null, true, viewMore)));
        for (int i = 0; i < Math.min(PART_SIZE, entries.size()); i++) {
            rows.add(new ListItem(entries.get(i), onBillingItemClicked).createItem());
        }
        if (entries.size() > PART_SIZE) {
            rows.add(new ViewMoreListItem(new ViewMoreListItem.ViewMoreItem(viewMore::onClick)));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** The row's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof BillingEntryListItem) return R.layout.account_activity_activity_list_item;
        if (row instanceof HeaderListItem) return R.layout.account_activity_header_list_item;
        if (row instanceof ViewMoreListItem) return R.layout.account_activity_view_more_list_item;
        if (row instanceof AutoPayListItem) return R.layout.account_activity_auto_pay_list_item;
        if (row instanceof BgeAutoPayListItem) return R.layout.account_activity_bge_auto_pay_list_item;
        return R.layout.account_activity_space_list_item;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.account_activity_activity_list_item) {
            // the entry row's binding is built from its views, as the data binder mapper builds the others
            return new RowHolder(new PaymentItemBinding(null, inflater.inflate(viewType, parent, false)));
        }
        return new RowHolder(DataBindingUtil.inflate(inflater, viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.binding.setVariable(BR.viewModel, rows.get(position));
        holder.binding.executePendingBindings();
    }

    /** One row and its binding. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

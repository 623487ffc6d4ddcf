package paperless;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;

import java.util.ArrayList;

/** One check box row per account; toggling a row updates its line and tells the activity. */
public final class PaperlessBillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BillLine> items = new ArrayList<>();
    public PaperlessBillingActivity listener;

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BillLine line = items.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setOnCheckedChangeListener(null);
        box.setText(line.account.id);
        box.setChecked(line.selected);
        box.setEnabled(line.account.paperlessEligible);
        box.setOnCheckedChangeListener((button, checked) -> {
            line.selected = checked;
            if (listener != null) {
                ((PaperlessBillingModel) listener.viewModel).updateChecked();
                ((PaperlessBillingModel) listener.viewModel).notifyFieldChanged(922);
            }
        });
    }
}

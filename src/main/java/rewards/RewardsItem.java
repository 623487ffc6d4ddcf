package rewards;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galberel.SelectionClickListener;

/** The device picker: the labels to choose from and the current choice; a tap returns the row's index. */
public class RewardsItem extends base.BaseViewModel {
    public Selection selection;
    public final Adapter adapter = new Adapter(this);

    public static final class Selection {
        public final int selected;
        public final String[] labels;

        public Selection(int selected, String[] labels) {
            this.selected = selected;
            this.labels = labels;
        }
    }

    public static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RewardsItem item;

        Adapter(RewardsItem item) {
            this.item = item;
        }

        @Override
        public int getItemCount() {
            return item.selection == null || item.selection.labels == null ? 0 : item.selection.labels.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(48, 32, 48, 32);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(item.selection.labels[position]);
            row.setSelected(position == item.selection.selected);
            row.setOnClickListener(new SelectionClickListener(position));
        }
    }
}

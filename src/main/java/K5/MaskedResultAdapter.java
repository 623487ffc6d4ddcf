package K5;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.unauthenticated.forgot_username.MaskedResultFragment;

import java.util.ArrayList;

/** One radio row per masked username (FormState.value); a tap selects that row in the fragment. */
public final class MaskedResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items = new ArrayList<>();
    public MaskedResultFragment listener;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new RadioButton(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FormState row = (FormState) items.get(position);
        RadioButton button = (RadioButton) holder.itemView;
        button.setText(row.value);
        button.setChecked(row.visible);
        button.setOnClickListener(v -> {
            for (Object item : items) ((FormState) item).visible = item == row;
            if (listener != null) {
                listener.position = holder.getBindingAdapterPosition();
                listener.listener.setNextEnabled(true);
            }
            refresh();
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

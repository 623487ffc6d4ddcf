/*
 * RecyclerView adapter showing SelectableQuestion rows for SelectQuestionActivity. Each bind sets
 * the row's data-binding view model and attaches a QuestionClickListener that reports the chosen
 * question back through the activity.
 */
package app.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.StateBinding;

import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity;

import java.util.ArrayList;

public final class QuestionListAdapter extends RecyclerView.Adapter {
    public SelectQuestionActivity activity;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        // items must be set before the list is shown, or this throws NullPointerException.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder qh = (QuestionViewHolder) holder;
        qh.binding.setViewModel((SelectableQuestion) this.items.get(position));
        // A new listener is made on each bind. It reads the holder's adapter position at click
        // time, so a recycled holder reports its current row.
        QuestionClickListener listener = new QuestionClickListener(this, qh);
        qh.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558594, parent, false);
        QuestionViewHolder qh = new QuestionViewHolder(view);
        // The binding is set here, before any onBindViewHolder call uses it.
        qh.binding = (StateBinding) DataBindingUtil.bind(view);
        return qh;
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public StateBinding binding;

        public QuestionViewHolder(View view) {
            super(view);
        }
    }
}

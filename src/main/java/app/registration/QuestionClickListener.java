/*
 * Click handler for a question row. It maps the clicked adapter position back to an index in the
 * full question list by skipping indexes already selected. It returns that index to the caller as
 * the selectedIndex extra with result code 901 and finishes the activity.
 */
package app.registration;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity;

import java.util.Collections;
import java.util.List;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final QuestionListAdapter.QuestionViewHolder holder;

    public QuestionClickListener(QuestionListAdapter adapter, QuestionListAdapter.QuestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        QuestionListAdapter adapter = this.adapter;
        // Does nothing when the adapter has no activity.
        if (adapter.activity != null) {
            int position = holder.getAdapterPosition();
            Integer selectedIndex = position;
            SelectQuestionActivity activity = adapter.activity;
            String label = ((SelectableQuestion) adapter.items.get(position)).label;
            Intent intent = new Intent();
            List selectedIndexes = ((QuestionListState) activity.viewModel).selectedIndexes;
            // The skip loop needs ascending order; the sort is done in place, so the view model's
            // list stays sorted afterward.
            Collections.sort(selectedIndexes);
            // advance the index past every already selected index at or below it
            for (Integer taken : (List<Integer>) selectedIndexes) {
                // Example: selected [1,3] and clicked position 2. Since 1<=2 the index becomes 3,
                // then since 3<=3 it becomes 4, so the row is full-list index 4.
                selectedIndex = selectedIndex.intValue() + (taken.intValue() <= selectedIndex.intValue() ? 1 : 0);
            }
            intent.putExtra("selectedIndex", selectedIndex);
            activity.setResult(901, intent);
            activity.finish();
        }
    }
}

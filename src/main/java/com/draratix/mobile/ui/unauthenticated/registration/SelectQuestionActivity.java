/*
 * Shows a list of questions from the launching intent, with some entries removed and one
 * optionally marked as selected. getViewModel filters the questions and stores the original
 * selected index and the omitted indexes in a QuestionListState. syncData then turns that state
 * into SelectableQuestion rows for the adapter created in the constructor.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseActivity;
import app.account.ObservableViewModel;

import app.registration.QuestionListAdapter;
import app.registration.QuestionListState;
import app.registration.SelectableQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectQuestionActivity extends BaseActivity {

    public final QuestionListAdapter adapter;

    /**
     * Builds the adapter with an empty list and a reference back to this activity, so it exists
     * before onCreate attaches it to the list.
     */
    public SelectQuestionActivity() {
        QuestionListAdapter questionAdapter = new QuestionListAdapter();
        questionAdapter.items = new ArrayList<>();
        questionAdapter.activity = this;
        adapter = questionAdapter;
    }

    @Override
    public final ObservableViewModel getViewModel() {
        Intent intent = getIntent();
        ArrayList<String> questions = intent.getStringArrayListExtra("questions");
        ArrayList<Integer> indexes = intent.getIntegerArrayListExtra("omittedIndices");
        int initialIndex = intent.getIntExtra("selectedIndex", -1);
        // Sorting the omitted indexes in descending order lets each removal drop the intended
        // entry, because removing a later position never shifts earlier ones. The loop variable is
        // an int, so remove works by position. For example, questions A to E with omittedIndices
        // [1, 3] become [A, B, C, E] and then [A, C, E].
        Collections.sort(indexes, Collections.<Integer>reverseOrder());
        for (int i : indexes) {
            questions.remove(i);
        }

        // A negative selectedIndex, including the -1 default, means nothing is selected and is
        // stored as null. The omitted indexes, now sorted in descending order, go into
        // selectedIndexes.
        Integer maxIndex = initialIndex >= 0 ? Integer.valueOf(initialIndex) : null;
        QuestionListState state = new QuestionListState(0);
        state.items = questions;
        state.maxSelections = maxIndex;
        state.selectedIndexes = indexes;
        return state;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_container);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup containerView = (ViewGroup) findViewById(R.id.fragmentContainer);
        View view = inflater.inflate(R.layout.select_question_activity, containerView, false);
        containerView.addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root of select_question_activity is used directly as the RecyclerView.
        RecyclerView recyclerView = (RecyclerView) view;

        preparePage(BaseActivity.ToolbarMode.NONE, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fills the adapter only after it has been attached to the RecyclerView.
        syncData();

        setTitle(getString(R.string.select_question_title));
    }

    private void syncData() {
        QuestionListState viewModel = (QuestionListState) this.viewModel;
        ArrayList<SelectableQuestion> selectableQuestions = new ArrayList<>();
        for (int i = 0; i < viewModel.items.size(); i++) {
            Integer inverseIndex = viewModel.maxSelections;
            boolean selected;
            if (inverseIndex != null) {
                // Shift the selected index past the omitted questions that precede it
                List<Integer> omitted = (List<Integer>) viewModel.selectedIndexes;
                Collections.sort(omitted, Collections.<Integer>reverseOrder());
                // The stored index refers to the unfiltered list, so each omitted index at or
                // below it moves it down by one. For example, selected 4 with omitted [3, 1] gives
                // 3 and then 2, which marks E in [A, C, E].
                for (Integer index : omitted) {
                    inverseIndex = inverseIndex - (index <= inverseIndex ? 1 : 0);
                }
                selected = i == inverseIndex;
            } else {
                selected = false;
            }
            String label = (String) viewModel.items.get(i);
            SelectableQuestion question = new SelectableQuestion();
            question.label = label;
            question.selected = selected;
            selectableQuestions.add(question);
        }
        adapter.items = selectableQuestions;
        adapter.notifyDataSetChanged();
    }

}

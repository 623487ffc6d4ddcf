/*
 * Observable state for question selection: the question items, the indexes already chosen and a
 * selection limit. Only the int constructor builds an instance.
 */
package app.registration;

import app.account.ObservableViewModel;

import java.util.ArrayList;

public final class QuestionListState extends ObservableViewModel {
    public ArrayList items;
    public ArrayList selectedIndexes;
    public Integer maxSelections;

    // the no-argument constructor always fails
    public QuestionListState() {
        throw null;
    }

    public QuestionListState(int i) {}
}

package app.ui.binding;

import android.view.View;

import app.registration.SelectableQuestion;

/**
 * Binding base whose concrete form must accept a SelectableQuestion model through setViewModel.
 */
public abstract class StateBinding extends N1.j_2 {
  public SelectableQuestion mViewModel;

  public abstract void setViewModel(SelectableQuestion viewModel);

  public StateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

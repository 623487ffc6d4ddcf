/*
 * Abstract binding base for a SelectableQuestion view model; subclasses implement setViewModel and
 * pass their observable slot count to the superclass.
 */
package app.ui.binding;

import android.view.View;

import app.registration.SelectableQuestion;
import androidx.databinding.ViewDataBinding;

public abstract class StateBinding extends ViewDataBinding {
  public SelectableQuestion mViewModel;

  public abstract void setViewModel(SelectableQuestion viewModel);

  public StateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

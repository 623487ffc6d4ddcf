/*
 * Declares an abstract data binding with four public state fields (expanded, selected, summary,
 * title) whose setters each subclass must supply, and passes its constructor arguments straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractStateBinding extends ViewDataBinding {
  public boolean expanded;

  public boolean selected;

  public String summary;

  public String title;

  public abstract void setExpanded(boolean expanded);

  public abstract void setSelected(boolean selected);

  public abstract void setSummary(String summary);

  public abstract void setTitle(String title);

  public AbstractStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

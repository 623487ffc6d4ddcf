/*
 * Abstract base that stores a title, a description and a selected flag, with abstract setters that
 * FrameTextBinding2 implements. The local observable slot count is passed through to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextStateBinding extends ViewDataBinding {
    public TextStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDescription( String description);

    public abstract void setTitle( String title);

    public abstract void setSelected( boolean selected);

    public String description;
    public String title;
    public boolean selected;
    public static final int bindingIndex = 0;
}

/*
 * Base for bindings that show a title and a subtitle: subclasses keep the two strings in these
 * fields when setTitle and setSubtitle are called.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public static final int NONE;
    public String moveTitle;
    public String subtitle;

    static {
        NONE = 0;
    }

    public TextPairBinding(Object o, View view, int dataset) {
        super(o, view, dataset);
    }

    public abstract void setSubtitle(String string);
    public abstract void setTitle(String string);
}

/*
 * Holds a single TextView reference, fixed once at construction.
 */
package app.ui.binding;

import android.widget.TextView;

public final class TextHolder {
    public final TextView textView;

    public TextHolder(TextView textView) {
        this.textView = textView;
    }
}

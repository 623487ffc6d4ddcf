package app.forms;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A password entry with a show/hide toggle; refresh() updates the toggle's description to the shown state. */
public class PasswordField extends LinearLayout {
    public EditText textView;

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new EditText(context);
        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void refresh() {
        boolean hidden = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        setContentDescription(hidden ? "Show password" : "Hide password");
    }
}
